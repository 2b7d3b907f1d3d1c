package app.backup.tasks

class ClearDbRestoreBackupCoroutine(private val owner: BackupCreateLambdaNested) {
    suspend fun invokeSuspend() {
        // Clears the restore-available flag, so no backup is offered for restore.
        owner.outer.outerTask.outerHelper.userPrefRepository.setRestoreBackupAvailable(false)
    }
}
