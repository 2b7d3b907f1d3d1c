package m.t;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import m.v.a.f;

/**
 * Bridge: androidx.room.EntityInsertionAdapter; b() is its query, d() binds, a() takes the statement,
 * c(..) hands it back, and a.set(false) hands back the last one taken (the code's inlined release).
 */
public abstract class k<T> extends EntityInsertionAdapter<T> {
    public final Lock a = new Lock();
    public f c;

    public k(RoomDatabase database) { super(database); }

    public abstract String b();

    public abstract void d(f statement, T entity);

    @Override
    protected String createQuery() { return b(); }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) { d(new f(statement), entity); }

    public f a() { return c = new f(acquire()); }

    public void c(f statement) { release(statement.statement); }

    public final class Lock {
        public void set(boolean inUse) {
            if (!inUse) release(c.statement);
        }
    }
}
