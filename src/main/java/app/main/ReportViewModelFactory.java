/*
 * Builds ReportViewModel instances for a ViewModelProvider, passing each one the repository held
 * by the factory.
 */
package app.main;

import app.transaction.TransactionDaoHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ReportViewModelFactory implements ViewModelProvider.Factory {
    public final TransactionDaoHolder repository;

    public ReportViewModelFactory(TransactionDaoHolder repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Only ReportViewModel or one of its supertypes is accepted; any other requested class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ReportViewModel.class)) {
            return (T) new ReportViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
