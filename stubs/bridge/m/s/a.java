package m.s;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Bridge: androidx.room.util.CursorUtil under the name the DAOs use. */
public final class a {
    private a() {}

    public static int C(Cursor cursor, String column) { return CursorUtil.getColumnIndexOrThrow(cursor, column); }
}
