/*
 * A no-argument callback that launches ClearDbRestoreBackupCoroutine in the coroutine scope
 * reached through the restore callback's outer task and its helper. It passes itself so the
 * coroutine can reach that callback, then returns Unit at once.
 */
package app.backup.tasks;

import app.support.common.util.CoroutineHelpers;
import com.mayank.financerecords.drivebackup.BackupHelper.RestoreBackupTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackupCreateLambdaNested extends Lambda implements Function0 {
  public final RestoreBackupTask.Callback callback;

  @Override
  public Object invoke() {
    CoroutineHelpers.launch(callback.outerTask.outerHelper.coroutineScope, null, null, new ClearDbRestoreBackupCoroutine(this), 3, null);
    return Unit.INSTANCE;
  }

  public BackupCreateLambdaNested(RestoreBackupTask.Callback callback) {
    super(0);
    this.callback = callback;
  }
}
