/*
 * First step after the backup folder is created. It records the folder id with the helper's backup
 * ids and asks the Drive helper for the Category spreadsheet inside that folder.
 * CategorySheetSuccessListener continues the chain and CategorySheetFailureListener ends it.
 */
package app.backup.tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.mayank.financerecords.drivebackup.BackupHelper;
import com.mayank.financerecords.drivebackup.DriveServiceHelper;

import kotlin.jvm.functions.Function1;

public final class FolderCreatedListener<TResult> implements OnSuccessListener {
  public final BackupHelper helper;
  /**
   * Receives Boolean.TRUE or Boolean.FALSE from whichever later listener ends the chain. Every
   * path reached from here invokes it before finishOperation.
   */
  public final Function1 onDone;

  @Override
  public void onSuccess(Object result) {
    String folderId = (String) result;
    BackupHelper._access$getMBackupFileIds$p(helper).setFolderFinanceRecords(folderId);
    DriveServiceHelper driveService = helper.driveServiceHelper;
    if (driveService != null) {
      Task task = driveService.createSpreadsheet("Category (Don't Edit or Delete)", folderId);
      if (task != null) {
        Task successTask = task.addOnSuccessListener(new CategorySheetSuccessListener(this, folderId));
        if (successTask != null) {
          successTask.addOnFailureListener(new CategorySheetFailureListener(this));
        }
      }
    }
  }

  public FolderCreatedListener(BackupHelper helper, Function1 onDone) {
    this.helper = helper;
    this.onDone = onDone;
  }
}
