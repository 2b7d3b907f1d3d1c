/*
 * Maps a transaction type to live dashboard category totals for a period and time fixed at
 * construction. apply asks the view model's repository DAO for the matching categories and
 * converts the returned flow into LiveData, so each call gives a new LiveData for the given type.
 */
package app.dashboard;

import androidx.lifecycle.LiveData;

import app.dashboard2.DashboardCategory;
import app.transaction.TransactionDaoHolder;

import java.util.List;

import androidx.arch.core.util.Function;
import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryTransformFunction implements Function<String, LiveData<List<DashboardCategory>>> {
    public final String period;
    public final String time;
    public final DashboardViewModel viewModel;

    public CategoryTransformFunction(DashboardViewModel viewModel, String period, String time) {
        this.viewModel = viewModel;
        this.period = period;
        this.time = time;
    }

    @Override
    public LiveData<List<DashboardCategory>> apply(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        TransactionDaoHolder repository = this.viewModel.repository;
        String period = this.period;
        String time = this.time;
        repository.getClass();
        Intrinsics.checkNotNullParameter(period, "period");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(type, "type");
        // The DAO receives period, time and type in that order; a null in any of them fails the
        // checks above first.
        return FlowLiveDataConversions.asLiveData(repository.transactionDao.getDashboardCategories(period, time, type));
    }
}
