package app.category.list;

import android.content.DialogInterface;

/**
 * Dialog button listener that runs the stored callback, then dismisses the dialog.
 */
public final class CallbackDismissListener2 implements DialogInterface.OnClickListener {
    public final o.n.a.a callback;

    public CallbackDismissListener2(o.n.a.a callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        this.callback.e();
        dialog.dismiss();
    }
}
