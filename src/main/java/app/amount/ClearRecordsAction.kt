/*
 * Runs after an existing transaction is updated or deleted: it asks the backup helper to clear and
 * re-add records, ignoring completion, then dismisses the sheet.
 */
package app.amount

import com.mayank.financerecords.BaseApplication

class ClearRecordsAction(private val fragment: AmountDialogFragment) : () -> Unit {

    override fun invoke() {
        clearRecords()
    }

    object NoOpAction : () -> Unit {
        override fun invoke() {
            // No-op
        }
    }

    private fun clearRecords() {
        (fragment.activity!!.application as BaseApplication).backupHelper().clearAndAddRecordsToTransaction(onComplete = NoOpAction)
        fragment.dismiss()
    }
}
