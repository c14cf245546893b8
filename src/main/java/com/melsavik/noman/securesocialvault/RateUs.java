/*
 * Keeps a launch counter and a stop flag in the private rateus preferences. Each app_launched call
 * first checks the flag, then advances the counter and shows the dialog once the count reaches the
 * threshold. Rate and No Thanks set the flag, so every later call returns at once. Later only
 * dismisses, so the next launch asks again.
 */
package com.melsavik.noman.securesocialvault;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Counts the app's launches and, once they reach LAUNCHES_UNTIL_PROMPT, asks to rate the app
 * until the user rates it or declines.
 */
public class RateUs {
    /**
     * Package-private because DrawerTest reads it to know how many launches bring the prompt.
     */
    static final int LAUNCHES_UNTIL_PROMPT = 3;
    private static final String PREFS_NAME = "rateus";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_DONT_SHOW_AGAIN = "dontshowagain";

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Once the user has rated or declined, the counter is no longer advanced.
        if (prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false)) {
            return;
        }
        // Counting starts at 1. With LAUNCHES_UNTIL_PROMPT at 3, launches one and two stay silent,
        // and the third and every later one show the dialog.
        long launchCount = prefs.getLong(KEY_LAUNCH_COUNT, 0) + 1;
        // apply writes to disk in the background, but the in-memory prefs already hold the new
        // count for the next call.
        prefs.edit().putLong(KEY_LAUNCH_COUNT, launchCount).apply();
        if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
            showRateDialog(mContext, prefs);
        }
    }

    private static void showRateDialog(final Context mContext, final SharedPreferences prefs) {
        AlertDialog.Builder myDialog = new AlertDialog.Builder(mContext);
        myDialog.setTitle("Rate Secure Social Vault");
        myDialog.setMessage("If you enjoy using Secure Social Vault, please take a moment to rate it.");
        myDialog.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is set before leaving for the store, so the prompt stays off even if
                // the market link opens nothing.
                prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply();
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + mContext.getPackageName())));
            }
        });
        myDialog.setNeutralButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Later changes neither key, and the counter is already past the threshold, so the
                // following launch prompts again.
                dialog.dismiss();
            }
        });
        myDialog.setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply();
            }
        });
        myDialog.show();
    }
}
