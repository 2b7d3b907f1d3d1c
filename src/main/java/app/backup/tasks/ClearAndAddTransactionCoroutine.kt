/*
 * Clears the transaction sync flags through the DAO, may re-add the owner's records to
 * transaction, then reports sync completion and finishes the outer task.
 */
package app.backup.tasks

import android.util.Log
import com.mayank.financerecords.drivebackup.BackupHelper

class ClearAndAddTransactionCoroutine(private val owner: BackupHelper.ClearAndAddTransactionTask.Callback) {
    suspend fun invokeSuspend() {
        owner.outerTask.outerHelper.repository.transactionRepository.transactionDao.resetSyncToFalse()
        Log.e(owner.outerTask.outerHelper.TAG, "sheetTransaction: resetSyncToFalse")
        // addRecords is read only after the reset, which runs on both paths.
        if (owner.outerTask.addRecords) {
            owner.outerTask.outerHelper.addRecordsToTransaction()
        }
        // Sync completion is reported before onFinished(), whether or not records were re-added.
        owner.outerTask.outerHelper.notifySyncDone()
        owner.outerTask.onFinished()
    }
}
