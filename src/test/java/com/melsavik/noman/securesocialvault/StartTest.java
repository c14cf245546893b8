package com.melsavik.noman.securesocialvault;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunSignsUpAndOpensTheSitesGrid() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity login = Robolectric.buildActivity(Login.class, launch).setup().get();

        Intent toSignup = shadowOf(login).getNextStartedActivity();
        assertEquals(Signup.class.getName(), toSignup.getComponent().getClassName());
        Signup signup = Robolectric.buildActivity(Signup.class, toSignup).setup().get();
        ((EditText) signup.findViewById(R.id.etCreatemyPassword)).setText("s3cret");
        signup.findViewById(R.id.bSavePassword).performClick();

        Intent toVault = shadowOf(signup).getNextStartedActivity();
        assertEquals(SecureSocialVault.class.getName(), toVault.getComponent().getClassName());
        SecureSocialVault vault = Robolectric.buildActivity(SecureSocialVault.class, toVault).setup().get();
        assertEquals(75, ((GridView) vault.findViewById(R.id.grid)).getAdapter().getCount());
    }
}
