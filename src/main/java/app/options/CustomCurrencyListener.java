/*
 * Done-button handler for the custom currency dialog: it stores the typed text as the currency
 * unless the field is missing or empty, then always dismisses the dialog and refreshes the
 * fragment.
 */
package app.options;

import android.content.DialogInterface;
import android.widget.EditText;

public final class CustomCurrencyListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final OptionsDialog fragment;

    public CustomCurrencyListener(EditText input, OptionsDialog fragment) {
        this.input = input;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (input != null &&  input.getText().toString().length() > 0) {
            fragment.getViewModel().setCurrency(input.getText().toString());
        }
        dialog.dismiss();
        fragment.refreshView();
    }
}
