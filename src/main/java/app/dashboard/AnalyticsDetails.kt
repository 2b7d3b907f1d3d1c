package app.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Posts the period's totals to amounts; getTotalAmount queries on the calling thread, so it runs on
 * the IO dispatcher.
 */
fun DashboardViewModel.getAnalyticsDetails(period: String, time: String) {
    // Uses postValue, not setValue, because this block runs off the main thread.
    viewModelScope.launch(Dispatchers.IO) {
        amounts.postValue(repository.transactionDao.getTotalAmount(period, time))
    }
}
