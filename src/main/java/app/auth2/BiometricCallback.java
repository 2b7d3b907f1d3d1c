package app.auth2;

import android.widget.Toast;

import com.mayank.financerecords.splash.SplashActivity;

import m.d.k;

import o.n.b.i;

/**
 * Biometric prompt callback; success opens the main activity, an error closes the splash screen.
 */
public final class BiometricCallback extends k.a {
    public final SplashActivity activity;

    // Authenticated successfully: open the main activity after a short delay.
    @Override
    public void c(k.b result) {
        i.e(result, "result");
        SplashActivity activity = this.activity;
        // Waits 500 ms before opening the main activity.
        c.d.a.d.a.w0(activity.coroutineScope, null, null, new GotoMainActivityTask(activity, 500L, null), 3, null);
    }

    public BiometricCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    // Authentication error: show the message and close the SplashActivity.
    @Override
    public void a(int errorCode, CharSequence errString) {
        i.e(errString, "errString");
        Toast.makeText(
            activity.getApplicationContext(),
            errString,
            Toast.LENGTH_SHORT
        ).show();
        activity.finish();
    }

    @Override
    public void b() {
        Toast.makeText(
            activity.getApplicationContext(),
            "Authentication failed",
            Toast.LENGTH_SHORT
        ).show();
    }
}
