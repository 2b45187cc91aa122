// Stand-in for FirebaseUI's sign-in screens (com.firebase.ui.auth): name and email fields;
// submitting signs that user in to the FirebaseAuth stand-in and returns RESULT_OK, leaving
// returns RESULT_CANCELED.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.firebase.auth.FirebaseAuth;
import com.quatatra.R;

public class SignInActivity extends Activity {
    static final String EXTRA_LOGO = "logo";
    static final String EXTRA_THEME = "theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_sign_in);
        int logo = getIntent().getIntExtra(EXTRA_LOGO, 0);
        if (logo != 0) ((ImageView) findViewById(R.id.stubSignInLogo)).setImageResource(logo);
        findViewById(R.id.stubSignInButton).setOnClickListener(v -> {
            String name = ((EditText) findViewById(R.id.stubSignInName)).getText().toString().trim();
            String email = ((EditText) findViewById(R.id.stubSignInEmail)).getText().toString().trim();
            FirebaseAuth.getInstance().signIn(name.isEmpty() ? null : name, email);
            setResult(RESULT_OK);
            finish();
        });
    }
}
