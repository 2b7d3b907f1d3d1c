package app.auth2;

import android.view.View;

import app.support.common.util.CoroutineHelpers;

import com.mayank.financerecords.splash.SplashActivity;
import androidx.lifecycle.ViewModelKt;

/**
 * Handles the Proceed Button click event
 */
public final class SplashProceedListener implements View.OnClickListener {
    public final SplashActivity.ProceedBinder owner;

    /**
     * On a click, runs the first-run task of the view model and opens the main activity without delay
     * @param view the View that got clicked
     */
    @Override
    public final void onClick(View view) {
        // Both tasks are launched independently, so the first-run task is not awaited before the
        // main activity opens.
        SplashViewModel viewModel = owner.activity.viewModelDelegate.getValue();
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new FirstRunTask(viewModel), 3, null);
        SplashActivity activity = owner.activity;
        // A delay of 0 opens the main activity at once, unlike the biometric path which waits 500
        // ms.
        CoroutineHelpers.launch(activity.coroutineScope, null, null, new GotoMainActivityTask(activity, 0L), 3, null);
    }

    public SplashProceedListener(SplashActivity.ProceedBinder owner) {
        this.owner = owner;
    }
}
