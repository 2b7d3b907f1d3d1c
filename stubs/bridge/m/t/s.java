package m.t;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import m.v.a.f;

/** Bridge: androidx.room.SharedSQLiteStatement; b() is its query. */
public abstract class s extends SharedSQLiteStatement {
    public s(RoomDatabase database) { super(database); }

    public abstract String b();

    @Override
    protected String createQuery() { return b(); }

    public f a() { return new f(acquire()); }

    public void c(f statement) { release(statement.statement); }
}
