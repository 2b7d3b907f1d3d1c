/*
 * Stateless dialog button listener, shared as one INSTANCE, that closes the dialog whichever
 * button fires it.
 */
package app.category.list;

import android.content.DialogInterface;

public final class CancelDismissListener implements DialogInterface.OnClickListener {
    public static final CancelDismissListener INSTANCE = new CancelDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
