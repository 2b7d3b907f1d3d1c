/*
 * Handles a pick from a currency list dialog by storing the chosen currency through the fragment's
 * view model and then refreshing the fragment. The final list entry instead opens a second dialog
 * with a text field, and its Done button passes the typed value to CustomCurrencyListener.
 */
package app.options;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.mayank.financerecords.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CurrencyDialogListener implements DialogInterface.OnClickListener {
    public final String[] currencies;
    public final OptionsDialog fragment;

    public CurrencyDialogListener(String[] currencies, OptionsDialog fragment) {
        this.currencies = currencies;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The last entry lets the user type a custom currency
        if (which == currencies.length - 1) {
            MaterialAlertDialogBuilder builder;
            FragmentActivity activity = fragment.getActivity();
            // Without an attached activity no dialog can be built, so picking the custom entry
            // then does nothing.
            if (activity != null) {
                builder = new MaterialAlertDialogBuilder(activity);
                activity = fragment.getActivity();
                LayoutInflater inflater;
                View view = (activity == null || (inflater = activity.getLayoutInflater()) == null) ? null : inflater.inflate(R.layout.dialog_custom_currency, null);
                // If the activity, inflater or layout is missing, input stays null, and
                // CustomCurrencyListener checks for that before reading it.
                final EditText input = view != null ? (EditText) view.findViewById(R.id.edit_currency) : null;
                builder.setView(view);
                builder.setPositiveButton("Done", new CustomCurrencyListener(input, fragment));
                builder.create().show();
            }
        } else {
            String currency = currencies[which];
            Intrinsics.checkNotNullExpressionValue(currency, "currencies[which]");
            // Only the text before the first space is stored, so an entry "ABC Name" saves "ABC".
            fragment.getViewModel().setCurrency(StringsKt.split(currency, new String[]{" "}, false, 0).get(0));
            fragment.refreshView();
        }
    }
}
