/*
 * ViewModel that only keeps the transaction repository it is given, which rejects null, so the
 * repository outlives configuration changes.
 */
package app.transaction2;

import app.transaction.TransactionDaoHolder;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionViewModel extends ViewModel{
    public final TransactionDaoHolder transactionRepository;

    public TransactionViewModel(TransactionDaoHolder transactionRepository) {
        super();
        Intrinsics.checkNotNullParameter(transactionRepository, "transactionRepository");
        this.transactionRepository = transactionRepository;
    }
}
