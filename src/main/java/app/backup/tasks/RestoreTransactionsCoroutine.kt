package app.backup.tasks

import android.util.Log
import app.transaction.Transaction
import com.google.api.services.sheets.v4.model.ValueRange

/**
 * Reads the sheet's third value row as the list of transaction rows. Any failed cast or parse
 * aborts the remaining rows, and helper.finishOperation() still runs afterwards.
 */
internal suspend fun RestoreTransactionCoroutine.restoreTransactions(valueRange: ValueRange) {
    try {
        val rows = valueRange.values.toList()[2]
        (rows as List<*>).forEach {
            val item = it as List<*>
            // Column 5 holds the category id as text. A non-numeric value throws and ends the
            // restore.
            val category = helper.repository.categoryRepository.categoryDao.getCategoryById((item[5] as String).toInt())
            // Columns map as 0 to the int id, 1 and 3 to strings, 2 to a float amount. The
            // trailing true flag is set for every restored row.
            val transaction = Transaction(
                category,
                item[1] as String,
                (item[2] as String).toFloat(),
                item[3] as String,
                (item[0] as String).toInt(), true
            )
            helper.repository.transactionRepository.transactionDao.insert(transaction)
        }
    } catch (e: Throwable) {
        Log.e(helper.TAG, "restoreTransaction: getSheetAllValues: failed", e)
    }
    onDone()
    helper.finishOperation()
}
