/*
 * Gates the app behind a single stored password. On creation it asks AddInDatabase whether a
 * password exists and opens Signup if not. Each login tap reads the stored password and compares
 * it with the typed one through AddInDatabase.matchesLoginPassword. On a match it opens
 * SecureSocialVault; otherwise it shows a toast and clears the field. The screen finishes whenever
 * it is paused.
 */
package com.melsavik.noman.securesocialvault;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Login extends AppCompatActivity implements View.OnClickListener {

    EditText etCheckPassword;
    Button bLogin;

    String password;
    String recievedpassword;
    boolean passwordexistornot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        initialize();
        AddInDatabase check = new AddInDatabase(this);
        check.open();
        // A password counts as existing only when checkPassword returns exactly "yesexist".
        passwordexistornot = check.checkPassword().equals("yesexist");
        check.close();
        if (!passwordexistornot) {
            startActivity(new Intent(this, Signup.class));
        }
    }

    private void initialize() {
        etCheckPassword = (EditText)findViewById(R.id.etCheckPassword);
        bLogin = (Button) findViewById(R.id.bLogin);
        bLogin.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The stored password is read fresh on every tap, so a change to it is seen on the next
        // attempt.
        AddInDatabase login = new AddInDatabase(this);
        login.open();
        recievedpassword = login.loginIntoAccount();
        login.close();
        password = etCheckPassword.getText().toString();
        if(AddInDatabase.matchesLoginPassword(recievedpassword, password)){
            Intent openapp = new Intent(this, SecureSocialVault.class);
            startActivity(openapp);
        }
        else {
            Toast.makeText(getApplicationContext(), "Wrong Password Entered!", Toast.LENGTH_SHORT).show();
            etCheckPassword.setText("");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
