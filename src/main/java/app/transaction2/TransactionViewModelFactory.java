package app.transaction2;

import app.transaction.TransactionDaoHolder;

import m.p.g0;
import m.p.i0;

import o.n.b.i;

/**
 * Factory so the transaction view model can receive its repository through the constructor.
 */
public final class TransactionViewModelFactory implements i0.b {
    public final TransactionDaoHolder repository;

    public TransactionViewModelFactory(TransactionDaoHolder repository) {
        i.e(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends g0> T a(Class<T> modelClass) {
        i.e(modelClass, "modelClass");
        // Any class other than TransactionViewModel or its supertypes is rejected with an
        // exception.
        if (!modelClass.isAssignableFrom(TransactionViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new TransactionViewModel(repository);
    }
}
