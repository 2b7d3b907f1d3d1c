package app.dashboard;

import app.transaction.TransactionDaoHolder;

import m.p.g0;
import m.p.i0;

import o.n.b.i;

public final class DashboardViewModelFactory implements i0.b {
    public final TransactionDaoHolder repository;

    public DashboardViewModelFactory(TransactionDaoHolder transactionDaoHolder) {
        i.e(transactionDaoHolder, "repository");
        this.repository = transactionDaoHolder;
    }

    @Override
    public <T extends g0> T a(Class<T> cls) {
        i.e(cls, "modelClass");
        // Only DashboardViewModel or a supertype of it can be built; other classes throw
        // IllegalArgumentException.
        if (cls.isAssignableFrom(DashboardViewModel.class)) {
            return (T) new DashboardViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
