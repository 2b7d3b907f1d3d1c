package app.main;

import app.transaction.TransactionDaoHolder;

import m.p.g0;
import m.p.i0;

import o.n.b.i;

public final class ReportViewModelFactory implements i0.b {
    public final TransactionDaoHolder repository;

    public ReportViewModelFactory(TransactionDaoHolder transactionDaoHolder) {
        i.e(transactionDaoHolder, "repository");
        this.repository = transactionDaoHolder;
    }

    @Override
    public <T extends g0> T a(Class<T> cls) {
        i.e(cls, "modelClass");
        // Only ReportViewModel or a supertype of it can be built; any other class throws, and
        // every instance shares this factory's repository.
        if (cls.isAssignableFrom(ReportViewModel.class)) {
            return (T) new ReportViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
