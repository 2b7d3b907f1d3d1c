/*
 * Labels each period tab with the date it stands for, formatted for the user's chosen period. The
 * date at each position is stored as the tab's tag and parsed as yyyy-MM-dd. It is then
 * reformatted as a day, a month or a year, depending on userPref.period.
 */
package app.main;

import app.pref.UserPref;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mayank.financerecords.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PeriodTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final List dates;
    public final UserPref userPref;

    /**
     * The activity argument is not stored.
     */
    public PeriodTabConfigurator(UserPref userPref, MainActivity mainActivity, List dates) {
        this.userPref = userPref;
        this.dates = dates;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        try {
            SimpleDateFormat targetFormat;
            Intrinsics.checkNotNullParameter(tab, "tab");
            tab.setTag(this.dates.get(position));
            String period = this.userPref.period;
            String date = (String) this.dates.get(position);
            Intrinsics.checkNotNullParameter(period, "period");
            Intrinsics.checkNotNullParameter(date, "date");
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // "%Y-%m-%d" shows day, short month name and year; "%Y-%m" shows full month name and
            // year; any other value shows only the year.
            if (Intrinsics.areEqual(period, "%Y-%m-%d")) {
                targetFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            } else if (Intrinsics.areEqual(period, "%Y-%m")) {
                targetFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
            } else {
                targetFormat = new SimpleDateFormat("yyyy", Locale.US);
            }
            // Every date string must use yyyy-MM-dd even for monthly or yearly periods; a string
            // that cannot be parsed raises ParseException, which the catch passes on unchanged.
            Date parsedDate = originalFormat.parse(date);
            Intrinsics.checkNotNull(parsedDate);
            String label = targetFormat.format(parsedDate);
            Intrinsics.checkNotNullExpressionValue(label, "targetFormat.format(originalFormat.parse(date)!!)");
            tab.setText(label);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ParseException without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler treats the throw as unchecked
        // while the exception keeps its real type at run time.
        throw (T) thrown;
    }
}
