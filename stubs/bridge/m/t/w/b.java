package m.t.w;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import m.t.q;

/** Bridge: androidx.room.util.DBUtil under the name the DAOs use. */
public final class b {
    private b() {}

    public static Cursor a(RoomDatabase db, q query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }
}
