/*
 * Supplies one DashboardFragment page per date string for a ViewPager2, and every page shares the
 * same user preferences.
 */
package app.main;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.dashboard.DashboardFragment;
import app.pref.UserPref;

import java.util.List;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PeriodPagerAdapter extends FragmentStateAdapter {
    /**
     * The page count comes from this list's size, and each page index reads the date at the same
     * index.
     */
    public List<String> dates;
    public final UserPref userPref;

    public PeriodPagerAdapter(FragmentActivity fragmentActivity, List<String> dates, UserPref userPref) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(dates, "list");
        Intrinsics.checkNotNullParameter(userPref, "userPref");
        this.dates = dates;
        this.userPref = userPref;
    }

    @Override
    public int getItemCount() {
        return this.dates.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Each page is the dashboard of one period, given the preferences and a date in it.
        DashboardFragment fragment = new DashboardFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("user_pref", this.userPref);
        // OpenDetailsFunction reads this "time" string back from the fragment's arguments and
        // throws if it is missing; "user_pref" goes in as a Parcelable.
        arguments.putString("time", this.dates.get(position));
        fragment.setArguments(arguments);
        return fragment;
    }
}
