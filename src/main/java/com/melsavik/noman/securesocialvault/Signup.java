/*
 * Lets the user create the login password. The button handler reads the text field, stores the
 * value through the database helper and opens the main screen, and finishing on pause keeps this
 * screen off the back stack.
 */
package com.melsavik.noman.securesocialvault;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Signup extends AppCompatActivity {
    Button bSavePassword;
    /**
     * Created with the activity when the instance is constructed, and opened and closed only
     * around each save.
     */
    AddInDatabase add = new AddInDatabase(this);
    String password1;
    TextView tvEneteredPassword;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
        initialize();
    }

    private void initialize(){
        bSavePassword=(Button)findViewById(R.id.bSavePassword);
        final EditText mypassword=(EditText)findViewById(R.id.etCreatemyPassword);
        bSavePassword.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                // An empty field saves an empty string.
                password1 = mypassword.getText().toString();
                add.open();
                add.saveLoginPassword(password1);
                add.close();
                Intent openapp=new Intent(Signup.this,SecureSocialVault.class);
                startActivity(openapp);
            }});
    }
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
