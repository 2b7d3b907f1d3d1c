/*
 * Maps the checked period radio button to a date pattern and stores it through the fragment's view
 * model: daily is "%Y-%m-%d", monthly is "%Y-%m" and yearly is "%Y".
 */
package app.options;

import android.widget.RadioGroup;

import com.mayank.financerecords.R;

public final class PeriodCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final OptionsDialog fragment;

    public PeriodCheckedListener(OptionsDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.radio_daily:
                fragment.getViewModel().setPeriod("%Y-%m-%d");
                break;
            case R.id.radio_monthly:
                fragment.getViewModel().setPeriod("%Y-%m");
                break;
            case R.id.radio_yearly:
                fragment.getViewModel().setPeriod("%Y");
                break;
            // Any other id keeps the stored period, but the fragment is still refreshed below.
            default:
                break;
        }
        fragment.refreshView();
    }
}
