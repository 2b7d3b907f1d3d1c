package app.backup.tasks

class ClearAllSheetsCoroutine(private val owner: BackupCreateLambda) {
    suspend fun invokeSuspend() {
        // Clears the restore-available flag, so no backup is offered for restore.
        owner.outer.outerHelper.userPrefRepository.setRestoreBackupAvailable(
            false
        )
    }
}
