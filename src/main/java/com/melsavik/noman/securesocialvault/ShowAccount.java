/*
 * Shows the stored username, email and password for one account type passed in by the previous
 * screen. onCreate reads the type from the launching Intent, queries the database for the three
 * fields, and displays them only when all three were found. Otherwise it shows a dialog, and a
 * background thread returns to ChooseShowAccount after two seconds. The screen finishes whenever
 * it is paused, and onDestroy then dismisses any dialog.
 */
package com.melsavik.noman.securesocialvault;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ShowAccount extends AppCompatActivity implements View.OnClickListener {
    TextView showAccountType, showUsername, showEmail, showPassword;
    Button done;
    String emailaddress;
    String username;
    String password;
    String accounttype1;
    /**
     * True only when email, username and password all came back non-null. Set by checkdatastate
     * and read in onCreate.
     */
    boolean state;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showaccount);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdView mAdView = (AdView)findViewById(R.id.adView);
        AdRequest  adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.loadAd(adRequest);

        // The order matters: views must exist before display, the account type must be read before
        // the query, and the query must run before the state check.
        initialize();
        getpasseddata();
        getfromdatabase();
        checkdatastate();
        if (state) {
            displaydata();
        } else {
            showNoRecordDialog();
            startthread();

        }

    }

    private void initialize() {
        showAccountType = (TextView) findViewById(R.id.tvShowAccountType);
        showUsername = (TextView) findViewById(R.id.tvShowUsername);
        showEmail = (TextView) findViewById(R.id.tvShowEmail);
        showPassword = (TextView) findViewById(R.id.tvShowPassword);
        done = (Button) findViewById(R.id.bDone);
        done.setOnClickListener(this);
    }

    private void getpasseddata() {
        Bundle basket = getIntent().getExtras();
        // The launching screen must put the account type under the extra name "key". The value is
        // used as the lookup key for all three queries.
        accounttype1 = basket.getString("key");
    }

    private void getfromdatabase() {
        AddInDatabase getentry = new AddInDatabase(this);
        // The finally block closes the helper even if one of the queries throws.
        try {
            getentry.open();
            emailaddress = getentry.getEmail(accounttype1);
            username = getentry.getUsername(accounttype1);
            password = getentry.getPassword(accounttype1);
        } finally {
            getentry.close();
        }
    }

    private void checkdatastate() {
        // A missing email, username or password counts as no record, even when the other fields
        // exist.
        if (emailaddress != null && username != null && password != null) {
            state = true;
        } else {
            state = false;
        }
    }

    private void displaydata() {
        showAccountType.setText(accounttype1);
        showUsername.setText(username);
        showEmail.setText(emailaddress);
        showPassword.setText(password);
    }

    private void showNoRecordDialog() {
        dialog = new Dialog(this);
        dialog.setTitle("Account doesn't Exist");
        TextView text_to_show = new TextView(this);
        text_to_show.setText("Add Account First");
        text_to_show.setTextSize(20);
        text_to_show.setTypeface(Typeface.SANS_SERIF);
        text_to_show.setGravity(Gravity.CENTER);
        dialog.setContentView(text_to_show);
        dialog.show();


    }

    private void startthread() {
        Thread timer = new Thread() {
            public void run() {
                try {
                    // Waits 2000 ms off the main thread, so the dialog stays visible before the
                    // redirect.
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Placed in finally, so the redirect runs even when the sleep is interrupted.
                    Intent openMainActivity = new Intent(ShowAccount.this, ChooseShowAccount.class);
                    startActivity(openMainActivity);
                }
            }
        };
        timer.start();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Because the screen finishes on pause, starting another screen through the redirect or
        // the Done button also ends this one, so it never stays on the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        // the no-record dialog goes with this screen, which the timed redirect finishes
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Starts the account chooser; onPause then finishes this screen.
        startActivity(new Intent(this, ChooseShowAccount.class));
    }
}
