/*
 * Handles a successful app update check by starting a flexible in-app update through MainActivity
 * when one is available and allowed.
 */
package app.main;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.mayank.financerecords.MainActivity;

public final class UpdateCheckListener<ResultT> implements OnSuccessListener {
    public final MainActivity activity;

    public UpdateCheckListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        // Both conditions must hold, so an available update that allows only the immediate type
        // starts nothing, and neither does an update already in progress.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // mask 28: the last three arguments take their default values
            MainActivity.startUpdate(this.activity, true, info, false, 0, 0, 28);
        }
    }
}
