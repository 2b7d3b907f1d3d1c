/*
 * On a successful Google sign-in, hands the signed-in account to the activity's BackupHelper
 * through setNewGoogleAccount, then stops the screen's progress bar.
 */
package app.backup.tasks;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mayank.financerecords.drivebackup.DriveBackupActivity;

public final class SignInSuccessListener<TResult> implements OnSuccessListener {
  public final DriveBackupActivity activity;

  @Override
  public void onSuccess(Object result) {
    GoogleSignInAccount account = (GoogleSignInAccount) result;
    // The task result is cast to GoogleSignInAccount; any other result type throws
    // ClassCastException here.
    activity.getBackupHelper().setNewGoogleAccount(account);
    activity.getBinding().progressBar.progressiveStop();
  }

  public SignInSuccessListener(DriveBackupActivity activity) {
    this.activity = activity;
  }
}
