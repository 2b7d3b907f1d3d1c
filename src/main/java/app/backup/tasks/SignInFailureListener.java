/*
 * Handles a failed Google sign-in on the Drive backup screen. It logs the error with the
 * unable_to_sign_in message, shows that same message as a short toast and stops the screen's
 * progress bar.
 */
package app.backup.tasks;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.mayank.financerecords.R;
import com.mayank.financerecords.drivebackup.DriveBackupActivity;

public final class SignInFailureListener implements OnFailureListener {
  public final DriveBackupActivity activity;

  public SignInFailureListener(DriveBackupActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(Exception e) {
    Log.e(activity.getTAG(), activity.getString(R.string.unable_to_sign_in), e);
    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_sign_in), Toast.LENGTH_SHORT).show();
    activity.getBinding().progressBar.progressiveStop();
  }
}
