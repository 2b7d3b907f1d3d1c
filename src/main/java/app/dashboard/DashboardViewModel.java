package app.dashboard;

import androidx.lifecycle.LiveData;

import app.category2.Category;
import app.dashboard2.Amounts;
import app.transaction.TransactionDaoHolder;

import m.p.g0;
import androidx.lifecycle.MutableLiveData;

import o.n.b.i;

public final class DashboardViewModel extends g0 {
    public final MutableLiveData<Amounts> amounts;
    public final TransactionDaoHolder repository;
    public final MutableLiveData<String> selectedType;

    public DashboardViewModel(TransactionDaoHolder transactionDaoHolder) {
        i.e(transactionDaoHolder, "transactionRepository");
        this.repository = transactionDaoHolder;
        this.amounts = new MutableLiveData<>();
        this.selectedType = new MutableLiveData<>();
    }

    public final void setType(String str) {
        i.e(str, "type");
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
