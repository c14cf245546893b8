/*
 * Robolectric tests of the saved-account screens. Each test signs up and stores a site's record
 * through AddAccount. It then reaches the view, modify or delete screen from the drawer and picks
 * a site from that screen's grid. The checks cover AddAccount's validation toasts, one record per
 * site, and that modify and delete act only after the dialog's positive button.
 */
package com.melsavik.noman.securesocialvault;

import static com.melsavik.noman.securesocialvault.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    // AddAccount's spinner starts with "Choose Account", so the grids' position 0 is spinner position 1
    private static final int FACEBOOK = 1, YOUTUBE = 3;

    /**
     * UpdateAccount shows the stored values as hints, not as text, so the checks read the hint.
     */
    private static String hint(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getHint().toString();
    }

    @Test
    public void addAccountValidatesFieldsAndStoresEachSiteOnce() {
        SecureSocialVault vault = signUp("pw");
        // An empty username brings the required-fields toast. The next call fills every field but
        // gives an address with no dot after the @.
        addAccount(vault, FACEBOOK, "me@home.com", "", "p1");
        assertEquals("Enter All Required Fields", ShadowToast.getTextOfLatestToast());
        addAccount(vault, FACEBOOK, "me@home", "me", "p1");
        assertEquals("Enter Valid Email Address", ShadowToast.getTextOfLatestToast());
        // Resetting lets the next assert prove that a valid save raises no toast at all.
        ShadowToast.reset();

        addAccount(vault, FACEBOOK, "me@home.com", "me", "p1");
        assertNull(ShadowToast.getTextOfLatestToast());
        // A second Facebook record is refused even with different details, and the view below
        // shows that the first record was kept.
        addAccount(vault, FACEBOOK, "you@home.com", "you", "p2");
        assertEquals("Facebook Account Record Already Exist!", ShadowToast.getTextOfLatestToast());

        // Grid position 0 is Facebook, which is spinner position FACEBOOK.
        ShowAccount show = tap(drawer(vault, R.id.my_secure_vault, ChooseShowAccount.class), 0, ShowAccount.class);
        assertEquals("me@home.com", text(show, R.id.tvShowEmail));
        assertEquals("me", text(show, R.id.tvShowUsername));
    }

    @Test
    public void viewShowsTheStoredAccountOrSaysItIsMissing() {
        SecureSocialVault vault = signUp("pw");
        addAccount(vault, YOUTUBE, "me@tube.com", "tuber", "p3");
        ChooseShowAccount choose = drawer(vault, R.id.my_secure_vault, ChooseShowAccount.class);

        // Grid position 2 is Youtube, which matches spinner position YOUTUBE, 3.
        ShowAccount show = tap(choose, 2, ShowAccount.class);
        assertEquals("Youtube", text(show, R.id.tvShowAccountType));
        assertEquals("tuber", text(show, R.id.tvShowUsername));
        assertEquals("me@tube.com", text(show, R.id.tvShowEmail));
        assertEquals("p3", text(show, R.id.tvShowPassword));
        // Done must lead back to the chooser grid.
        click(show, R.id.bDone);
        next(show, ChooseShowAccount.class);

        // Facebook, at position 0, was never stored in this test, so ShowAccount raises the dialog
        // saying the account doesn't exist.
        ShowAccount missing = tap(choose, 0, ShowAccount.class);
        assertEquals("Account doesn't Exist", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        Intent back = null;
        // Idles the main looper until ShowAccount starts another activity, for at most 5000 ms of
        // uptime. If nothing comes, back stays null and start fails on it.
        for (long end = SystemClock.uptimeMillis() + 5000; back == null && SystemClock.uptimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            back = shadowOf(missing).getNextStartedActivity();
        }
        // The missing record must send the user back to ChooseShowAccount.
        start(ChooseShowAccount.class, back);
    }

    @Test
    public void modifyChangesOnlyTheTypedFieldsAfterYes() {
        SecureSocialVault vault = signUp("pw");
        addAccount(vault, FACEBOOK, "old@mail.com", "user1", "pass1");
        ChooseUpdateAccount choose = drawer(vault, R.id.modify_account, ChooseUpdateAccount.class);

        // The stored values are only hints here, so typing the email alone leaves the username and
        // password fields empty.
        UpdateAccount update = tap(choose, 0, UpdateAccount.class);
        assertEquals("old@mail.com", hint(update, R.id.etEmail));
        assertEquals("user1", hint(update, R.id.etUsername));
        assertEquals("pass1", hint(update, R.id.etPassword));
        type(update, R.id.etEmail, "new@mail.com");
        click(update, R.id.bUpdate);
        // No keeps the old record, as reopening below shows by the unchanged email hint.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Account Not Updated", ShadowToast.getTextOfLatestToast());

        update = tap(choose, 0, UpdateAccount.class);
        assertEquals("old@mail.com", hint(update, R.id.etEmail));
        type(update, R.id.etEmail, "new@mail.com");
        click(update, R.id.bUpdate);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Account Successfully Updated", ShadowToast.getTextOfLatestToast());

        // The chooser is built from the intent UpdateAccount started after Yes. The new email
        // shows, while the untyped fields still give user1 and pass1, so empty fields do not
        // overwrite stored ones.
        update = tap(next(update, ChooseUpdateAccount.class), 0, UpdateAccount.class);
        assertEquals("new@mail.com", hint(update, R.id.etEmail));
        assertEquals("user1", hint(update, R.id.etUsername));
        assertEquals("pass1", hint(update, R.id.etPassword));
    }

    @Test
    public void deleteRemovesTheAccountOnlyAfterYes() {
        SecureSocialVault vault = signUp("pw");
        addAccount(vault, FACEBOOK, "me@home.com", "me", "p1");
        ChooseDeleteAccount choose = drawer(vault, R.id.delete_account, ChooseDeleteAccount.class);

        DeleteAccount delete = tap(choose, 0, DeleteAccount.class);
        assertEquals("Facebook", text(delete, R.id.tvShowAccountType));
        assertEquals("me@home.com", text(delete, R.id.tvShowEmail));
        click(delete, R.id.bDelete);
        // No toast is checked after No; reopening below shows that the record is still there.
        answer(AlertDialog.BUTTON_NEGATIVE);

        delete = tap(choose, 0, DeleteAccount.class);
        assertEquals("me@home.com", text(delete, R.id.tvShowEmail));
        click(delete, R.id.bDelete);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Account Successfully Deleted", ShadowToast.getTextOfLatestToast());
        next(delete, ChooseDeleteAccount.class);

        // Opens the database directly. A null email for Facebook shows the record is gone.
        AddInDatabase db = new AddInDatabase(delete).open();
        assertNull(db.getEmail("Facebook"));
        db.close();
    }
}
