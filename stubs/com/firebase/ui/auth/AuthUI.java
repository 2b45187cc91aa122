// Stand-in for FirebaseUI's AuthUI (com.firebase.ui.auth): its sign-in intent opens the stand-in
// sign-in screen (SignInActivity) with the logo and theme set on the builder; signOut signs the
// current user out of the FirebaseAuth stand-in.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.internal.MainTasks;

import java.util.List;

public class AuthUI {
    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return new AuthUI();
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public Task<Void> signOut(Context context) {
        return MainTasks.run(() -> {
            // Only FirebaseAuth is signed out here. AuthUI also signs out of providers such as
            // Google.
            FirebaseAuth.getInstance().signOut();
            return null;
        });
    }

    public static final class SignInIntentBuilder {
        private int logo;
        private int theme;

        /** The stand-in screen offers one way in, name and email, whatever providers are given. */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Intent build() {
            return new Intent(FirebaseApp.getInstance().getApplicationContext(), SignInActivity.class)
                    .putExtra(SignInActivity.EXTRA_LOGO, logo)
                    .putExtra(SignInActivity.EXTRA_THEME, theme);
        }
    }

    public static final class IdpConfig {
        private IdpConfig() {
        }

        public static final class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }

        public static final class PhoneBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }
}
