/*
 * Clears the category sync flags through the DAO, may re-add the owner's records to category, then
 * reports sync completion and finishes the outer task.
 */
package app.backup.tasks

import android.util.Log
import com.mayank.financerecords.drivebackup.BackupHelper

class ClearAndAddCategoryCoroutine(private val owner: BackupHelper.ClearAndAddCategoryTask.Callback) {
    suspend fun invokeSuspend() {
        owner.outerTask.outerHelper.repository.categoryRepository.categoryDao.resetSyncToFalse()

        Log.e(owner.outerTask.outerHelper.TAG, "sheetCategory: resetSyncToFalse")
        // The reset always runs first, so re-added records start from unsynced flags.
        if (owner.outerTask.addRecords) {
            owner.outerTask.outerHelper.addRecordsToCategory()
        }
        // Sync completion is reported before onFinished(), whether or not records were re-added.
        owner.outerTask.outerHelper.notifySyncDone()
        owner.outerTask.onFinished()
    }
}
