/*
 * Handles a failed folder creation. It reports false through onDone, logs the exception under the
 * helper's tag and finishes the helper's operation, so no spreadsheet request follows.
 */
package app.backup.tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.mayank.financerecords.drivebackup.BackupHelper;

import kotlin.jvm.functions.Function1;

public final class FolderFailureListener implements OnFailureListener {
  public final BackupHelper helper;
  public final Function1 onDone;

  public FolderFailureListener(BackupHelper helper, Function1 onDone) {
    this.helper = helper;
    this.onDone = onDone;
  }

  @Override
  public final void onFailure(Exception e) {
    onDone.invoke(Boolean.FALSE);
    Log.e(helper.getTAG(), "Unable to create folder.", e);
    helper.finishOperation();
  }
}
