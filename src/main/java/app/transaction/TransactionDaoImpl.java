/*
 * Implements TransactionDao with Room over a single table, transaction_table, where each row holds
 * a transaction plus its category flattened into name, type, color, categoryId and categorySynced
 * columns. Writes go through an insertion adapter, a deletion adapter, three shared prepared
 * statements and one statement compiled per call, and each runs inside a database transaction
 * through CoroutinesRoom.execute. Observing reads return Flows that re-run their query whenever
 * transaction_table changes, while the unsynced query runs once as a suspending call.
 * getTotalAmount instead calls two blocking helpers four times on the caller's thread and combines
 * the sums into an Amounts.
 */
package app.transaction;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.dashboard2.Amounts;
import app.dashboard2.DashboardCategory;
import app.category2.Category;
import app.text.StringHelper;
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

public final class TransactionDaoImpl implements TransactionDao {
  /**
   * Room database that every query and write here goes through; the Flow queries also depend on
   * its invalidation tracking for transaction_table.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Transaction> __insertionAdapterOfTransaction;

  public final EntityDeletionOrUpdateAdapter<Transaction> __deletionAdapterOfTransaction;

  /**
   * Shared statements compile their SQL once and hand out one reusable statement, so each use must
   * acquire it and release it afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByCategory;

  public final SharedSQLiteStatement __preparedStmtOfResetSync;

  public TransactionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransaction = new EntityInsertionAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 10 follow the column list, and bind below must fill them in that
        // order. nullif turns a transactionId of 0 into NULL, so an entity carrying 0 is written
        // with a NULL id rather than 0. Any other id is written as given, and OR REPLACE replaces
        // an existing row that conflicts with it on a unique key.
        return "INSERT OR REPLACE INTO `transaction_table` (`date`,`amount`,`note`,`id`,`transactionSynced`,`name`,`type`,`color`,`categoryId`,`categorySynced`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Transaction entity) {
        // Nullable strings are bound as SQL NULL explicitly, so a missing date or note is stored
        // as NULL and read back as null.
        if (entity.date == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.date);
        }
        statement.bindDouble(2, entity.amount);
        if (entity.note == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.note);
        }
        statement.bindLong(4, entity.transactionId);
        // Booleans are stored as 1 or 0; the readers below turn any nonzero value back into true.
        statement.bindLong(5, entity.transactionSynced ? 1L : 0L);
        // The embedded category fills columns 6 to 10. With no category, all five are NULL, which
        // the readers below turn back into a null category.
        final Category category = entity.category;
        if (category != null) {
          if (category.name == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, category.name);
          }
          if (category.type == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, category.type);
          }
          if (category.color == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, category.color);
          }
          // categoryId is a primitive, so whenever a category is present a number is written, and
          // a category with id 0 stores 0, not NULL.
          statement.bindLong(9, category.categoryId);
          statement.bindLong(10, category.categorySynced ? 1L : 0L);
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
      }
    };
    this.__deletionAdapterOfTransaction = new EntityDeletionOrUpdateAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; no other field of the passed Transaction affects which row goes.
        return "DELETE FROM `transaction_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Transaction entity) {
        // A transactionId with no matching row deletes nothing and raises no error.
        statement.bindLong(1, entity.transactionId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transaction_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transaction_table WHERE categoryId=?";
        return _query;
      }
    };
    this.__preparedStmtOfResetSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery lists every id in the table, so every row with a non-null id is marked
        // unsynced again.
        final String _query = "UPDATE transaction_table SET transactionSynced = 0 WHERE id IN(SELECT id from transaction_table)";
        return _query;
      }
    };
  }

  @Override
  public Object delete(final Transaction transaction, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Work runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is
        // reached only when the statement succeeds, and endTransaction() runs in the finally block
        // even on exceptions.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __deletionAdapterOfTransaction.handle(transaction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared prepared statement is taken before the transaction and handed back through
        // release() in finally, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // Removes every row. The Flows below watch transaction_table, so they re-query and emit
          // empty results afterwards.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByCategoryId(final int categoryId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The category id is bound before the transaction starts. Rows stored without a category
        // have a NULL categoryId, never equal the bound value, and stay.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategory.acquire();
        _stmt.bindLong(1, categoryId);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByCategory.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setTransactionsSynced(final List<Integer> ids, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Builds the IN list with one placeholder per id. For ids [3, 7] the SQL ends in IN(?,?),
        // and 3 and 7 are bound to placeholders 1 and 2. Each id uses one bound variable, so the
        // list length is capped by SQLite's limit on variables.
        final StringBuilder _stringBuilder = StringHelper.newBuilder("UPDATE transaction_table SET transactionSynced = 1 WHERE id IN(");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The placeholder count changes with the list, so this statement is compiled on every call
        // instead of being a shared one.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null id is bound as NULL, which equals no row, so it marks nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // Ids that have no row are passed over without error; only existing rows get
          // transactionSynced = 1.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object resetSyncToFalse(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetSync.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetSync.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<java.util.List<DashboardCategory>> getDashboardCategories(final String dateFormat,
      final String date, final String type) {
    // strftime reduces the stored date and the given date to the same format. With %Y-%m, only
    // rows from the month of date and of the given type are summed and counted per categoryId. The
    // category columns are not aggregated, so SQLite takes their values from one row of each
    // group.
    final String _sql = "SELECT categoryId, name, type, color, categorySynced, sum(amount) as total_amount , COUNT(categoryId) as total_transaction_count FROM transaction_table WHERE strftime(?, date) = strftime(?, ?) AND type=? GROUP BY categoryId";
    // 4 is the placeholder count; dateFormat fills the first two because strftime is called with
    // it on both sides.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, dateFormat);
    _argIndex = 2;
    _statement.bindString(_argIndex, dateFormat);
    _argIndex = 3;
    _statement.bindString(_argIndex, date);
    _argIndex = 4;
    _statement.bindString(_argIndex, type);
    // false means the query is not wrapped in a transaction. The Flow runs call again each time
    // transaction_table is invalidated and emits the new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"transaction_table"}, new Callable<java.util.List<DashboardCategory>>() {
      @Override
      public java.util.List<DashboardCategory> call() throws Exception {
        // The same statement is reused on every re-run, so it is not released here but only in
        // finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCategorySynced = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySynced");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
          final int _cursorIndexOfTotalTransactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_transaction_count");
          final java.util.List<DashboardCategory> _result = new ArrayList<DashboardCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _tmpCategory;
            // A Category is built unless all five category columns are NULL. The group of rows
            // stored without a category therefore yields a DashboardCategory whose category is
            // null.
            if (! (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfCategorySynced))) {
              final int _tmpCategoryId;
              // The Android cursor reads a NULL integer as 0, so a category whose other columns
              // are set but whose id is NULL gets id 0.
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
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
              final boolean _tmpCategorySynced;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCategorySynced);
              _tmpCategorySynced = _tmp != 0;
              _tmpCategory = new Category(_tmpName,_tmpType,_tmpColor,_tmpCategoryId,_tmpCategorySynced);
            }  else  {
              _tmpCategory = null;
            }
            final float _tmpTotalAmount;
            _tmpTotalAmount = _cursor.getFloat(_cursorIndexOfTotalAmount);
            final int _tmpTotalTransactionCount;
            // COUNT(categoryId) skips NULL ids, so the group without a category reports a count of
            // 0 even when it holds rows, while its sum still covers them.
            _tmpTotalTransactionCount = _cursor.getInt(_cursorIndexOfTotalTransactionCount);
            final DashboardCategory _item;
            _item = new DashboardCategory(_tmpCategory,_tmpTotalAmount,_tmpTotalTransactionCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Runs when the callable is garbage collected, and only then returns the RoomSQLiteQuery
        // to Room's pool, once the Flow no longer holds it.
        _statement.release();
      }
    });
  }

  // Returns one stored date per period of the given strftime format.
  @Override
  public Flow<java.util.List<String>> getDates(final String dateFormat) {
    // date is a bare column under GROUP BY, so SQLite chooses which stored date of a period comes
    // back, and with no ORDER BY the list order is not fixed.
    final String _sql = "SELECT date FROM transaction_table group by strftime(?, date)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, dateFormat);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"transaction_table"}, new Callable<java.util.List<String>>() {
      @Override
      public java.util.List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final java.util.List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpElement;
            // Rows with a NULL date make strftime return NULL and fall into one group of their
            // own, which shows up here as a null element.
            if (_cursor.isNull(0)) {
              _tmpElement = null;
            } else {
              _tmpElement = _cursor.getString(0);
            }
            _result.add(_tmpElement);
          }
          return _result;
        } finally {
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
  public Flow<java.util.List<Transaction>> observeTransactions(final String dateFormat,
      final String date, final int categoryId) {
    // Emits one category's rows within the period of date, newest first. ORDER BY date sorts the
    // stored strings as text.
    final String _sql = "SELECT * FROM transaction_table WHERE strftime(?, date) = strftime(?, ?) AND categoryId=? ORDER BY date DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null dateFormat binds NULL to both strftime calls. strftime then returns NULL, the
    // equality is never true, and the Flow emits an empty list.
    if (dateFormat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFormat);
    }
    _argIndex = 2;
    if (dateFormat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFormat);
    }
    _argIndex = 3;
    _statement.bindString(_argIndex, date);
    _argIndex = 4;
    _statement.bindLong(_argIndex, categoryId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"transaction_table"}, new Callable<java.util.List<Transaction>>() {
      @Override
      public java.util.List<Transaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, because SELECT * gives no order that
          // the code relies on.
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTransactionSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionSynced");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategorySynced = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySynced");
          final java.util.List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final float _tmpAmount;
            // amount is read back as a float, whatever width it was bound with on insert.
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final int _tmpTransactionId;
            _tmpTransactionId = _cursor.getInt(_cursorIndexOfTransactionId);
            final boolean _tmpTransactionSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTransactionSynced);
            _tmpTransactionSynced = _tmp != 0;
            final Category _tmpCategory;
            // The category is rebuilt when at least one of its five columns is non-null. This
            // mirrors the insert adapter, which writes all five as NULL for a missing category.
            if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategorySynced))) {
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
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCategorySynced);
              _tmpCategorySynced = _tmp_1 != 0;
              _tmpCategory = new Category(_tmpName,_tmpType,_tmpColor,_tmpCategoryId,_tmpCategorySynced);
            }  else  {
              _tmpCategory = null;
            }
            final Transaction _item;
            _item = new Transaction(_tmpCategory,_tmpDate,_tmpAmount,_tmpNote,_tmpTransactionId,_tmpTransactionSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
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
  public Flow<String> observeTotal(final String dateFormat, final String date,
      final int categoryId) {
    // Unlike the other readers, this emits the sum as a String. With no matching rows sum is NULL,
    // so the Flow emits null.
    final String _sql = "SELECT sum(amount) FROM transaction_table WHERE strftime(?, date) = strftime(?, ?) AND categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (dateFormat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFormat);
    }
    _argIndex = 2;
    if (dateFormat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFormat);
    }
    _argIndex = 3;
    _statement.bindString(_argIndex, date);
    _argIndex = 4;
    _statement.bindLong(_argIndex, categoryId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"transaction_table"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // An aggregate query without GROUP BY always returns one row, so the else branch only
          // guards a cursor that has none.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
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
  public Object getUnsyncedTransactions(final Continuation<? super java.util.List<Transaction>> continuation) {
    final String _sql = "SELECT * FROM transaction_table WHERE transactionSynced = 0";
    // The query has no placeholders. transactionSynced = 0 leaves out rows marked 1 as well as
    // rows whose flag is NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A one-shot suspending read that is not wrapped in a transaction, unlike the writes above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<java.util.List<Transaction>>() {
      @Override
      public java.util.List<Transaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTransactionSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionSynced");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategorySynced = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySynced");
          final java.util.List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final int _tmpTransactionId;
            _tmpTransactionId = _cursor.getInt(_cursorIndexOfTransactionId);
            final boolean _tmpTransactionSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTransactionSynced);
            _tmpTransactionSynced = _tmp != 0;
            final Category _tmpCategory;
            // Uses the same null-category rule as observeTransactions.
            if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategorySynced))) {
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
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCategorySynced);
              _tmpCategorySynced = _tmp_1 != 0;
              _tmpCategory = new Category(_tmpName,_tmpType,_tmpColor,_tmpCategoryId,_tmpCategorySynced);
            }  else  {
              _tmpCategory = null;
            }
            final Transaction _item;
            _item = new Transaction(_tmpCategory,_tmpDate,_tmpAmount,_tmpNote,_tmpTransactionId,_tmpTransactionSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The read runs only once, so the statement is released right here instead of in a
          // finalize hook as the Flow queries do.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final Transaction transaction, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // The adapter binds the entity through its bind method and runs the INSERT OR REPLACE.
          // If that throws, setTransactionSuccessful is skipped and endTransaction rolls the write
          // back.
          __insertionAdapterOfTransaction.insert(transaction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The balance is cumulative income minus cumulative expenses up to the given period.
  @Override
  public Object getTotalAmount(final String dateFormat, final String date, final Continuation<? super Amounts> continuation) {
    // Both helpers block and run on the caller's thread, and the continuation is never used, so
    // this returns the Amounts directly instead of suspending. Only rows whose type is exactly
    // expenses or income are counted.
    float expense = getTotalForDate(dateFormat,date, "expenses");
    float income = getTotalForDate(dateFormat,date, "income");
    // For example, with income rows of 100 and 50 and one expense of 30, all in or before the
    // period, balance is 150 - 30 = 120. expense and income, by contrast, cover only the period
    // itself.
    float balance = getCumulativeTotal(dateFormat,date, "income") - getCumulativeTotal(dateFormat,date, "expenses");
    return new Amounts(expense,income,balance);
  }

  public float getCumulativeTotal(String format, String date, String type) {
    // The formatted strings are compared as text, so <= follows time order only for formats whose
    // fields run from the largest unit to the smallest, such as %Y-%m. With that format, a row
    // from an earlier month sorts below the given month.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT sum(amount) FROM transaction_table WHERE strftime(?, date) <= strftime(?, ?) AND type=?", 4);
    int _argIndex = 1;
    if (format == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, format);
    }
    _argIndex = 2;
    if (format == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, format);
    }
    _argIndex = 3;
    // date is null-checked here. A null date binds NULL, strftime yields NULL, no row matches, and
    // the result is 0.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    _statement.bindString(_argIndex, type);
    // Room checks that this blocking query is not issued from inside a suspending transaction,
    // since it runs directly on the current thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if (_cursor.moveToFirst()) {
        // sum returns NULL when no row matches, and the Android cursor reads NULL as 0, so an
        // empty period or type gives 0f.
        _result = _cursor.getFloat(0);
      } else  {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  public float getTotalForDate(String format, String date, String type) {
    // Same as getCumulativeTotal, but with = in place of <=, so only rows in the exact period of
    // date are summed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT sum(amount) FROM transaction_table WHERE strftime(?, date) = strftime(?, ?) AND type=?", 4);
    int _argIndex = 1;
    if (format == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, format);
    }
    _argIndex = 2;
    if (format == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, format);
    }
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    _statement.bindString(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      if (_cursor.moveToFirst()) {
        // As in getCumulativeTotal, a NULL sum from a period with no rows of this type is read as
        // 0.
        _result = _cursor.getFloat(0);
      } else  {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
