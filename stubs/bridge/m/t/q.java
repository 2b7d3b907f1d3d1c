package m.t;

import androidx.room.RoomSQLiteQuery;

/** Bridge: androidx.room.RoomSQLiteQuery under the name the DAOs use; each call is handed on. */
public final class q {
    public final RoomSQLiteQuery query;

    private q(RoomSQLiteQuery query) { this.query = query; }

    public static q e(String sql, int argumentCount) { return new q(RoomSQLiteQuery.acquire(sql, argumentCount)); }

    public void C(int index) { query.bindNull(index); }

    public void p(int index, String value) { query.bindString(index, value); }

    public void q(int index, long value) { query.bindLong(index, value); }

    public void g() { query.release(); }
}
