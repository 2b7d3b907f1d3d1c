/*
 * Last step of the backup-setup chain. It stores the Transaction spreadsheet's id with the
 * helper's backup ids, reports true through the folder listener's onDone, then finishes the
 * helper's operation.
 */
package app.backup.tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.mayank.financerecords.drivebackup.BackupHelper;

public final class SheetTransactionSuccessListener<TResult> implements OnSuccessListener {
  public final CategorySheetSuccessListener categoryListener;

  @Override
  public void onSuccess(Object result) {
    String sheetId = (String) result;
    // Storing the id first means onDone runs with the folder, Category and Transaction ids all
    // set.
    BackupHelper._access$getMBackupFileIds$p(categoryListener.folderListener.helper).setSheetTransaction(sheetId);
    categoryListener.folderListener.onDone.invoke(Boolean.TRUE);
    categoryListener.folderListener.helper.finishOperation();
  }

  public SheetTransactionSuccessListener(CategorySheetSuccessListener categoryListener) {
    this.categoryListener = categoryListener;
  }
}
