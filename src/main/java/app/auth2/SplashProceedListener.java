package app.auth2;

import android.view.View;

import com.mayank.financerecords.splash.SplashActivity;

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
        SplashViewModel viewModel = (SplashViewModel) owner.activity.viewModelDelegate.getValue();
        c.d.a.d.a.w0(m.i.b.e.O(viewModel), null, null, new FirstRunTask(viewModel, null), 3, null);
        SplashActivity activity = owner.activity;
        // A delay of 0 opens the main activity at once, unlike the biometric path which waits 500
        // ms.
        c.d.a.d.a.w0(activity.coroutineScope, null, null, new GotoMainActivityTask(activity, 0L, null), 3, null);
    }

    public SplashProceedListener(SplashActivity.ProceedBinder owner) {
        this.owner = owner;
    }
}
