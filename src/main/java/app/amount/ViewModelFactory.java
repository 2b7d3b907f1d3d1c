package app.amount;

import app.transaction.TransactionDaoHolder;

import m.p.g0;
import m.p.i0;

import o.n.b.i;

/**
 * Factory that can build only AmountViewModel, passing it the shared repository.
 */
public final class ViewModelFactory implements i0.b {
    public final TransactionDaoHolder repository;

    public ViewModelFactory(TransactionDaoHolder repository) {
        i.e(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends g0> T a(Class<T> modelClass) {
        i.e(modelClass, "modelClass");
        // Accepts the requested class if AmountViewModel can be assigned to it, so asking for a
        // supertype also gets an AmountViewModel.
        if (modelClass.isAssignableFrom(AmountViewModel.class)) {
            return (T) new AmountViewModel(this.repository);
        }
        // Any other class requested from this factory fails here.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
