/*
 * Lets ViewModelProvider build a TransactionViewModel with the repository passed to this factory.
 * Any request for a class it cannot serve is rejected.
 */
package app.transaction2;

import app.transaction.TransactionDaoHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionViewModelFactory implements ViewModelProvider.Factory {
    public final TransactionDaoHolder repository;

    public TransactionViewModelFactory(TransactionDaoHolder repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Supertypes such as ViewModel pass this test. Any class TransactionViewModel cannot be
        // assigned to throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(TransactionViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new TransactionViewModel(repository);
    }
}
