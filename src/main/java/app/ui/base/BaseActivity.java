package app.ui.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    /**
     * Safe to call before any dialog has been created.
     */
    public void dismissProgress() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Uses a Snackbar when the content view exists and falls back to a Toast otherwise.
     */
    public void showMessage(String message) {
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            Snackbar.make(contentView, message, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override // android.app.Activity
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result arrays are empty when the request was interrupted
        if (requestCode == 52 && grantResults.length > 0 && permissions.length > 0) {
            // Only the first permission is reported, and a grant value of 0 (PERMISSION_GRANTED)
            // means it was allowed.
            onPermissionResult(grantResults[0] == PackageManager.PERMISSION_GRANTED, permissions[0]);
        }
    }

    /**
     * Does nothing here; subclasses override it to react to request 52.
     */
    public void onPermissionResult(boolean permissionGranted, String permission) {
    }
}
