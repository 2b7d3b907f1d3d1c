package app.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.transaction.TransactionDaoHolder;

import java.util.List;

import m.c.a.c.a;
import m.p.g0;
import m.p.j;

import o.n.b.i;

/**
 * Holds the report dates for the period being shown; setting period swaps the query the dates come
 * from.
 */
public final class ReportViewModel extends g0 {
    public final LiveData<List<String>> transactions;
    public final MutableLiveData<String> period = new MutableLiveData<>();
    public final TransactionDaoHolder repository;

    public ReportViewModel(TransactionDaoHolder transactionDaoHolder) {
        i.e(transactionDaoHolder, "transactionRepository");
        this.repository = transactionDaoHolder;
        MutableLiveData<String> periodSource = this.period;
        // Runs on each new period value and returns the DAO's dates for it as LiveData.
        a switchFunction = new a() {
            @Override
            public Object a(Object obj) {
                String index = (String) obj;
                i.e(index, "index");
                TransactionDaoHolder repository = ReportViewModel.this.repository;
                repository.getClass();
                i.e(index, "period");
                return j.a(repository.transactionDao.getDates(index), null, 0L, 3);
            }
        };
        LiveData<List<String>> mediator = Transformations.switchMap(periodSource, switchFunction);
        // Observes the period and keeps the mediator fed from the query of the latest period only,
        // so dates from an older period stop arriving.
        i.d(mediator, "Transformations.switchMa\u2026x).asLiveData()\n        }");
        this.transactions = mediator;
    }
}
