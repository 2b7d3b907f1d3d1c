/*
 * Handles clicks on a DriveBackupActivity's controls by kind. Kind 0 leaves the screen, kind 1
 * starts sign-in, kind 2 asks the view model to clear the database and restore a backup, and kind
 * 3 asks it to clear all sheets. Kinds 2 and 3 show a long toast as soon as the view-model call
 * returns.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.mayank.financerecords.drivebackup.DriveBackupActivity;

public final class DriveBackupClickListener implements View.OnClickListener {

    public final int kind;
    public final Object activity;

    public DriveBackupClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // When a restore is available the activity only finishes. Otherwise it moves on to
                // the main activity through the activity's access helper.
                if (((DriveBackupActivity) activity).isRestoreAvailable()) {
                    ((DriveBackupActivity) activity).finish();
                    break;
                } else {
                    DriveBackupActivity._access$gotoMainActivity((DriveBackupActivity) activity);
                    break;
                }
            }
            case 1: {
                // Sign-in goes through a static helper that takes the activity, because the
                // listener is a separate class.
                DriveBackupActivity._access$requestSignIn((DriveBackupActivity) activity);
                break;
            }
            case 2: {
                ((DriveBackupActivity) activity).getViewModel().clearDbAndRestoreBackup();
                Toast.makeText(((DriveBackupActivity) activity).getApplicationContext(), "Restoring...", Toast.LENGTH_LONG).show();
                break;
            }
            case 3: {
                ((DriveBackupActivity) activity).getViewModel().clearAllSheets();
                Toast.makeText(((DriveBackupActivity) activity).getApplicationContext(), "Deleting backup...", Toast.LENGTH_LONG).show();
                break;
            }
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}
