/*
 * Marks the transactions named by the owner's records as synced in the transaction DAO, logs the
 * step, then reports sync completion through the outer helper.
 */
package app.backup.tasks

import android.util.Log
import com.mayank.financerecords.drivebackup.BackupHelper

class AddRecordsToTransactionCoroutine(private val owner: BackupHelper.AddRecordsToTransactionTask.Callback) {
    suspend fun invokeSuspend() {
        owner.outerTask.outerHelper.repository.transactionRepository.transactionDao.setTransactionsSynced(
            owner.records.map { it.transactionId })
        Log.e(owner.outerTask.outerHelper.TAG, "addRecordsToTransaction setRecordsToSynced ")
        // Runs only after the DAO update returns, so the synced flags are already written.
        owner.outerTask.outerHelper.notifySyncDone()
    }
}
