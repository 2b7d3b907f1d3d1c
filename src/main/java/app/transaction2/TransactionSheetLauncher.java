package app.transaction2;

import android.os.Bundle;

import app.amount.AmountDialogFragment;
import app.transaction.Transaction;

import com.mayank.financerecords.transactiondetails.TransactionDetailsActivity;

import o.n.a.l_2;
import o.n.b.i;
import o.n.b.j;

/**
 * Shows the amount dialog for the given transaction
 */
public final class TransactionSheetLauncher extends j implements l_2 {
    public final TransactionDetailsActivity activity;

    @Override
    public Object n(Object item) {
        Transaction transaction = (Transaction) item;
        i.e(transaction, "it");
        AmountDialogFragment dialog = new AmountDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog reads its transaction back from this argument key, so both sides must use
        // "transaction".
        bundle.putParcelable("transaction", transaction);
        dialog.s0(bundle);
        dialog.C0(activity.getSupportFragmentManager(), dialog.J);
        return o.j.a;
    }

    public TransactionSheetLauncher(TransactionDetailsActivity activity) {
        // The 1 passed to the superclass is the number of arguments this function takes.
        super(1);
        this.activity = activity;
    }
}
