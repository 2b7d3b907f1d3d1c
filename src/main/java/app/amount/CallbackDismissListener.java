/*
 * Dialog button listener that runs a supplied no-argument callback first and then dismisses the
 * dialog, whichever button was pressed.
 */
package app.amount;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CallbackDismissListener implements DialogInterface.OnClickListener {

    public final Function0 callback;

    public CallbackDismissListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.invoke();
        dialog.dismiss();
    }
}
