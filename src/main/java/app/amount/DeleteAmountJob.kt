package app.amount

import app.transaction.Transaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Deletes one transaction through the view model's DAO, then reports success; the caller supplies
 * the scope the delete runs in.
 */
class DeleteAmountJob( 
    private val viewModel: AmountViewModel,
    private val transaction: Transaction,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // join waits for completion but does not rethrow a failure.
        val deleteJob = scope.async {
            viewModel.transactionRepository.transactionDao.delete(transaction)
        }
        // Wait for the delete to finish before reporting success
        deleteJob.join()

        onSuccess()
    }
}
