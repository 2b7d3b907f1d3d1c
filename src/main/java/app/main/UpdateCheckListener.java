package app.main;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.mayank.financerecords.MainActivity;

public final class UpdateCheckListener<ResultT> implements OnSuccessListener {
    public final MainActivity activity;

    public UpdateCheckListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The success result is cast unchecked, so a value of any other type fails here with
        // ClassCastException.
        AppUpdateInfo info = (AppUpdateInfo) obj;
        // 2: an update is available; 0: the flexible update type
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
            // mask 28: the last three arguments take their default values
            MainActivity.startUpdate(this.activity, true, info, false, 0, 0, 28);
        }
    }
}
