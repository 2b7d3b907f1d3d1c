/*
 * Builds DashboardViewModel instances for a ViewModelProvider, handing each one the repository
 * given to the factory.
 */
package app.dashboard;

import app.transaction.TransactionDaoHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardViewModelFactory implements ViewModelProvider.Factory {
    public final TransactionDaoHolder repository;

    public DashboardViewModelFactory(TransactionDaoHolder repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Accepts DashboardViewModel or any of its supertypes, such as ViewModel itself; any other
        // class gets IllegalArgumentException.
        if (modelClass.isAssignableFrom(DashboardViewModel.class)) {
            return (T) new DashboardViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
