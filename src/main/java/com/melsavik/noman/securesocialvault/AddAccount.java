/*
 * Collects an email, username and password for one account type chosen from a spinner and stores
 * them as a new row through AddInDatabase. The spinner callback writes the chosen name into the
 * static accountselected, and the Save button's onClick reads it together with the three text
 * fields. onClick first asks the database whether that account type already has a row, and it
 * inserts only when there is none, so this screen stores each account type at most once. Every
 * path through onClick ends with the text fields emptied, and the outcome is reported through a
 * toast or a dialog.
 */
package com.melsavik.noman.securesocialvault;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddAccount extends AppCompatActivity implements
		View.OnClickListener,AdapterView.OnItemSelectedListener {
	EditText email, username, password;
	Button save;
	Spinner spinner;
	/**
	 * Static, so the chosen name is shared by every instance of this activity and outlives each
	 * one; it stays null until onItemSelected or onNothingSelected first runs.
	 */
	private static String accountselected=null;
	String emailstring,usernamestring,passwordstring;
	/**
	 * Labels shown by the spinner, with index 0 as the prompt; onItemSelected maps each index to
	 * the name stored as account_type, so adding or reordering entries here needs the same change
	 * in its switch.
	 */
	String[] accounts = { "Choose Account", "Facebook", "Twitter", "Youtube",
			"Gmail", "Instagram", "Pinterest", "LinkedIn", "Skype", "Viber",
			"Whatsapp", "Snapchat", "Tumbler", "Wechat", "Mediafire",
			"4Shared", "Flicker", "Rozee.pk", "Reddit", "Line", "IMO", "VK",
			"Hotmail", "Yahoo", "Outlook", "One Drive", "OLX", "Amazon",
			"IMBD", "Vimeo", "Payoneer", "Paypal", "Skrill", "Payza",
			"Hungama", "SoundCloud", "Ganna", "Aol Mail", "9Gag", "Buzzfeed",
			"Imgur", "Life Hacker", "MySpace", "Path", "Netflix", "Xanga",
			"Stumleupon", "Classmates", "CyWorld", "Badoo", "Fotolog",
			"BlackPlanet", "GalaOnline", "Skyrock", "DaviantArt", "Habbo",
			"Box", "Last.fm", "Dropbox", "Qzone", "We Heart it", "Sina Weibo",
			"WAYN", "Flickr", "slack", "Digg" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addaccount);
		initialize();
	}

	/**
	 * Registering this activity as listener for both the spinner and the Save button is what
	 * routes selections to onItemSelected and clicks to onClick.
	 */
	private void initialize() {
		email = (EditText) findViewById(R.id.etEmail);
		username = (EditText) findViewById(R.id.etUsername);
		password = (EditText) findViewById(R.id.etPassword);
		save = (Button) findViewById(R.id.bSave);
		spinner = (Spinner) findViewById(R.id.spinner1);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, accounts);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		save.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		boolean recordsaved = false;
		emailstring = email.getText().toString();
		usernamestring = username.getText().toString();
		passwordstring = password.getText().toString();
		// Starts as notexist, so when the duplicate check below is skipped (prompt selected or a
		// field empty) the later branches treat the entry as new rather than as a duplicate.
		String resultalreadyexist = "notexist";
		boolean isEmail_Valid = isEmailValid(emailstring);

		// The lookup runs only when a real account is chosen and all three fields are filled; a
		// NullPointerException from it is swallowed and leaves resultalreadyexist at notexist.
		if (!"choose".equals(accountselected) && !emailstring.isEmpty()
				&& !usernamestring.isEmpty() && !passwordstring.isEmpty()) {
			try {
				AddInDatabase entry = new AddInDatabase(this);
				entry.open();
				resultalreadyexist = entry.alreadyexist(accountselected);
				entry.close();
			} catch (NullPointerException e) {
			}
		}
		// Duplicate found: warn and clear. Because the fields are non-empty here, neither branch
		// below does anything more, so nothing is inserted.
		if (resultalreadyexist.matches("yesexist")) {
			Toast.makeText(this, accountselected + " Account Record Already Exist!",Toast.LENGTH_SHORT)
					.show();
			clearfields();
		}
		// Clears the inputs whenever the entry is new or incomplete; the typed values were already
		// copied into the string fields, so the checks that follow still see them.
		if (resultalreadyexist.matches("notexist") || emailstring.isEmpty()
				|| usernamestring.isEmpty() || passwordstring.isEmpty()) {
			try {
				clearfields();
			} catch (NullPointerException e) {
			}
		}

		// Example: with the prompt still selected and all fields filled, resultalreadyexist stays
		// notexist, the fields were cleared above, and this toast asks for all required fields.
		if (accountselected.matches("choose") || emailstring.matches("")
				|| usernamestring.matches("") || passwordstring.matches("")) {
			try {
				Toast.makeText(this, "Enter All Required Fields",
						Toast.LENGTH_SHORT).show();
			} catch (NullPointerException e) {
			}
		}

		else if (resultalreadyexist.matches("notexist")) {
			// The email format is checked only here, after the duplicate check, so a malformed
			// email for an account type that already has a row gets the duplicate message instead.
			if (isEmail_Valid) {
				try {
					AddInDatabase entry = new AddInDatabase(this);
					entry.open();
					entry.insertrecord(emailstring, accountselected,
							usernamestring, passwordstring);
					entry.close();
					// Reached only if opening, inserting and closing throw nothing; the row id
					// that insertrecord returns is not examined.
					recordsaved = true;
				} catch (Exception e) {
					recordsaved = false;
					String error = e.toString();
					Dialog d = new Dialog(this);
					d.setTitle("Exception Caught ");
					TextView tv = new TextView(this);
					tv.setText(error);
					d.setContentView(tv);
					d.show();
				} finally {
					if (recordsaved) {
						Dialog d = new Dialog(this);
						d.setTitle("Account Details");
						TextView tv = new TextView(this);
						tv.setText("Account Successfully Saved");
						tv.setTextSize(18);
						tv.setTypeface(Typeface.SANS_SERIF);
						tv.setGravity(Gravity.CENTER);
						d.setContentView(tv);
						d.show();
					} else {
						Dialog d = new Dialog(this);
						d.setTitle("Account Details");
						TextView tv = new TextView(this);
						tv.setText("Account Not Saved");
						tv.setTextSize(18);
						tv.setTypeface(Typeface.SANS_SERIF);
						tv.setGravity(Gravity.CENTER);
						d.setContentView(tv);
						d.show();
					}
				}
				clearfields();
			} else {
				Toast.makeText(this, "Enter Valid Email Address", Toast.LENGTH_SHORT)
						.show();
				clearfields();
			}
		}
	}

	// ********************Validating Email********************************************

	public static boolean isEmailValid(String email) {
		boolean isValid = false;
		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(email);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	private void clearfields() {
		   email.setText("");
		   username.setText("");
		   password.setText("");
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Reads the position from the spinner rather than from the position argument. Index 0
		// stores choose, which onClick treats as no account chosen, and each other index stores a
		// fixed name; positions past 65 match no case and keep the previous value.
		switch (spinner.getSelectedItemPosition()) {
		case 0:
			accountselected="choose";
			break;
		case 1:
			accountselected="Facebook";
			break;
		case 2:
			accountselected="Twitter";
			break;
		case 3:
			accountselected="Youtube";
			break;
		case 4:
			accountselected="Gmail";
			break;
		case 5:
			accountselected="Instagram";
			break;
		case 6:
			accountselected="Pinterest";
			break;
		case 7:
			accountselected="LinkedIn";
			break;
		case 8:
			accountselected="Skype";
			break;
		case 9:
			accountselected="Viber";
			break;
		case 10:
			accountselected="Whatsapp";
			break;
		case 11:
			accountselected="Snapchat";
			break;
		case 12:
			accountselected="Tumbler";
			break;
		case 13:
			accountselected="Wechat";
			break;
		case 14:
			accountselected="Mediafire";
			break;
		case 15:
			accountselected="4Shared";
			break;
		case 16:
			accountselected="Flicker";
			break;
		case 17:
			accountselected="Rozee.pk";
			break;
		case 18:
			accountselected="Reddit";
			break;
		case 19:
			accountselected="Line";
			break;
		case 20:
			accountselected="IMO";
			break;
		case 21:
			accountselected="VK";
			break;
		case 22:
			accountselected="Hotmail";
			break;
		case 23:
			accountselected="Yahoo";
			break;
		case 24:
			accountselected="Outlook";
			break;
		case 25:
			accountselected="One Drive";
			break;
		case 26:
			accountselected="OLX";
			break;
		case 27:
			accountselected="Amazon";
			break;
		case 28:
			accountselected="IMBD";
			break;
		case 29:
			accountselected="Vimeo";
			break;
		case 30:
			accountselected="Payoneer";
			break;
		case 31:
			accountselected="Paypal";
			break;
		case 32:
			accountselected="Skrill";
			break;
		case 33:
			accountselected="Payza";
			break;
		case 34:
			accountselected="Hungama";
			break;
		case 35:
			accountselected="SoundCloud";
			break;
		case 36:
			accountselected="Ganna";
			break;
		case 37:
			accountselected="Aol mail";
			break;
		case 38:
			accountselected="9Gag";
			break;
		case 39:
			accountselected="Buzzfeed";
			break;
		case 40:
			accountselected="Imgur";
			break;
		case 41:
			accountselected="Life Hacker";
			break;
		case 42:
			accountselected="MySpace";
			break;
		case 43:
			accountselected="Path";
			break;
		case 44:
			accountselected="Netflix";
			break;
		case 45:
			accountselected="Xanga";
			break;
		case 46:
			accountselected="Stumleupon";
			break;
		case 47:
			accountselected="Classmates";
			break;
		case 48:
			accountselected="CyWorld";
			break;
		case 49:
			accountselected="Badoo";
			break;
		case 50:
			accountselected="Fotolog";
			break;
		case 51:
			accountselected="BlackPlanet";
			break;
		case 52:
			accountselected="GalaOnline";
			break;
		case 53:
			accountselected="Skyrock";
			break;
		case 54:
			accountselected="DaviantArt";
			break;
		case 55:
			accountselected="Habbo";
			break;
		case 56:
			accountselected="Box";
			break;
		case 57:
			accountselected="Last.fm";
			break;
		case 58:
			accountselected="Dropbox";
			break;
		case 59:
			accountselected="Qzone";
			break;
		case 60:
			accountselected="We Heart it";
			break;
		case 61:
			accountselected="Sina Weibo";
			break;
		case 62:
			accountselected="WAYN";
			break;
		case 63:
			accountselected="Flickr";
			break;
		case 64:
			accountselected="slack";
			break;
		case 65:
			accountselected="Digg";
			break;
		}
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Treated like the prompt entry, so onClick will ask for all required fields.
		accountselected="choose";
	}
}
