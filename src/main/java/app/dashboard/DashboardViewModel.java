/*
 * Holds the dashboard's selected transaction type, an amounts holder and the repository that other
 * dashboard code reads through this view model. The type starts unset, and setType must run on the
 * main thread because it uses setValue.
 */
package app.dashboard;

import app.category2.Category;
import app.dashboard2.Amounts;
import app.transaction.TransactionDaoHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardViewModel extends ViewModel {
    public final MutableLiveData<Amounts> amounts;
    public final TransactionDaoHolder repository;
    public final MutableLiveData<String> selectedType;

    public DashboardViewModel(TransactionDaoHolder transactionRepository) {
        Intrinsics.checkNotNullParameter(transactionRepository, "transactionRepository");
        this.repository = transactionRepository;
        this.amounts = new MutableLiveData<>();
        this.selectedType = new MutableLiveData<>();
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.selectedType.setValue(type);
    }

    /**
     * When no type has been set yet, the type falls back to "expenses", so callers never get null
     * here.
     */
    public final String getType() {
        String type = this.selectedType.getValue();
        if (type == null) {
            Category.CREATOR.getClass();
            type = "expenses";
        }
        return type;
    }
}
