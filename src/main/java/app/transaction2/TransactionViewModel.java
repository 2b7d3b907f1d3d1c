package app.transaction2;

import app.transaction.TransactionDaoHolder;

import m.p.g0;

import o.n.b.i;

/**
 * Holds the transaction repository for the transaction screens; it must be non-null.
 */
public final class TransactionViewModel extends g0{
    public final TransactionDaoHolder transactionRepository;

    public TransactionViewModel(TransactionDaoHolder transactionRepository) {
        super();
        i.e(transactionRepository, "transactionRepository");
        this.transactionRepository = transactionRepository;
    }
}
