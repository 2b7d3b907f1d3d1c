package app.main;

import app.transaction.TransactionDaoHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ReportViewModelFactory implements ViewModelProvider.Factory {
    public final TransactionDaoHolder repository;

    public ReportViewModelFactory(TransactionDaoHolder transactionDaoHolder) {
        Intrinsics.checkNotNullParameter(transactionDaoHolder, "repository");
        this.repository = transactionDaoHolder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Only ReportViewModel or a supertype of it can be built; any other class throws, and
        // every instance shares this factory's repository.
        if (cls.isAssignableFrom(ReportViewModel.class)) {
            return (T) new ReportViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
