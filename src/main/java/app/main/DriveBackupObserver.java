/*
 * Watches a Boolean that says whether a restore is available and, when it is true, opens the Drive
 * backup screen from the main activity held by the given BackupCheck.
 */
package app.main;

import android.content.Intent;

import com.mayank.financerecords.MainActivity;
import com.mayank.financerecords.drivebackup.DriveBackupActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DriveBackupObserver<T> implements Observer {
    public final MainActivity.BackupCheck listener;

    public DriveBackupObserver(MainActivity.BackupCheck listener) {
        this.listener = listener;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean restoreAvailable = (Boolean) value;
        // A null value throws NullPointerException here; false does nothing.
        Intrinsics.checkNotNullExpressionValue(restoreAvailable, "it");
        if (restoreAvailable.booleanValue()) {
            MainActivity mainActivity = this.listener.activity;
            mainActivity.getClass();
            Intent intent = new Intent(mainActivity.getApplicationContext(), DriveBackupActivity.class);
            // These flags clear the existing task, so the backup screen starts as the only
            // activity and Back cannot return to the main screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainActivity.startActivity(intent);
        }
    }
}
