package app.main;

import android.content.Intent;

import com.mayank.financerecords.MainActivity;
import com.mayank.financerecords.drivebackup.DriveBackupActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DriveBackupObserver<T> implements Observer {
    public final MainActivity.BackupCheck listener;

    public DriveBackupObserver(MainActivity.BackupCheck listener2) {
        this.listener = listener2;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Only a true value opens the backup screen; false is ignored and a null value fails the
        // check above.
        if (bool.booleanValue()) {
            MainActivity.BackupCheck listener2 = this.listener;
            MainActivity mainActivity = listener2.activity;
            mainActivity.getClass();
            Intent intent = new Intent(mainActivity.getApplicationContext(), DriveBackupActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            mainActivity.startActivity(intent);
        }
    }
}
