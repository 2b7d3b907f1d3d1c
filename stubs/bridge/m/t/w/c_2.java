package m.t.w;

import androidx.room.util.StringUtil;

/** Bridge: androidx.room.util.StringUtil under the name the DAOs use. */
public final class c_2 {
    private c_2() {}

    public static void a(StringBuilder builder, int count) { StringUtil.appendPlaceholders(builder, count); }
}
