package app.auth;

import android.content.Context;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the three authentication outcomes into one failure or one success callback; fragment and
 * title are accepted but not kept.
 */
public final class AuthCallback extends BiometricPrompt.AuthenticationCallback  {
    /**
     * Context used only to show toasts; held for the callback's lifetime.
     */
    public final Context context;
    public final Function0 onFailure;
    public final Function0 onSuccess;

    public AuthCallback(Context context, MenuDialogFragment fragment,
                        Function0 onFailure, Function0 onSuccess, String title)  {
        this.context = context;
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    /**
     * Called when the authentication attempt ends with an error.
     * Shows the error message and runs the failure callback.
     *
     * @param errorCode error code of the attempt
     * @param errString message to be shown in the toast
     */
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Throws before the toast if the message is null, so the failure callback does not run
        // either.
        Intrinsics.checkNotNullParameter(errString, "errString");
        Toast.makeText(context, errString, Toast.LENGTH_SHORT).show();
        // Runs after the toast, so the message is queued even if the callback closes the screen.
        onFailure.invoke();
    }

    /**
     * Called when the authentication attempt fails.
     * Shows a failure message; the prompt stays open for another try.
     */
    @Override
    public void onAuthenticationFailed() {
        // The fixed text is shown because this path carries no message of its own.
        Toast.makeText(context, "Authentication failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called when the authentication attempt succeeds. Runs the success callback.
     *
     * @param result result of the authentication
     */
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // A null result throws here and the success callback is skipped.
        Intrinsics.checkNotNullParameter(result, "result");
        onSuccess.invoke();
    }
}
