/*
 * Lifecycle ViewModel factory that hands its TransactionDaoHolder to each AmountViewModel it
 * creates. A null holder is rejected at construction.
 */
package app.amount;

import app.transaction.TransactionDaoHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final TransactionDaoHolder repository;

    public ViewModelFactory(TransactionDaoHolder repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Accepts AmountViewModel or any supertype of it, and any other requested class gets an
        // IllegalArgumentException instead of a result.
        if (modelClass.isAssignableFrom(AmountViewModel.class)) {
            return (T) new AmountViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
