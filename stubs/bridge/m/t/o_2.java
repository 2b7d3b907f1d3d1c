package m.t;

import androidx.room.RoomDatabase;

import m.v.a.f;

/** Bridge: androidx.room.RoomDatabase under the name the DAOs use; each call is handed on. */
public abstract class o_2 extends RoomDatabase {
    public void a() { assertNotMainThread(); }

    public void b() { assertNotSuspendingTransaction(); }

    public f c(String sql) { return new f(compileStatement(sql)); }

    @SuppressWarnings("deprecation")
    public void h() { beginTransaction(); }

    @SuppressWarnings("deprecation")
    public void i() { endTransaction(); }

    @SuppressWarnings("deprecation")
    public void l() { setTransactionSuccessful(); }
}
