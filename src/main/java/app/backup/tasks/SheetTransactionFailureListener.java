/*
 * Ends the backup-setup chain when creating the Transaction spreadsheet fails. It reports false
 * through the folder listener's onDone, logs the exception and finishes the helper's operation.
 * The Category sheet id stored earlier stays set.
 */
package app.backup.tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class SheetTransactionFailureListener implements OnFailureListener {
  public final CategorySheetSuccessListener categoryListener;

  public SheetTransactionFailureListener(CategorySheetSuccessListener categoryListener) {
    this.categoryListener = categoryListener;
  }

  @Override
  public final void onFailure(Exception e) {
    categoryListener.folderListener.onDone.invoke(Boolean.FALSE);
    Log.e(categoryListener.folderListener.helper.getTAG(), "createSpreadsheet SHEET_TRANSACTION: failed", e);
    categoryListener.folderListener.helper.finishOperation();
  }
}
