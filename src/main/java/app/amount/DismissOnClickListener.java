/*
 * Stateless dialog button listener, shared through INSTANCE, that only dismisses the dialog
 * whichever button fires it.
 */
package app.amount;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {

    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
