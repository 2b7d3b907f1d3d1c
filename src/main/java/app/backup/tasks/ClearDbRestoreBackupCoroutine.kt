/*
 * A suspend lambda, reached through the nested owner's callback chain, that marks the restore
 * backup as unavailable.
 */
package app.backup.tasks

import kotlinx.coroutines.CoroutineScope

class ClearDbRestoreBackupCoroutine(private val owner: BackupCreateLambdaNested) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the call goes straight to invokeSuspend.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        owner.callback.outerTask.outerHelper.userPrefRepository.setRestoreBackupAvailable(false)
    }
}
