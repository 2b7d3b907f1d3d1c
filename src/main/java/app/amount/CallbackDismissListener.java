package app.amount;

import android.content.DialogInterface;

/**
 * Dialog button listener that runs the stored callback first and only then dismisses the dialog.
 */
public final class CallbackDismissListener implements DialogInterface.OnClickListener {

    public final o.n.a.a callback;

    public CallbackDismissListener(o.n.a.a callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        this.callback.e();
        dialog.dismiss();
    }
}
