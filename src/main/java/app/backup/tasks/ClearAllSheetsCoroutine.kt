/*
 * A suspend lambda that marks the restore backup as unavailable for its BackupCreateLambda owner.
 */
package app.backup.tasks

import kotlinx.coroutines.CoroutineScope

class ClearAllSheetsCoroutine(private val owner: BackupCreateLambda) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the instance can be passed wherever a suspend CoroutineScope lambda is
     * expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        owner.task.outerHelper.userPrefRepository.setRestoreBackupAvailable(
            false
        )
    }
}
