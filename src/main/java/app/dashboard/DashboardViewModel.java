package app.dashboard;

import androidx.lifecycle.LiveData;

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

    public DashboardViewModel(TransactionDaoHolder transactionDaoHolder) {
        Intrinsics.checkNotNullParameter(transactionDaoHolder, "transactionRepository");
        this.repository = transactionDaoHolder;
        this.amounts = new MutableLiveData<>();
        this.selectedType = new MutableLiveData<>();
    }

    public final void setType(String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        // Sets the value synchronously, so it must be called on the main thread.
        this.selectedType.setValue(str);
    }

    public final String getType() {
        Object obj = this.selectedType.getValue();
        String str = (String) obj;
        // Until a type has been set, "expenses" is returned as the default type.
        if (str == null) {
            Category.CREATOR.getClass();
            str = "expenses";
        }
        return str;
    }
}
