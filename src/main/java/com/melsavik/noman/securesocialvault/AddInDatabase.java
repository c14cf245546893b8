/*
 * Stores account credentials and the app's login password in one SQLite database through
 * SQLiteOpenHelper. accounttable holds email, username, account type and password, and every
 * lookup, update and delete selects rows by account_type. loginAccountdb holds the login password
 * as a salted PBKDF2 hash in hex. open() must be called before any query method, since it sets
 * ourDatabase, and close() releases the helper afterwards; existence checks return the strings
 * yesexist or notexist, which callers compare as text.
 */
package com.melsavik.noman.securesocialvault;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class AddInDatabase {
	public static final String KEY_NAME = "user_name";
	public static final String KEY_ROWID = "_id";
	public static final String KEY_EMAIL = "user_email";
	public static final String KEY_PASSWORD = "user_password";
	public static final String KEY_ACCOUNTTYPE = "account_type";
	public static final String KEY_LOGINPASSWORD = "login_password";
	public static final String KEY_ROWID1 = "_id";
	public static final String DATABASE_NAME = "allAccountsdb";
	public static final String DATABASE_TABLE = "accounttable", DATABASE_TABLE1 = "loginAccountdb";
	public static final int DATABASE_VERSION = 4;
	private DbHelper ourHelper;
	private final Context ourContext;
	private SQLiteDatabase ourDatabase;

	public static class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);

		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// save the records of all the accounts
			db.execSQL("CREATE TABLE "
					+ DATABASE_TABLE
					+ "("
					+ KEY_ROWID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ KEY_EMAIL
					+ " TEXT NOT NULL,"
					+ KEY_NAME
					+ " TEXT NOT NULL,"
					+ KEY_ACCOUNTTYPE
					+ " TEXT NOT NULL,"
					+ KEY_PASSWORD
					+ " TEXT NOT NULL);"
			);

			// save the login password

			db.execSQL("CREATE TABLE " + DATABASE_TABLE1 
					+"(" + KEY_ROWID1 
					+ " INTEGER PRIMARY KEY AUTOINCREMENT," 
					+ KEY_LOGINPASSWORD 
					+ " TEXT NOT NULL);"
			          );
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Any version change drops both tables and rebuilds them empty through onCreate, so no
			// rows are carried over.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE1);
			onCreate(db);
		}

	}

	public AddInDatabase(Context c) {
		ourContext = c;
	}

	/**
	 * Creates a fresh helper on each call and opens the database writable; returning this lets a
	 * caller chain open() onto the constructor.
	 */
	public AddInDatabase open() throws SQLException {
		ourHelper = new DbHelper(ourContext);
		ourDatabase = ourHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		ourHelper.close();
	}

	public String alreadyexist(String accountType) {
		String result = "";		
		String[] columns = new String[] { KEY_ACCOUNTTYPE };
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ACCOUNTTYPE
				+ "=?", new String[] { accountType }, null, null, null);
		// Only the row count matters: any match yields yesexist, no match yields notexist.
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			result = "yesexist";
		} else {
			result = "notexist";
		}
		c.close();
		return result;
	}

	public long insertrecord(String email, String accounttype, String username,
			String password) {
		ContentValues cv = new ContentValues();
		cv.put(KEY_EMAIL, email);
		cv.put(KEY_ACCOUNTTYPE, accounttype);
		cv.put(KEY_NAME, username);
		cv.put(KEY_PASSWORD, password);
		return ourDatabase.insert(DATABASE_TABLE, null, cv);
	}

	public String getEmail(String accounttype1) {
		String result = null;
		String[] columns = new String[] { KEY_ROWID, KEY_EMAIL, KEY_NAME,
				KEY_ACCOUNTTYPE, KEY_PASSWORD };
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ACCOUNTTYPE
				+ "=?", new String[] { accounttype1 }, null, null, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			// Index 1 is KEY_EMAIL only because of its place in columns; getUsername reads 2 and
			// getPassword reads 4 from the same array, so reordering columns breaks all three.
			// With no matching row the result stays null; with several, the first row the query
			// returns is used.
			result = c.getString(1);
		}
		c.close();
		return result;
	}

	public String getUsername(String accounttype1) {
		String result = null;
		String[] columns = new String[] { KEY_ROWID, KEY_EMAIL, KEY_NAME,
				KEY_ACCOUNTTYPE, KEY_PASSWORD };
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ACCOUNTTYPE
				+ "=?", new String[] { accounttype1 }, null, null, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			result = c.getString(2);
		}
		c.close();
		return result;
	}

	public String getPassword(String accounttype1) {
		String result = null;
		String[] columns = new String[] { KEY_ROWID, KEY_EMAIL, KEY_NAME,
				KEY_ACCOUNTTYPE, KEY_PASSWORD };
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ACCOUNTTYPE
				+ "=?", new String[] { accounttype1 }, null, null, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			result = c.getString(4);
		}
		c.close();
		return result;
	}

	public String getallrecords() {
		String[] columns = new String[] { KEY_ROWID, KEY_EMAIL, KEY_NAME,
				KEY_ACCOUNTTYPE, KEY_PASSWORD };
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null,
				null, null);
		String result = "";
		int iRow = c.getColumnIndex(KEY_ROWID);
		int iNAme = c.getColumnIndex(KEY_NAME);
		int iAccount = c.getColumnIndex(KEY_ACCOUNTTYPE);
		int iEmail = c.getColumnIndex(KEY_EMAIL);
		int iPasssword = c.getColumnIndex(KEY_PASSWORD);
		for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
			result = result + c.getString(iRow) + ":" + c.getString(iAccount)
					+ ":" + c.getString(iEmail) + ":" + c.getString(iNAme)
					+ " " + c.getString(iPasssword) + "\n";
		}
		c.close();
		return result;
	}

	// Delete a particular account record
	public boolean deleteAccount(String accounttype1) {
		// Removes every row with this account type and reports whether at least one was removed.
		return ourDatabase.delete(DATABASE_TABLE, KEY_ACCOUNTTYPE + "=?",
				new String[] { accounttype1 }) > 0;
	}

	// Update an entry
	public long updateAccount(String email, String username, String password,
			String accountselected) {
		ContentValues cvUpdate = new ContentValues();
		cvUpdate.put(KEY_EMAIL, email);
		cvUpdate.put(KEY_NAME, username);
		cvUpdate.put(KEY_PASSWORD, password);
		// Returns the number of rows changed, 0 when the account type has no row; the account type
		// column itself is left as it was.
		return ourDatabase.update(DATABASE_TABLE, cvUpdate, KEY_ACCOUNTTYPE
				+ "=?", new String[] { accountselected });
	}

	// check Exist password
	public String checkPassword() {
		String result = "";
		String[] columns = new String[] { KEY_ROWID, KEY_LOGINPASSWORD };
		Cursor c = ourDatabase.query(DATABASE_TABLE1, columns, null, null,
				null, null, null);
		// yesexist as soon as the login table has any row, whatever its value.
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			result = "yesexist";
		} else {
			result = "notexist";
		}
		c.close();
		return result;
	}

	// save login password as its salted hash
	public long saveLoginPassword(String loginpassword) {
		// A new random 16-byte salt on each call, so saving the same password twice gives
		// different stored strings; each call inserts another row and never replaces an earlier
		// one.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		ContentValues cv = new ContentValues();
		cv.put(KEY_LOGINPASSWORD, hashLoginPassword(loginpassword, salt));
		return ourDatabase.insert(DATABASE_TABLE1, null, cv);
	}

	// get the stored login password
	public String loginIntoAccount() {
		String result = null;
		String[] columns = new String[] { KEY_ROWID, KEY_LOGINPASSWORD };
		Cursor c = ourDatabase.query(DATABASE_TABLE1, columns, null, null,
				null, null, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			// Column 1 is KEY_LOGINPASSWORD per columns above; with several rows only the first
			// one returned is read, and null means no login password has been saved.
			result = c.getString(1);
		}
		c.close();
		return result;

	}

	// true when loginpassword is the one that saveLoginPassword stored
	public static boolean matchesLoginPassword(String stored, String loginpassword) {
		// stored must be non-null. A hashed value is the 16 salt bytes as 32 hex digits, a colon,
		// and the 32-byte hash as 64 hex digits, 97 characters in all; anything else is compared
		// as plain text.
		if (!stored.matches("[0-9a-f]{32}:[0-9a-f]{64}")) {
			// saved as typed, before login passwords were hashed
			return stored.equals(loginpassword);
		}
		byte[] salt = new byte[16];
		for (int i = 0; i < salt.length; i++) {
			// Rebuilds the salt from the first 32 hex characters, two per byte: byte i comes from
			// characters 2i and 2i+1, so i = 0 reads characters 0 and 1.
			salt[i] = (byte) Integer.parseInt(stored.substring(2 * i, 2 * i + 2), 16);
		}
		// Rehashing with the recovered salt reproduces the whole stored string, salt part
		// included, only for the same password, so comparing the full strings as bytes checks both
		// parts at once.
		return MessageDigest.isEqual(stored.getBytes(),
				hashLoginPassword(loginpassword, salt).getBytes());
	}

	// salt and PBKDF2 hash of the login password, in hex: "salt:hash"
	private static String hashLoginPassword(String loginpassword, byte[] salt) {
		try {
			// 10000 iterations with a 256-bit key length give a 32-byte hash; with the 16-byte
			// salt this produces the 32:64 hex layout that matchesLoginPassword checks for.
			PBEKeySpec spec = new PBEKeySpec(loginpassword.toCharArray(), salt, 10000, 256);
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(spec).getEncoded();
			return toHex(salt) + ":" + toHex(hash);
		} catch (GeneralSecurityException e) {
			// Wraps the checked exception, raised if the algorithm is unavailable or the spec is
			// rejected, in an unchecked one so callers need no throws clause.
			throw new IllegalStateException(e);
		}
	}

	private static String toHex(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) {
			// %02x on a byte prints its unsigned two-digit value, so -1 becomes ff and 10 becomes
			// 0a, keeping every byte at exactly two lowercase characters.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

}
