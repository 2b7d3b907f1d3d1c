/*
 * A one-argument callback that takes a Boolean outcome. On true, it starts uploading all records
 * through the helper that owns the given UploadRecordsTask. On false it does nothing; either way
 * it returns Unit.
 */
package app.backup.tasks;

import com.mayank.financerecords.drivebackup.BackupHelper;
import com.mayank.financerecords.drivebackup.BackupHelper.UploadRecordsTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadTriggerLambda extends Lambda implements Function1 {
  public final UploadRecordsTask task;

  @Override
  public Object invoke(Object success) {
    if ((Boolean) success) {
      BackupHelper._access$uploadAllRecords(task.outerHelper);
    }
    return Unit.INSTANCE;
  }

  public UploadTriggerLambda(UploadRecordsTask task) {
    super(1);
    this.task = task;
  }
}
