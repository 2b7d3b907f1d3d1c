package app.dashboard;

import androidx.lifecycle.LiveData;

import app.dashboard2.DashboardCategory;
import app.transaction.TransactionDaoHolder;

import java.util.List;

import m.c.a.c.a;
import m.p.j;

import o.n.b.i;

public final class CategoryTransformFunction implements a<String, LiveData<List<DashboardCategory>>> {
    public final String period;
    public final String time;
    public final DashboardViewModel viewModel;

    public CategoryTransformFunction(DashboardViewModel dashboardViewModel, String period, String time) {
        this.viewModel = dashboardViewModel;
        this.period = period;
        this.time = time;
    }

    @Override
    public LiveData<List<DashboardCategory>> a(String obj) {
        String type = (String) obj;
        i.e(type, "type");
        TransactionDaoHolder repository = this.viewModel.repository;
        String period = this.period;
        String time = this.time;
        repository.getClass();
        i.e(period, "period");
        i.e(time, "time");
        i.e(type, "type");
        // Converts the DAO's stream into LiveData using the default arguments.
        return j.a(repository.transactionDao.getDashboardCategories(period, time, type), null, 0L, 3);
    }
}
