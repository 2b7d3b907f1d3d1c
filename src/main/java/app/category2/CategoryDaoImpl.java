/*
 * Maps Category objects to rows of category_table and back, and offers inserts, deletes, sync-flag
 * updates and reads. The adapters and shared statements are built once in the constructor and
 * reused by the methods. Each write runs through CoroutinesRoom.execute inside a transaction that
 * commits only after its statement succeeds. Reads turn each cursor row into a Category.
 * observeAllCategories returns a Flow that re-runs its query when category_table changes, while
 * getCategoryByName blocks on the caller's thread.
 */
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

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Every adapter, shared statement and query below runs against this database.
     */
    public final RoomDatabase database;
/**
 * Binds a Category's five fields in column order; only insert uses it.
 */
public final EntityInsertionAdapter<Category> insertionAdapter;
public final EntityDeletionOrUpdateAdapter<Category> deletionAdapter;
public final SharedSQLiteStatement deleteAllStatement;
public final SharedSQLiteStatement resetSyncStatement;

public CategoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter =  new EntityInsertionAdapter<Category>(database) {

    public String createQuery() {
      // Placeholders follow the order bound below: name, type, color, id, synced. nullif(?, 0)
      // turns an id of 0 into NULL so the database assigns one. For example, a Category with
      // categoryId 0 gets a fresh id, while categoryId 7 is written as 7 and, under OR REPLACE,
      // replaces any conflicting row.
      return "INSERT OR REPLACE INTO `category_table` (`name`,`type`,`color`,`categoryId`,`categorySynced`) VALUES (?,?,?,nullif(?, 0),?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Category entity) {
        // Each nullable string is bound as SQL NULL rather than handing null to bindString.
        if (entity.name == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.name);
        }
        if (entity.type == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.type);
        }
        if (entity.color == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.color);
        }
        // The id is bound unchanged; the zero case is handled by nullif in the SQL.
        statement.bindLong(4, entity.categoryId);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below map any
        // non-zero value back to true.
        _tmp = entity.categorySynced ? 1 : 0;
        statement.bindLong(5, _tmp);
    }
  };
    this.deletionAdapter =  new EntityDeletionOrUpdateAdapter<Category>(database) {

    public String createQuery() {
      // Only categoryId is matched, so the other fields of the passed Category play no part; an id
      // with no row deletes nothing.
      return "DELETE FROM `category_table` WHERE `categoryId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Category entity) {
        statement.bindLong(1, entity.categoryId);
    }
  };
    // Shared statements are acquired and released around each call, so one compiled statement is
    // reused across calls.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {

    public String createQuery() {
      final String _query = "DELETE FROM category_table";
      return _query;
    }
  };
    this.resetSyncStatement = new SharedSQLiteStatement(database) {

    public String createQuery() {
      // Marks rows as not synced so that getUnsyncedCategories returns them again.
      final String _query = "UPDATE category_table SET categorySynced = 0 WHERE categoryId IN(SELECT categoryId from category_table)";
      return _query;
    }
  };
  }

  @Override
  public Object insert(final Category category, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Throws if this ever runs on the main thread.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // Inserts and reads back the row id of the inserted or replaced row, which is the id
          // assigned when categoryId was 0.
          final long _result = insertionAdapter.insertAndReturnId(category);
          // Without this call, endTransaction in the finally block rolls back, so an exception
          // from the insert leaves the table unchanged.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Category category, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          deletionAdapter.handle(category);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object setCategoriesSynced(final List<Integer> categoryIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringHelper.newBuilder("UPDATE category_table SET categorySynced = 1 WHERE categoryId IN(");
        final int _inputSize = categoryIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : categoryIds) {
          // A null element is bound as SQL NULL, which an IN test never matches, so it updates no
          // row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding happens before the transaction; only the execution runs inside it.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllCategories(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object resetSyncToFalse(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = resetSyncStatement.acquire();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          resetSyncStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getUnsyncedCategories(final Continuation<? super List<Category>> continuation) {
    final String _sql = "SELECT * FROM category_table WHERE categorySynced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop; a missing column throws
          // here.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategorySynced = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySynced");
          // getCount pre-sizes the list to the number of rows.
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
            // Any non-zero stored value reads as synced.
            _tmpCategorySynced = _tmp != 0;
            _item = new Category(_tmpName,_tmpType,_tmpColor,_tmpCategoryId,_tmpCategorySynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query was acquired for this call alone, so it is released once the cursor is done.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCategoryById(final int categoryId, final Continuation<? super Category> continuation) {
    final String _sql = "SELECT * FROM category_table WHERE categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategorySynced = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySynced");
          final Category _result;
          // moveToFirst returns false on an empty cursor, which leads to the null result below.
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
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Category>> observeAllCategories() {
    final String _sql = "SELECT * FROM category_table ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"category_table"}, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategorySynced = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySynced");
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
          // Only the cursor is closed per run; the statement stays live for the next emission.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Category getCategoryByName(final String categoryName) {
    final String _sql = "SELECT * FROM category_table WHERE name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryName);
    database.assertNotSuspendingTransaction();
    final Category _result;
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategorySynced = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySynced");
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
      _statement.release();
    }
    return _result;
  }
}
