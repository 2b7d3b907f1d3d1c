package m.t;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import m.v.a.f;

/** Bridge: androidx.room.EntityDeletionOrUpdateAdapter; b() is its query, d() binds, e() runs it. */
public abstract class j<T> extends EntityDeletionOrUpdateAdapter<T> {
    public j(RoomDatabase database) { super(database); }

    public abstract String b();

    public abstract void d(f statement, T entity);

    @Override
    protected String createQuery() { return b(); }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) { d(new f(statement), entity); }

    public int e(T entity) { return handle(entity); }
}
