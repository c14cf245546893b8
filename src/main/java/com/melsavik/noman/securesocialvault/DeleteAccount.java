/*
 * Shows the stored username, email and password for one account type and lets the user delete that
 * record after confirming. onCreate reads the account name passed under extras key "key" and looks
 * up the three fields through AddInDatabase. It shows them only if all three came back non-null;
 * otherwise it shows a "no record" dialog and, after a one-second delay, returns to
 * ChooseDeleteAccount. Tapping the button asks for confirmation, deletes through AddInDatabase,
 * reports the outcome in a toast and goes back to ChooseDeleteAccount. The screen finishes
 * whenever it is paused.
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
import android.widget.TextView;
import android.widget.Toast;

public class DeleteAccount extends AppCompatActivity implements View.OnClickListener {

    String accounttype1;
    String username;
    String emailaddress;
    String password;

    TextView showAccountType, showUsername, showEmail, showPassword;
    Button delete;

    boolean state;
    Dialog dialog;
    /**
     * Result of the last delete attempt. It starts false and only deletefromdatabase changes it.
     */
    boolean deletedOrNot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deleteaccount);
        initialize();
        // These steps must run in this order. The name from the intent is the lookup key for
        // getfromdatabase, and checkdatastate tests the fields that lookup fills.
        getpasseddata();
        getfromdatabase();
        checkdatastate();
        if(state){
            displaydata();
        }
        else {
            showNoRecordDialog();
            startthread();
        }
        delete.setOnClickListener(this);
    }

    private void initialize() {
        showAccountType = (TextView) findViewById(R.id.tvShowAccountType);
        showUsername = (TextView) findViewById(R.id.tvShowUsername);
        showEmail = (TextView) findViewById(R.id.tvShowEmail);
        showPassword = (TextView) findViewById(R.id.tvShowPassword);
        delete = (Button)findViewById(R.id.bDelete);
        delete.setOnClickListener(this);
    }

    private void getpasseddata() {
        Bundle data = getIntent().getExtras();
        accounttype1 = data.getString("key");
    }

    private void getfromdatabase() {
        AddInDatabase getentry = new AddInDatabase(this);
        // If a NullPointerException occurs during the lookup, a dialog titled "Exception Caught"
        // is shown and any field not yet read stays null, so checkdatastate sends the user down
        // the no-record path. The finally block closes the database either way.
        try {
            getentry.open();
            emailaddress = getentry.getEmail(accounttype1);
            username = getentry.getUsername(accounttype1);
            password = getentry.getPassword(accounttype1);
        }
        catch (NullPointerException e){
            Dialog d=new Dialog(DeleteAccount.this);
            d.setTitle("Exception Caught");
            d.show();
        }
        finally {
            getentry.close();
        }
    }


    private void checkdatastate() {
        // state is true only when all three fields are non-null; any single null means the
        // no-record dialog and redirect.
        if(emailaddress != null && username != null && password != null){
            state = true;
        }
        else {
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
        dialog=new Dialog(DeleteAccount.this);
        dialog.setTitle("Account doesn't Exist");
        TextView tv=new TextView(this);
        tv.setText("Add Account First");
        tv.setTextSize(20);
        tv.setTypeface(Typeface.SANS_SERIF);
        tv.setGravity(Gravity.CENTER);
        dialog.setContentView(tv);
        dialog.show();
    }

    /**
     * Gives the no-record dialog one second on screen, on a background thread, before opening
     * ChooseDeleteAccount. The redirect sits in finally, so it still runs if the sleep is
     * interrupted. Opening that screen pauses this one, and onPause then finishes it.
     */
    private void startthread() {
        Thread timer=new Thread(){
            @Override
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                finally {
                    Intent openMainActivity=new Intent(DeleteAccount.this, ChooseDeleteAccount.class);
                    startActivity(openMainActivity);
                }
            }
        };
        timer.start();
    }

    @Override
    public void onClick(View v) {
        deleteAlertDialogBox();
    }

    private void deleteAlertDialogBox() {
        AlertDialog.Builder myDialog = new AlertDialog.Builder(this);
        myDialog.setTitle("Confirm Delete...");
        myDialog.setMessage("Are you sure you want delete this?");
        myDialog.setPositiveButton("YES",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete runs before the toast so the toast reports this attempt's result. If
                // deletefromdatabase hits a NullPointerException, deletedOrNot keeps its earlier
                // value.
                deletefromdatabase();
                Toast.makeText(getApplicationContext(), deletedOrNot ? "Account Successfully Deleted" : "Account Not Deleted", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(DeleteAccount.this, ChooseDeleteAccount.class));
            }
        });
        myDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                Toast.makeText(getApplicationContext(), "Account Not Deleted", Toast.LENGTH_SHORT).show();
                // Choosing NO only closes the dialog; the record and this screen stay as they
                // were.
                dialog.cancel();
            }
        });
        myDialog.show();
    }

    /**
     * Opens the database, deletes the record named by accounttype1 and stores the returned flag in
     * deletedOrNot.
     */
    private void deletefromdatabase() {
        try {
            AddInDatabase deleteentry = new AddInDatabase(this);
            deleteentry.open();
            deletedOrNot = deleteentry.deleteAccount(accounttype1);
            deleteentry.close();
        } catch (NullPointerException e){
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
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
