/*
 * Turns the date confirmed in a Material date picker into a year-month-day string and passes it to
 * the amount dialog fragment through setDate.
 */
package app.amount;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DateSelectedListener implements MaterialPickerOnPositiveButtonClickListener<Long> {

    public final AmountDialogFragment fragment;
    public final MaterialDatePicker picker;

    @Override
    public void onPositiveButtonClick(Long selection) {
        // The selection is read back from the picker rather than taken from the callback argument,
        // and a null selection leaves the fragment unchanged.
        Long time = (Long) this.picker.getSelection();
        if (time != null) {
            long millis = time.longValue();
            Intrinsics.checkNotNullParameter("yyyy-MM-dd", "dateFormat");
            // The fixed Locale.US keeps the formatted text independent of the device locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // The picker's selection is midnight UTC of the chosen day
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The calendar's default zone does not matter, because only its instant is used and
            // the formatter renders that instant in UTC.
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
            calendar.setTimeInMillis(millis);
            String format = formatter.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(format, "formatter.format(calendar.time)");
            this.fragment.setDate(format);
        }
    }

    public DateSelectedListener(AmountDialogFragment fragment, MaterialDatePicker picker) {
        this.fragment = fragment;
        this.picker = picker;
    }
}
