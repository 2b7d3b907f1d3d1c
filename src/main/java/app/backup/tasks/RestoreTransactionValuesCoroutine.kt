package app.backup.tasks

import com.google.api.services.sheets.v4.model.ValueRange
import kotlinx.coroutines.CoroutineScope

/** Restores the records of the transaction sheet's values, as restoreTransactions does. */
class RestoreTransactionValuesCoroutine(
    private val owner: RestoreTransactionCoroutine,
    private val valueRange: ValueRange
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only delegates; the scope is ignored and the rows are read in restoreTransactions.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.restoreTransactions(valueRange)
}
