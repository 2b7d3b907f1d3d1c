package app.category2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.text.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import m.t.g;
import m.t.j;
import m.t.k;
import m.t.o_2;
import m.t.q;
import m.t.s;
import m.v.a.f;

/**
 * Persists Category rows in category_table. The statements are built once here and reused by every
 * call.
 */
public final class CategoryDaoImpl implements CategoryDao {
    public final o_2 database;
public final k<Category> insertionAdapter;
public final j<Category> deletionAdapter;
public final s deleteAllStatement;
public final s resetSyncStatement;

public CategoryDaoImpl(o_2 database) {
    this.database = database;
    this.insertionAdapter =  new k<Category>(database) {

    public String b() {
      // nullif(?, 0) turns a categoryId of 0 into NULL, so a new category gets an id from the
      // table instead of being stored as id 0. REPLACE overwrites any existing row with the same
      // key.
      return "INSERT OR REPLACE INTO `category_table` (`name`,`type`,`color`,`categoryId`,`categorySynced`) VALUES (?,?,?,nullif(?, 0),?)";
    }

    @Override
    public void d(f statement, Category entity) {
        if (entity.name == null) {
          statement.C(1);
        } else {
          statement.p(1, entity.name);
        }
        if (entity.type == null) {
          statement.C(2);
        } else {
          statement.p(2, entity.type);
        }
        if (entity.color == null) {
          statement.C(3);
        } else {
          statement.p(3, entity.color);
        }
        // categoryId is bound as a plain number. A value of 0 becomes NULL through the nullif in
        // the SQL.
        statement.q(4, entity.categoryId);
        final int _tmp;
        // The boolean is stored as 1 or 0. The readers below map any nonzero value back to true.
        _tmp = entity.categorySynced ? 1 : 0;
        statement.q(5, _tmp);
    }
  };
    this.deletionAdapter =  new j<Category>(database) {

    public String b() {
      // Only categoryId is bound, so deletion matches on the id alone and ignores the other
      // fields.
      return "DELETE FROM `category_table` WHERE `categoryId` = ?";
    }

    @Override
    public void d(f statement, Category entity) {
        statement.q(1, entity.categoryId);
    }
  };
    this.deleteAllStatement = new s(database) {

    public String b() {
      final String _query = "DELETE FROM category_table";
      return _query;
    }
  };
    this.resetSyncStatement = new s(database) {

    public String b() {
      // The IN subquery matches every row that has a categoryId, so every category is flagged
      // unsynced.
      final String _query = "UPDATE category_table SET categorySynced = 0 WHERE categoryId IN(SELECT categoryId from category_table)";
      return _query;
    }
  };
  }

  @Override
  public Object insert(final Category category, final Continuation<? super Long> continuation) {
    return g.c(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The database is checked before the transaction opens. The transaction is committed only
        // if the insert succeeds, and the finally block always closes it.
        database.a();
        database.h();
        try {
          // Insert and read back the row id; the statement is released only when it is the shared one
          final f _stmt = insertionAdapter.a();
          final long _result;
          try {
            insertionAdapter.d(_stmt, category);
            // This returns the row id of the inserted or replaced row, which is the id assigned
            // when categoryId was 0.
            _result = _stmt.M();
          } catch (Throwable e) {
            // On failure the statement is handed back before the exception is rethrown, so the
            // next call can still acquire it.
            insertionAdapter.c(_stmt);
            throw e;
          }
          // The in-use flag is cleared only when the shared statement was used. A statement
          // created separately is simply dropped.
          if (_stmt == insertionAdapter.c) {
            insertionAdapter.a.set(false);
          }
          database.l();
          return _result;
        } finally {
          database.i();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Category category, final Continuation<? super Unit> continuation) {
    return g.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.a();
        database.h();
        try {
          // This deletes by id only. An id with no matching row deletes nothing and is not treated
          // as an error.
          deletionAdapter.e(category);
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.i();
        }
      }
    }, continuation);
  }

  @Override
  public Object setCategoriesSynced(final List<Integer> categoryIds,
      final Continuation<? super Unit> continuation) {
    return g.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is rebuilt on each call because the number of placeholders depends on the list
        // size.
        final StringBuilder _stringBuilder = StringHelper.newBuilder("UPDATE category_table SET categorySynced = 1 WHERE categoryId IN(");
        final int _inputSize = categoryIds.size();
        // This adds one placeholder per id. For example, 3 ids give "?,?,?".
        m.t.w.c_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final f _stmt = database.c(_sql);
        int _argIndex = 1;
        for (Integer _item : categoryIds) {
          // A null id is bound as NULL. It matches no row, because "= NULL" is never true in SQL.
          if (_item == null) {
            _stmt.C(_argIndex);
          } else {
            _stmt.q(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is prepared and bound outside the transaction. Only its execution is
        // inside it.
        database.a();
        database.h();
        try {
          _stmt.u();
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.i();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllCategories(final Continuation<? super Unit> continuation) {
    return g.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final f _stmt = deleteAllStatement.a();
        database.a();
        database.h();
        try {
          _stmt.u();
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.i();
          // The shared statement is released after the transaction ends, even if execution threw.
          deleteAllStatement.c(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object resetSyncToFalse(final Continuation<? super Unit> continuation) {
    return g.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final f _stmt = resetSyncStatement.a();
        database.a();
        database.h();
        try {
          _stmt.u();
          database.l();
          return Unit.INSTANCE;
        } finally {
          database.i();
          resetSyncStatement.c(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getUnsyncedCategories(final Continuation<? super List<Category>> continuation) {
    final String _sql = "SELECT * FROM category_table WHERE categorySynced = 0";
    // The query takes no arguments, so the statement is built with a capacity of 0.
    final q _statement = q.e(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return g.b(database, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = m.t.w.b.a(database, _statement, false, null);
        try {
          final int _cursorIndexOfName = m.s.a.C(_cursor, "name");
          final int _cursorIndexOfType = m.s.a.C(_cursor, "type");
          final int _cursorIndexOfColor = m.s.a.C(_cursor, "color");
          final int _cursorIndexOfCategoryId = m.s.a.C(_cursor, "categoryId");
          final int _cursorIndexOfCategorySynced = m.s.a.C(_cursor, "categorySynced");
          // The list is sized to the row count up front. A table with no unsynced rows returns an
          // empty list, never null.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final int _tmpCategoryId;
            // The id column is read with getInt, so a NULL id would read as 0.
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final boolean _tmpCategorySynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCategorySynced);
            _tmpCategorySynced = _tmp != 0;
            _item = new Category(_tmpName,_tmpType,_tmpColor,_tmpCategoryId,_tmpCategorySynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released once the query finishes, because each call creates its own.
          _statement.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCategoryById(final int categoryID, final Continuation<? super Category> continuation) {
    final String _sql = "SELECT * FROM category_table WHERE categoryId=?";
    final q _statement = q.e(_sql, 1);
    int _argIndex = 1;
    _statement.q(_argIndex, categoryID);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return g.b(database, false, _cancellationSignal, new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        final Cursor _cursor = m.t.w.b.a(database, _statement, false, null);
        try {
          final int _cursorIndexOfName = m.s.a.C(_cursor, "name");
          final int _cursorIndexOfType = m.s.a.C(_cursor, "type");
          final int _cursorIndexOfColor = m.s.a.C(_cursor, "color");
          final int _cursorIndexOfCategoryId = m.s.a.C(_cursor, "categoryId");
          final int _cursorIndexOfCategorySynced = m.s.a.C(_cursor, "categorySynced");
          final Category _result;
          // Only the first row is used. If no row has this id, the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final boolean _tmpCategorySynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCategorySynced);
            _tmpCategorySynced = _tmp != 0;
            _result = new Category(_tmpName,_tmpType,_tmpColor,_tmpCategoryId,_tmpCategorySynced);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.g();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Category>> observeAllCategories() {
    final String _sql = "SELECT * FROM category_table ORDER BY name ASC";
    final q _statement = q.e(_sql, 0);
    // The result is re-queried whenever category_table changes, and rows are ordered by name.
    return g.a(database, false, new String[] {"category_table"}, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = m.t.w.b.a(database, _statement, false, null);
        try {
          final int _cursorIndexOfName = m.s.a.C(_cursor, "name");
          final int _cursorIndexOfType = m.s.a.C(_cursor, "type");
          final int _cursorIndexOfColor = m.s.a.C(_cursor, "color");
          final int _cursorIndexOfCategoryId = m.s.a.C(_cursor, "categoryId");
          final int _cursorIndexOfCategorySynced = m.s.a.C(_cursor, "categorySynced");
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final boolean _tmpCategorySynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCategorySynced);
            _tmpCategorySynced = _tmp != 0;
            _item = new Category(_tmpName,_tmpType,_tmpColor,_tmpCategoryId,_tmpCategorySynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is not released here because every re-query reuses it. It is released in
          // finalize instead.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.g();
      }
    });
  }

  @Override
  public Category getCategoryByName(final String categoryName) {
    final String _sql = "SELECT * FROM category_table WHERE name=?";
    final q _statement = q.e(_sql, 1);
    int _argIndex = 1;
    _statement.p(_argIndex, categoryName);
    // This is the database check done before the query runs on the caller's thread.
    database.b();
    final Category _result;
    final Cursor _cursor = m.t.w.b.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = m.s.a.C(_cursor, "name");
      final int _cursorIndexOfType = m.s.a.C(_cursor, "type");
      final int _cursorIndexOfColor = m.s.a.C(_cursor, "color");
      final int _cursorIndexOfCategoryId = m.s.a.C(_cursor, "categoryId");
      final int _cursorIndexOfCategorySynced = m.s.a.C(_cursor, "categorySynced");
      // If several rows share the name, only the first one returned is used. No match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final boolean _tmpCategorySynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategorySynced);
        _tmpCategorySynced = _tmp != 0;
        _result = new Category(_tmpName,_tmpType,_tmpColor,_tmpCategoryId,_tmpCategorySynced);
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
      _statement.g();
    }
    return _result;
  }
}
