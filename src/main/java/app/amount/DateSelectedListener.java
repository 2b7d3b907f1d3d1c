package app.amount;

import c.d.a.d.n.p;
import c.d.a.d.n.r;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import o.n.b.i;

public final class DateSelectedListener<S> implements r {

    public final AmountDialogFragment fragment;
    public final p picker;

    @Override
    public void a(Object obj) {
        // The selection argument is unused; the time is read back from the picker itself.
        Long selection = (Long) obj;
        Long time = (Long) this.picker.z0.j();
        // With no selection the fragment's date is left unchanged.
        if (time != null) {
            long millis = time.longValue();
            AmountDialogFragment amountDialogFragment = this.fragment;
            i.e("yyyy-MM-dd", "dateFormat");
            // Locale.US keeps the digits ASCII whatever the device locale, e.g. "2021-03-05"
            // instead of localised numerals.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // The calendar uses the device's default time zone, so the formatted day follows that
            // zone.
            Calendar calendar = Calendar.getInstance();
            i.d(calendar, "Calendar.getInstance()");
            calendar.setTimeInMillis(millis);
            String format = formatter.format(calendar.getTime());
            i.d(format, "formatter.format(calendar.time)");
            amountDialogFragment.setDate(format);
        }
    }

    public DateSelectedListener(AmountDialogFragment amountDialogFragment, p MaterialDatePicker) {
        this.fragment = amountDialogFragment;
        this.picker = MaterialDatePicker;
    }
}
