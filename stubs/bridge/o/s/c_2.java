package o.s;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

/** Bridge: kotlin.text.StringsKt under the name the code uses; l(..) is split with its defaults. */
public final class c_2 {
    private c_2() {}

    @SuppressWarnings("deprecation")
    public static String a(String text, Locale locale) { return StringsKt.capitalize(text, locale); }

    public static List<String> l(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int defaultsMask) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
