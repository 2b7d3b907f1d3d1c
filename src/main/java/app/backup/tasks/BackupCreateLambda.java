/*
 * A no-argument callback that starts ClearAllSheetsCoroutine in the coroutine scope of the
 * BackupHelper that owns the given BackupCreateTask, then returns Unit at once without waiting for
 * the coroutine.
 */
package app.backup.tasks;

import app.support.common.util.CoroutineHelpers;
import com.mayank.financerecords.drivebackup.BackupHelper.BackupCreateTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackupCreateLambda extends Lambda implements Function0 {
  public final BackupCreateTask task;

  @Override
  public Object invoke() {
    CoroutineHelpers.launch(task.outerHelper.coroutineScope, null, null, new ClearAllSheetsCoroutine(this), 3, null);
    return Unit.INSTANCE;
  }

  public BackupCreateLambda(BackupCreateTask task) {
    super(0);
    this.task = task;
  }
}
