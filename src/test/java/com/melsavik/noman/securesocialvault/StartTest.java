/*
 * Robolectric tests of the first-run and login path. Sign-up must lead to the sites grid and must
 * not store the password as typed. A database marked one version older must still open and accept
 * a plain stored password. A wrong password must clear the field and keep the user on Login.
 */
package com.melsavik.noman.securesocialvault;

import static com.melsavik.noman.securesocialvault.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunSignsUpAndOpensTheSitesGrid() {
        SecureSocialVault vault = signUp("s3cret");
        assertEquals(75, ((GridView) vault.findViewById(R.id.grid)).getAdapter().getCount());
        AddInDatabase db = new AddInDatabase(vault).open();
        // The stored login value must not contain the typed password.
        assertFalse(db.loginIntoAccount().contains("s3cret"));
        db.close();
    }

    @Test
    public void databasesOfEarlierVersionsOpen() {
        signUp("s3cret");
        String path = RuntimeEnvironment.getApplication().getDatabasePath(AddInDatabase.DATABASE_NAME).getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, 0);
        // Marking the file one version older makes the app's next open see an earlier database
        // version.
        db.setVersion(AddInDatabase.DATABASE_VERSION - 1);
        db.close();
        // After the version change, Login again forwards to Signup, as on a fresh install.
        next(start(Login.class, launchIntent()), Signup.class);

        // a login password saved as typed, before it was hashed
        db = SQLiteDatabase.openDatabase(path, null, 0);
        db.execSQL("INSERT INTO loginAccountdb (login_password) VALUES ('plain')");
        db.close();
        // Login must accept the plain stored value when it is typed as is.
        Login login = start(Login.class, launchIntent());
        type(login, R.id.etCheckPassword, "plain");
        click(login, R.id.bLogin);
        next(login, SecureSocialVault.class);
    }

    @Test
    public void storedPasswordIsAskedForAtLaunch() {
        signUp("s3cret");
        Login login = start(Login.class, launchIntent());
        // With a password stored, Login starts nothing until one is entered.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.etCheckPassword, "guess");
        click(login, R.id.bLogin);
        assertEquals("Wrong Password Entered!", ShadowToast.getTextOfLatestToast());
        // A wrong guess empties the field.
        assertEquals("", text(login, R.id.etCheckPassword));
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.etCheckPassword, "s3cret");
        click(login, R.id.bLogin);
        next(login, SecureSocialVault.class);
    }
}
