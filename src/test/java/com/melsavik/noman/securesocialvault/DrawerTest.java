/*
 * Robolectric tests of the main screen's navigation drawer and of the rate prompt. The first test
 * walks every drawer item and checks the screen or intent each one starts. It then checks that
 * Back closes an open drawer instead of leaving the screen. The other two tests launch up to
 * RateUs.LAUNCHES_UNTIL_PROMPT and check which dialog answers stop the prompt.
 */
package com.melsavik.noman.securesocialvault;

import static com.melsavik.noman.securesocialvault.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void drawerAndToolbarItemsStartTheirScreens() {
        SecureSocialVault vault = signUp("pw");
        drawer(vault, R.id.add_account, AddAccount.class);
        drawer(vault, R.id.modify_account, ChooseUpdateAccount.class);
        drawer(vault, R.id.delete_account, ChooseDeleteAccount.class);
        drawer(vault, R.id.my_secure_vault, ChooseShowAccount.class);
        About about = drawer(vault, R.id.about, About.class);
        // About's page is the first child of the content root, and that page's second child must
        // show about_text.
        ViewGroup page = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), ((TextView) page.getChildAt(1)).getText().toString());

        // Share and like start outside apps, so their raw intents are checked instead of starting
        // a screen.
        Intent share = drawerItem(vault, R.id.shareapp);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        Intent like = drawerItem(vault, R.id.likeonfacebook);
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("https://social.example/vault-app/", like.getDataString());

        // Feedback is clicked through the activity's options menu, not through the drawer.
        shadowOf(vault).clickMenuItem(R.id.feedback);
        Intent chooser = shadowOf(vault).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent feedback = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertEquals("text/plain", feedback.getType());
        assertArrayEquals(new String[]{"feedback@vault-app.example"}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));

        DrawerLayout drawer = (DrawerLayout) vault.findViewById(R.id.drawerLayout);
        // Passing false opens the drawer without animation, so it is fully open at once.
        drawer.openDrawer(GravityCompat.START, false);
        // Back with the drawer open must close the drawer and keep the activity, as the two
        // asserts below require.
        vault.onBackPressed();
        // Closing is animated. Sixty 16 ms frames, about one second, let the looper and
        // computeScroll finish the slide before the state is checked.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(vault.isFinishing());
    }

    private static SecureSocialVault launchUntilPrompt(SecureSocialVault vault) {
        // signUp already opened launch 1, so the loop starts at 2 and stops one short of the
        // threshold. With 3, it makes launch 2 only, and the start returned below is launch 3, the
        // one that prompts.
        for (int launch = 2; launch < RateUs.LAUNCHES_UNTIL_PROMPT; launch++) {
            start(SecureSocialVault.class, vault.getIntent());
        }
        // No dialog may appear before the threshold launch.
        assertNull(ShadowDialog.getLatestDialog());
        return start(SecureSocialVault.class, vault.getIntent());
    }

    private static void answerRate(int button) {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        answer(button);
        // Resetting lets a later null check tell whether a new dialog appeared.
        ShadowDialog.reset();
    }

    @Test
    public void rateIsAskedAtTheSetLaunchAndNotAfterRating() {
        SecureSocialVault prompted = launchUntilPrompt(signUp("pw"));
        answerRate(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(prompted).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.melsavik.noman.securesocialvault", store.getDataString());
        // Rate set the stop flag, so the next launch shows nothing.
        start(SecureSocialVault.class, prompted.getIntent());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterAsksAgainAndNoThanksStopsAsking() {
        SecureSocialVault prompted = launchUntilPrompt(signUp("pw"));
        answerRate(AlertDialog.BUTTON_NEUTRAL);
        // After Later, the very next launch prompts again, which answerRate asserts before
        // pressing No Thanks.
        start(SecureSocialVault.class, prompted.getIntent());
        answerRate(AlertDialog.BUTTON_NEGATIVE);
        start(SecureSocialVault.class, prompted.getIntent());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
