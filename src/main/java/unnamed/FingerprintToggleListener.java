/*
 * Reacts to switches in the security menu, chosen by kind. Kind 0 guards the fingerprint lock
 * switch. It checks whether biometrics are available, turns the switch back with a dialog or toast
 * when they are not, and otherwise shows a BiometricPrompt whose AuthCallback gets one action that
 * saves the value and one that reverts it. Kind 1 stores the night-mode choice through the
 * AuthViewModel and applies it at once with AppCompatDelegate. For both kinds the fragment is
 * fetched from a MenuDialogFragment.SecurityFragmentRef on each change.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import app.auth.AuthCallback;
import app.auth.AuthViewModel;
import app.auth.MenuDialogFragment;
import app.auth.SetNightModeCoroutine;
import app.auth.SettingsClickListener;
import app.support.common.util.CoroutineHelpers;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mayank.financerecords.R;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatDelegate;

public final class FingerprintToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public FingerprintToggleListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullExpressionValue(buttonView, "buttonView");
                // Only react to user touches. The setChecked calls below fire this listener
                // again, but the button is not pressed then, so they are ignored and cannot loop.
                if (buttonView.isPressed()) {
                    MenuDialogFragment menuDialogFragment = ((MenuDialogFragment.SecurityFragmentRef) this.owner).getFragment();
                    // If the fragment has no context, nothing happens and the switch keeps the
                    // user's new state.
                    Context context = menuDialogFragment.getContext();
                    if (context != null) {
                        String message = null;
                        // BIOMETRIC_WEAK is checked here, and the status picks the path below.
                        // Success shows the prompt, and nothing enrolled reverts the switch and
                        // offers settings. Hardware unavailable or no hardware sets a toast
                        // message. Any other status sets no message and leaves the switch as the
                        // user set it.
                        int biometricStatus = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
                        if (biometricStatus != BiometricManager.BIOMETRIC_SUCCESS) {
                            if (biometricStatus != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
                                if (biometricStatus == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                                    // With nothing enrolled, the switch is turned back before
                                    // offering the settings shortcut. If no activity is attached,
                                    // no dialog is shown.
                                    buttonView.setChecked(!isChecked);
                                    FragmentActivity activity = menuDialogFragment.getActivity();
                                    if (activity != null) {
                                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                                        builder.setTitle("Register Fingerprint");
                                        builder.setMessage("Your fingerprint is not registered on this device.");
                                        builder.setPositiveButton("Go To Settings", new SettingsClickListener(menuDialogFragment));
                                        builder.create().show();
                                    }
                                } else if (biometricStatus == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
                                    message = "Your device doesn't support biometric authentication";
                                }
                            } else {
                                message = "Biometric features are currently unavailable";
                            }
                        } else {
                            // The title follows the new state, so turning the switch on reads
                            // "Activate", and off reads "Deactivate".
                            String promptTitle;
                            if (isChecked) {
                                promptTitle = "Activate Fingerprint Security";
                            } else {
                                promptTitle = "Deactivate Fingerprint Security";
                            }
                            // The save and revert actions capture the same button and new state.
                            // The save writes isChecked, while the revert flips whatever the
                            // button shows when it runs.
                            FingerprintToggleAction saveAction = new FingerprintToggleAction(0, menuDialogFragment, buttonView, isChecked);
                            FingerprintToggleAction revertAction = new FingerprintToggleAction(1, menuDialogFragment, buttonView, isChecked);
                            // The context is read again. If it is null now, no prompt appears and
                            // the switch stays changed.
                            Context callbackContext = menuDialogFragment.getContext();
                            if (callbackContext != null) {
                                // The prompt is stored on the fragment, and its callback is
                                // delivered on the main thread through the context's main
                                // executor.
                                menuDialogFragment.biometricPrompt = new BiometricPrompt(menuDialogFragment, ContextCompat.getMainExecutor(callbackContext), new AuthCallback(callbackContext, menuDialogFragment, revertAction, saveAction, promptTitle));
                                BiometricPrompt.PromptInfo promptInfo;
                                String buildMessage;
                                // Up to API 29 the device credential flag is used, later the allowed authenticators
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                    BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder();
                                    promptBuilder.setTitle(promptTitle);
                                    promptBuilder.setSubtitle(menuDialogFragment.getString(R.string.confirm_pin));
                                    // On these versions, device credentials are allowed alongside
                                    // biometrics.
                                    promptBuilder.setDeviceCredentialAllowed(true);
                                    promptInfo = promptBuilder.build();
                                    // The text only serves as the message of the null check below.
                                    buildMessage = "BiometricPrompt.PromptIn\u2026                 .build()";
                                } else {
                                    BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder();
                                    promptBuilder.setTitle(promptTitle);
                                    promptBuilder.setSubtitle(menuDialogFragment.getString(R.string.confirm_pin));
                                    // From API 30 on, the allowed authenticators are set to
                                    // DEVICE_CREDENTIAL alone.
                                    promptBuilder.setAllowedAuthenticators(BiometricManager.Authenticators.DEVICE_CREDENTIAL);
                                    promptInfo = promptBuilder.build();
                                    buildMessage = "BiometricPrompt.PromptIn\u2026\n                .build()";
                                }
                                // Throws with the build message if the builder returned null.
                                // Otherwise the info is kept on the fragment for later use.
                                Intrinsics.checkNotNullExpressionValue(promptInfo, buildMessage);
                                menuDialogFragment.promptInfo = promptInfo;
                                BiometricPrompt biometricPrompt = menuDialogFragment.biometricPrompt;
                                // The field was assigned a few lines above, so this throw is
                                // reached only if it was cleared in between.
                                if (biometricPrompt == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
                                    throw null;
                                }
                                biometricPrompt.authenticate(promptInfo);
                            }
                        }
                        // Only the two unavailable statuses set a message. In those cases the
                        // switch is turned back and a short toast says why.
                        if (message != null) {
                            buttonView.setChecked(!isChecked);
                            Toast.makeText(menuDialogFragment.getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 1: {
                AuthViewModel authViewModel = ((MenuDialogFragment.SecurityFragmentRef) this.owner).getFragment().getViewModel();
                // The choice is saved in the background while the mode applies at once.
                // setDefaultNightMode can recreate running activities to show the new theme.
                CoroutineHelpers.launch(ViewModelKt.getViewModelScope(authViewModel), Dispatchers.getIO(), null, new SetNightModeCoroutine(authViewModel, isChecked), 2, null);
                if (isChecked) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                break;
            }
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}
