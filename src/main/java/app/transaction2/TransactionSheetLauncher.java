/*
 * A one-argument Kotlin function object. When invoked with a Transaction, it stores the
 * transaction as a Parcelable under "transaction" in a new AmountDialogFragment's arguments and
 * shows that dialog on the activity's fragment manager.
 */
package app.transaction2;

import android.os.Bundle;

import app.amount.AmountDialogFragment;
import app.transaction.Transaction;

import com.mayank.financerecords.transactiondetails.TransactionDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the amount dialog for the given transaction
 */
public final class TransactionSheetLauncher extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TransactionDetailsActivity activity;

    @Override
    public Unit invoke(Object item) {
        // Any argument that is not a Transaction throws ClassCastException. A null passes the cast
        // but fails the check below.
        Transaction transaction = (Transaction) item;
        Intrinsics.checkNotNullParameter(transaction, "it");
        AmountDialogFragment dialog = new AmountDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("transaction", transaction);
        dialog.setArguments(bundle);
        // getTag() is still null before the fragment is added, so the dialog is shown without a
        // tag.
        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
        return Unit.INSTANCE;
    }

    public TransactionSheetLauncher(TransactionDetailsActivity activity) {
        // The 1 is the function's arity, matching Function1.
        super(1);
        this.activity = activity;
    }
}
