/*
 * Marks the categories named by the owner's records as synced in the category DAO, logs the step,
 * then reports sync completion through the outer helper.
 */
package app.backup.tasks

import android.util.Log
import com.mayank.financerecords.drivebackup.BackupHelper

class AddRecordsToCategoryCoroutine(private val owner: BackupHelper.AddRecordsToCategoryTask.Callback) {
    suspend fun invokeSuspend() {
        owner.outerTask.outerHelper.repository.categoryRepository.categoryDao.setCategoriesSynced(owner.records.map { it.categoryId })
        Log.e(owner.outerTask.outerHelper.TAG, "addRecordsToCategory setRecordsToSynced ")
        owner.outerTask.outerHelper.notifySyncDone()
    }
}
