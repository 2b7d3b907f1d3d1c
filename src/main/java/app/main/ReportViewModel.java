/*
 * Turns the chosen period into a live list of date strings from the repository. Each new period
 * value makes switchMap stop observing the dates for the previous period and start observing the
 * DAO's dates for the new one. As a result, dates emits nothing until period has a value and dates
 * has observers.
 */
package app.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.transaction.TransactionDaoHolder;

import java.util.List;

import androidx.arch.core.util.Function;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.jvm.internal.Intrinsics;

public final class ReportViewModel extends ViewModel {
    public final LiveData<List<String>> dates;
    /**
     * Written by the UI; each new value runs the switch function again.
     */
    public final MutableLiveData<String> period = new MutableLiveData<>();
    public final TransactionDaoHolder repository;

    public ReportViewModel(TransactionDaoHolder transactionRepository) {
        Intrinsics.checkNotNullParameter(transactionRepository, "transactionRepository");
        this.repository = transactionRepository;
        MutableLiveData<String> periodSource = this.period;
        Function switchFunction = new Function() {
            @Override
            public Object apply(Object value) {
                String period = (String) value;
                Intrinsics.checkNotNullParameter(period, "index");
                TransactionDaoHolder repository = ReportViewModel.this.repository;
                repository.getClass();
                Intrinsics.checkNotNullParameter(period, "period");
                // The DAO's flow is converted to LiveData, so it is collected only while dates has
                // active observers.
                return FlowLiveDataConversions.asLiveData(repository.transactionDao.getDates(period));
            }
        };
        LiveData<List<String>> mediator = Transformations.switchMap(periodSource, switchFunction);
        Intrinsics.checkNotNullExpressionValue(mediator, "Transformations.switchMa\u2026x).asLiveData()\n        }");
        this.dates = mediator;
    }
}
