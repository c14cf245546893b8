/*
 * Loads the stored email, username and password for the account type passed in the launching
 * intent, and lets the user overwrite any of them. onCreate reads the type and queries
 * AddInDatabase. It sets state from whether all three values came back non-null. With data it
 * shows the stored values as field hints; otherwise it shows a notice and returns to
 * ChooseUpdateAccount after one second. A tap on the button fills blank fields with the stored
 * values, then asks for confirmation before writing through AddInDatabase.
 */
package com.melsavik.noman.securesocialvault;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class UpdateAccount extends AppCompatActivity implements View.OnClickListener {

    TextView showaccounttype;

    TextView tvaccounttype;
    EditText email;
    EditText username;
    EditText password;
    Button update;

    /**
     * Text read from the fields on each tap, after blanks are replaced with the loaded values;
     * these three are what get written.
     */
    String useremailstring;
    String userusernamestring;
    String userpasswordstring;

    /**
     * Placeholders that survive only when the load throws before assigning them; onClick refuses
     * to update while any of them remains.
     */
    String emailstring = "e";
    String usernamestring = "u";
    String passwordstring = "p";
    /**
     * True only when all three loaded values are non-null; it is set once in onCreate.
     */
    boolean state;
    Dialog dialog;
    String accounttype;
    private static String accountselected = null;

    /**
     * Result of the last write; it stays false if the write throws before assigning it.
     */
    boolean updatedOrNot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updateaccount);

        // Order matters: the type must be read before the query, and the query must run before the
        // null check that chooses which branch to show.
        initialize();
        getpasseddata();
        getfromdatabase();
        checkdatastate();




        if (state) {
            displaydata();
        }

        else {
            showNoRecordDialog();
            startthread();
        }

           update.setOnClickListener(this);
    }


    private void initialize() {
        tvaccounttype = (TextView) findViewById(R.id.tvAccountType);

        email = (EditText) findViewById(R.id.etEmail);
        username = (EditText) findViewById(R.id.etUsername);
        password = (EditText) findViewById(R.id.etPassword);

        update = (Button) findViewById(R.id.bUpdate);

    }

    private void getpasseddata() {
        Intent passedintent = getIntent();
        Bundle getdata = passedintent.getExtras();
        // Expects the intent to carry extras; the "key" string is the account type used as the
        // lookup key for every query and for the update.
        accounttype = getdata.getString("key");
    }

    private void getfromdatabase() {
        AddInDatabase getentry = new AddInDatabase(this);
        // The getters run in sequence, so a NullPointerException part way through leaves the later
        // fields at their placeholders; close runs on success or failure.
        try {
            getentry.open();
            emailstring = getentry.getEmail(accounttype);
            usernamestring = getentry.getUsername(accounttype);
            passwordstring = getentry.getPassword(accounttype);
        } catch (NullPointerException e) {
            Dialog d = new Dialog(this);
            d.setTitle("Exception Caught");
            d.show();
        } finally {
            getentry.close();
        }
    }


    private void checkdatastate() {
        // A null from any getter, such as for a type with no stored record, makes state false.
        if (emailstring != null && usernamestring != null && passwordstring != null)
            state = true;
        else
            state = false;
    }

    private void displaydata() {

        // Hints rather than text, so the fields start empty and an untouched field falls back to
        // the stored value in onClick.
        email.setHint(emailstring);
        username.setHint(usernamestring);
        password.setHint(passwordstring);

        tvaccounttype.setText(accounttype);
    }


    private void showNoRecordDialog() {
        dialog = new Dialog(this);
        dialog.setTitle("Account doesn't Exist");
        TextView tv = new TextView(this);
        tv.setText("Add Account First");
        tv.setTextSize(20);
        tv.setTypeface(Typeface.SANS_SERIF);
        tv.setGravity(Gravity.CENTER);
        dialog.setContentView(tv);
        dialog.show();
    }


    private void startthread() {
        Thread timer = new Thread() {
            public void run() {
                try {
                    // The redirect sits in finally, so it happens after the one-second wait even
                    // if the sleep is interrupted.
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Intent openMainActivity = new Intent(UpdateAccount.this, ChooseUpdateAccount.class);
                    startActivity(openMainActivity);
                }
            }
        };
        timer.start();
    }

    @Override
    public void onClick(View v) {
        useremailstring = email.getText().toString();
        userusernamestring = username.getText().toString();
        userpasswordstring = password.getText().toString();


        // matches("") is true only for an empty string, so whitespace is kept as typed. For
        // example, leaving only the password blank writes the new email and username with the
        // stored password.
        if(useremailstring.matches(""))
            useremailstring = emailstring;
        if(userusernamestring.matches(""))
            userusernamestring = usernamestring;
        if(userpasswordstring.matches(""))
            userpasswordstring = passwordstring;

        // Update is refused when no record was found, or while any loaded value still equals its
        // initial "e", "u" or "p" placeholder, i.e. when the load did not replace it.
        if (!state || emailstring.matches("e") || usernamestring.matches("u") || passwordstring.matches("p")) {

            try {
                Toast.makeText(this, "Enter All Required Fields", Toast.LENGTH_SHORT).show();

            } catch (NullPointerException e) {
            }
        }


         else
            updateAlertDialogBox();

    }
    private void updateAlertDialogBox() {
        AlertDialog.Builder myDialog = new AlertDialog.Builder(this);

        myDialog.setTitle("Confirm Update...");
        myDialog.setMessage("Are you sure you want Update this?");

        myDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The database write completes before its toast and the return to
                // ChooseUpdateAccount.
                updateindatabase();
                Toast.makeText(getApplicationContext(), updatedOrNot
                        ? "Account Successfully Updated" : "Account Not Updated", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(UpdateAccount.this,ChooseUpdateAccount.class);
                startActivity(intent);
            }
        });
        myDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getApplicationContext(),
                        "Account Not Updated", Toast.LENGTH_SHORT).show();
                // Only closes the dialog; the screen stays open for further edits.
                dialog.cancel();
            }
        });
        myDialog.show();
    }

    private void updateindatabase() {
        try {
            AddInDatabase updateentry = new AddInDatabase(this);
            updateentry.open();
            // A positive return from updateAccount counts as success; zero or a negative value
            // sets the flag to false.
            updatedOrNot = updateentry.updateAccount(useremailstring, userusernamestring,
                    userpasswordstring, accounttype) > 0;
            updateentry.close();
        } catch (NullPointerException e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing here means that starting ChooseUpdateAccount, or any other pause, ends this
        // screen and leads to onDestroy.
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


}
