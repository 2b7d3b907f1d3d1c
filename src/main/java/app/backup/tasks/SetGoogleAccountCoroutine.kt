package app.backup.tasks

import com.mayank.financerecords.drivebackup.BackupHelper

/**
 *  Stores [enable] in the user preferences
 */
internal suspend fun BackupHelper.setNewGoogleAccount(enable: Boolean) {
    // Only the restore-available flag is written. Nothing else about the account changes here.
    userPrefRepository.setRestoreBackupAvailable(enable)
}
