/*
 * Test helpers that move through the app only by the intents its screens start. Each step takes
 * the next started activity from Robolectric's shadow, asserts that it names the expected class,
 * and builds that class from it. Clicks and dialog answers idle the main looper, so posted work
 * runs before the caller checks results. signUp chains Login, Signup and the main screen, and the
 * drawer, tap and addAccount helpers start from that main screen.
 */
package com.melsavik.noman.securesocialvault;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app's screens as a person would, each one started by the intent the one before it starts. */
final class Screens {

    /**
     * Builds the intent the launcher would use, so Login starts as it does on a real launch.
     */
    static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Fails when the intent targets another class. A null intent fails here with a
        // NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its views are ready to
        // use.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent can be followed only once.
        return start(screen, shadowOf(from).getNextStartedActivity());
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs whatever the click posted, such as toasts or activity starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static SecureSocialVault signUp(String password) {
        // On a fresh install, Login must forward straight to Signup.
        Signup signup = next(start(Login.class, launchIntent()), Signup.class);
        type(signup, R.id.etCreatemyPassword, password);
        click(signup, R.id.bSavePassword);
        return next(signup, SecureSocialVault.class);
    }

    static Intent drawerItem(SecureSocialVault vault, int item) {
        ((NavigationView) vault.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Gives null when the item started nothing.
        return shadowOf(vault).getNextStartedActivity();
    }

    static <T extends Activity> T drawer(SecureSocialVault vault, int item, Class<T> screen) {
        return start(screen, drawerItem(vault, item));
    }

    /** Presses a button of the alert dialog on screen. */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs whatever the button's listener posted before the caller checks toasts or started
        // intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T tap(Activity gridScreen, int position, Class<T> screen) {
        GridView grid = (GridView) gridScreen.findViewById(R.id.grid);
        // The cell is built from the adapter because performItemClick only hands it to the
        // listener. The position also serves as the id, as in CustomGrid.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return next(gridScreen, screen);
    }

    /** Fills AddAccount, opened from the drawer, for the site at spinnerPosition and saves it. */
    static AddAccount addAccount(SecureSocialVault vault, int spinnerPosition, String email, String username, String password) {
        AddAccount add = drawer(vault, R.id.add_account, AddAccount.class);
        // spinner is AddAccount's field, read directly. Idling lets the selection callback run
        // before the fields are filled.
        add.spinner.setSelection(spinnerPosition);
        shadowOf(Looper.getMainLooper()).idle();
        type(add, R.id.etEmail, email);
        type(add, R.id.etUsername, username);
        type(add, R.id.etPassword, password);
        click(add, R.id.bSave);
        return add;
    }
}
