/*
 * Turns the preferences flow into lifecycle-aware LiveData and passes both actions straight
 * through to BackupHelper, which does the work. The nested Factory carries both dependencies so a
 * ViewModelProvider can build the model with them.
 */
package com.mayank.financerecords.drivebackup

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.pref.UserPreferencesRepository

/**
 * The backup screen's actions on the backup helper, and whether a backup waits to be restored.
 */
class DriveBackupViewModel(
    private val backupHelper: BackupHelper,
    userPrefRepository: UserPreferencesRepository
) : ViewModel() {

    /**
     * asLiveData collects the flow only while an observer is active, and stays unset until the
     * flow first emits.
     */
    val restoreAvailable: LiveData<Boolean> = userPrefRepository.isRestoreAvailableFlow.asLiveData()

    fun clearDbAndRestoreBackup() = backupHelper.clearDbAndRestoreBackup()

    fun clearAllSheets() = backupHelper.clearAllSheets()

    class Factory(
        private val backupHelper: BackupHelper,
        private val userPrefRepository: UserPreferencesRepository
    ) : ViewModelProvider.Factory {
        // The cast is unchecked: this factory returns a DriveBackupViewModel whatever class is
        // asked for.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DriveBackupViewModel(backupHelper, userPrefRepository) as T
    }
}
