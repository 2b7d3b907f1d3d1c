/*
 * Acts as a deferred action for the fingerprint security switch, with kind choosing the outcome.
 * Kind 0 saves the chosen checked value by launching SetFingerPrintAuthCoroutine in the
 * AuthViewModel's scope on the IO dispatcher. Kind 1 flips the CompoundButton back.
 * FingerprintToggleListener builds one of each for every prompt and passes both to AuthCallback.
 */
package unnamed;

import android.widget.CompoundButton;

import app.auth.AuthViewModel;
import app.auth.MenuDialogFragment;
import app.auth.SetFingerPrintAuthCoroutine;
import app.support.common.util.CoroutineHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Lambda;

public final class FingerprintToggleAction extends Lambda implements Function0 {

    public final int kind;
    public final Object owner;
    public final Object toggle;
    public final boolean checked;

    public FingerprintToggleAction(int kind, Object owner, Object toggle, boolean checked) {
        // The 0 passed to super is the arity, matching the no-argument Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.toggle = toggle;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AuthViewModel authViewModel = ((MenuDialogFragment) owner).getViewModel();
                // The save runs off the main thread inside viewModelScope, so it is cancelled if
                // the view model is cleared. The stored checked flag, not the button's current
                // state, is what gets written.
                CoroutineHelpers.launch(ViewModelKt.getViewModelScope(authViewModel), Dispatchers.getIO(), null, new SetFingerPrintAuthCoroutine(authViewModel, checked), 2, null);
                break;
            }
            case 1: {
                CompoundButton buttonView = (CompoundButton) toggle;
                // This inverts the current state, undoing the user's change; it runs once, when
                // the prompt ends in an error.
                buttonView.setChecked(!buttonView.isChecked());
                break;
            }
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
