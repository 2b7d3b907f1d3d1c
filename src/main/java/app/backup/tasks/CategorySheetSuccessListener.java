/*
 * Second step in creating the backup files. Once the Category spreadsheet exists, it stores that
 * sheet id with the helper's backup ids. It then requests the Transaction spreadsheet in the same
 * folder and hands that request to the transaction-sheet listeners.
 */
package app.backup.tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.mayank.financerecords.drivebackup.BackupHelper;
import com.mayank.financerecords.drivebackup.DriveServiceHelper;

public final class CategorySheetSuccessListener<TResult> implements OnSuccessListener {
  public final FolderCreatedListener folderListener;
  public final String folderId;

  @Override
  public void onSuccess(Object result) {
    String sheetId = (String) result;
    BackupHelper._access$getMBackupFileIds$p(folderListener.helper).setSheetCategory(sheetId);
    DriveServiceHelper driveService = folderListener.helper.driveServiceHelper;
    if (driveService != null) {
      // The folderId kept from FolderCreatedListener puts the second sheet beside the first. If
      // driveServiceHelper or the returned task is null, the chain stops here and no callback
      // runs.
      Task task = driveService.createSpreadsheet("Transaction (Don't Edit or Delete)", folderId);
      if (task != null) {
        Task successTask = task.addOnSuccessListener(new SheetTransactionSuccessListener(this));
        if (successTask != null) {
          // addOnSuccessListener returns the same Task, so the failure listener is registered on
          // the spreadsheet request itself.
          successTask.addOnFailureListener(new SheetTransactionFailureListener(this));
        }
      }
    }
  }

  public CategorySheetSuccessListener(FolderCreatedListener folderListener, String folderId) {
    this.folderListener = folderListener;
    this.folderId = folderId;
  }
}
