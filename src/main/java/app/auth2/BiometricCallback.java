/*
 * Handles the result of a biometric prompt shown on SplashActivity. Success opens the main
 * activity after a 500 ms delay, run on the activity's coroutine scope. An error shows its message
 * and closes the splash screen. A failed attempt only shows a toast.
 */
package app.auth2;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import app.support.common.util.CoroutineHelpers;

import com.mayank.financerecords.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    public final SplashActivity activity;

    // Authenticated successfully: open the main activity after a short delay.
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        CoroutineHelpers.launch(this.activity.coroutineScope, null, null, new GotoMainActivityTask(this.activity, 500L), 3, null);
    }

    public BiometricCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    // Authentication error: show the message and close the SplashActivity.
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        Toast.makeText(
            activity.getApplicationContext(),
            errString,
            Toast.LENGTH_SHORT
        ).show();
        activity.finish();
    }

    /**
     * Unlike the error case, the activity is not finished here, so the prompt stays open and the
     * user can retry.
     */
    @Override
    public void onAuthenticationFailed() {
        Toast.makeText(
            activity.getApplicationContext(),
            "Authentication failed",
            Toast.LENGTH_SHORT
        ).show();
    }
}
