/*
 * Runs transaction inserts and deletes in viewModelScope, which is cancelled when the view model
 * is cleared, and calls the caller's callback after the DAO work.
 */
package app.amount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.transaction.Transaction
import app.transaction.TransactionDaoHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AmountViewModel(
    val transactionRepository: TransactionDaoHolder
    ) : ViewModel() {

    fun insert(transaction: Transaction, onSuccess: () -> Unit): Job {
        return viewModelScope.launch {
            // join suspends until the insert finishes, so onSuccess runs only after the DAO call
            // returns.
            async { transactionRepository.transactionDao.insert(transaction) }.join()
            onSuccess()
        }
    }

    /**
     * Deletes the record in the view model's scope; onSuccess runs once the delete has finished.
     */
    fun delete(transaction: Transaction, onSuccess: () -> Unit): Job {
        return viewModelScope.launch {
            // Passes this launch's scope so the delete runs as its child.
            DeleteAmountJob(this@AmountViewModel, transaction, onSuccess)(this)
        }
    }
}
