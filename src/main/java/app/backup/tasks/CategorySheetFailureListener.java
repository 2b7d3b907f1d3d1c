/*
 * Ends the backup-setup chain when creating the Category spreadsheet fails. It reports false
 * through the folder listener's onDone, logs the exception under the helper's tag, then closes the
 * helper's operation.
 */
package app.backup.tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Reports failure when the category sheet cannot be created.
 */
public final class CategorySheetFailureListener implements OnFailureListener {
  public final FolderCreatedListener folderListener;

  public CategorySheetFailureListener(FolderCreatedListener folderListener) {
    this.folderListener = folderListener;
  }

  @Override
  public final void onFailure(Exception e) {
    folderListener.onDone.invoke(Boolean.FALSE);
    Log.e(folderListener.helper.getTAG(), "createSpreadsheet SHEET_CATEGORY: failed", e);
    folderListener.helper.finishOperation();
  }
}
