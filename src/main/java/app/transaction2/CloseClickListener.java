/*
 * Closes the TransactionDetailsActivity it was built with, whichever view was clicked.
 */
package app.transaction2;

import android.view.View;

import com.mayank.financerecords.transactiondetails.TransactionDetailsActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final TransactionDetailsActivity activity;

    public CloseClickListener(TransactionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
