package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.auth.AuthCallback;
import app.auth.AuthViewModel;
import app.auth.MenuDialogFragment;
import app.auth.SetNightModeCoroutine;
import app.auth.SettingsClickListener;

import com.mayank.financerecords.R;

import l.a.o0;

/**
 * Switch listener for the security menu. Kind 0 handles the fingerprint toggle and kind 1 the
 * night-mode toggle.
 */
public final class FingerprintToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public FingerprintToggleListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 0: {
                CompoundButton buttonView = button;
                boolean isChecked = checked;
                o.n.b.i.d(buttonView, "buttonView");
                // Only react to user touches. The setChecked(false) calls below fire this listener
                // again, but the button is not pressed then, so they are ignored and cannot loop.
                if (buttonView.isPressed()) {
                    MenuDialogFragment menuDialogFragment = ((MenuDialogFragment.SecurityFragmentRef) this.owner).getFragment();
                    int initialState = MenuDialogFragment.INITIAL_STATE;
                    Context context = menuDialogFragment.j();
                    // With no context attached, the change is dropped and the switch keeps its new
                    // state.
                    if (context != null) {
                        String str = null;
                        // 0: available, 1: hardware unavailable, 11: nothing enrolled, 12: no hardware
                        int biometricMsg = new m.d.j(new m.d.j.a(context)).a(255);
                        if (biometricMsg != 0) {
                            if (biometricMsg != 1) {
                                if (biometricMsg == 11) {
                                    // With nothing enrolled, the switch is turned back off before
                                    // offering the settings shortcut. If no activity is attached,
                                    // no dialog is shown.
                                    buttonView.setChecked(false);
                                    m.m.b.e activity = menuDialogFragment.g();
                                    if (activity != null) {
                                        c.d.a.d.o.b builder = new c.d.a.d.o.b(activity);
                                        AlertController.b params = builder.a_4;
                                        params.d = "Register Fingerprint";
                                        params.f = "Your fingerprint is not registered on this device.";
                                        String string = "Go To Settings";
                                        SettingsClickListener settingsClickListener = new SettingsClickListener(menuDialogFragment);
                                        params.g = string;
                                        params.h = settingsClickListener;
                                        builder.a().show();
                                    }
                                } else if (biometricMsg == 12) {
                                    str = "Your device doesn't support biometric authentication";
                                }
                            } else {
                                str = "Biometric features are currently unavailable";
                            }
                        } else {
                            String str2;
                            // The prompt title follows the direction the user is switching to.
                            if (isChecked) {
                                str2 = "Activate Fingerprint Security";
                            } else {
                                str2 = "Deactivate Fingerprint Security";
                            }
                            String promptTitle = str2;
                            // The save action stores the requested state. The revert action flips
                            // the switch back if authentication does not succeed, so the switch
                            // never shows an unconfirmed state.
                            FingerprintToggleAction saveAction = new FingerprintToggleAction(0, menuDialogFragment, buttonView, isChecked);
                            FingerprintToggleAction revertAction = new FingerprintToggleAction(1, menuDialogFragment, buttonView, isChecked);
                            Context callbackContext = menuDialogFragment.j();
                            if (callbackContext != null) {
                                // A new prompt is built on every toggle and kept on the fragment,
                                // together with its info.
                                menuDialogFragment.biometricPrompt = new m.d.k(menuDialogFragment, m.i.c.a.c(callbackContext), new AuthCallback(callbackContext, menuDialogFragment, revertAction, saveAction, promptTitle));
                                m.d.k.d promptInfo;
                                String buildMessage;
                                // Up to API 29 the device credential flag is used, later the allowed authenticators
                                if (Build.VERSION.SDK_INT <= 29) {
                                    m.d.k.d.a promptBuilder = new m.d.k.d.a();
                                    promptBuilder.a_4 = promptTitle;
                                    promptBuilder.b = menuDialogFragment.x(R.string.confirm_pin);
                                    promptBuilder.c_4 = true;
                                    promptInfo = promptBuilder.a();
                                    buildMessage = "BiometricPrompt.PromptIn\u2026                 .build()";
                                } else {
                                    m.d.k.d.a promptBuilder = new m.d.k.d.a();
                                    promptBuilder.a_4 = promptTitle;
                                    promptBuilder.b = menuDialogFragment.x(R.string.confirm_pin);
                                    promptBuilder.d = 32768;
                                    promptInfo = promptBuilder.a();
                                    buildMessage = "BiometricPrompt.PromptIn\u2026\n                .build()";
                                }
                                o.n.b.i.d(promptInfo, buildMessage);
                                menuDialogFragment.promptInfo = promptInfo;
                                m.d.k biometricPrompt = menuDialogFragment.biometricPrompt;
                                // The prompt was assigned just above, so this null branch is not
                                // expected to run.
                                if (biometricPrompt == null) {
                                    o.n.b.i.j("biometricPrompt");
                                    throw null;
                                }
                                biometricPrompt.a(promptInfo);
                            }
                        }
                        // A message is set only for the unavailable and no-hardware results. Those
                        // results also reset the switch, while the nothing-enrolled case already
                        // reset it.
                        if (str != null) {
                            buttonView.setChecked(false);
                            String message = str;
                            Toast.makeText(menuDialogFragment.j(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 1: {
                boolean isChecked = checked;
                AuthViewModel authViewModel = ((MenuDialogFragment.SecurityFragmentRef) this.owner).getFragment().getViewModel();
                // The choice is saved in the background first, then the mode is applied right
                // away. Checked selects one mode and unchecked the other.
                c.d.a.d.a.w0(m.i.b.e.O(authViewModel), o0.b_3, null, new SetNightModeCoroutine(authViewModel, isChecked, null), 2, null);
                if (isChecked) {
                    m.b.c.k.z(2);
                } else {
                    m.b.c.k.z(1);
                }
                break;
            }
            default:
                throw null;
        }
    }
}
