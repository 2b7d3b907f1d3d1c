package m.v.a;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Bridge: androidx.sqlite.db.SupportSQLiteStatement under the name the DAOs use; each call is handed on. */
public final class f {
    public final SupportSQLiteStatement statement;

    public f(SupportSQLiteStatement statement) { this.statement = statement; }

    public void C(int index) { statement.bindNull(index); }

    public void F(int index, double value) { statement.bindDouble(index, value); }

    public void p(int index, String value) { statement.bindString(index, value); }

    public void q(int index, long value) { statement.bindLong(index, value); }

    public long M() { return statement.executeInsert(); }

    public int u() { return statement.executeUpdateDelete(); }
}
