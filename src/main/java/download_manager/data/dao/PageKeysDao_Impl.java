/*
 * Stores and reads PageKey rows in the page_keys table through Room. Writes go through insertion,
 * deletion and update adapters built once in the constructor, and bulk deletes go through reusable
 * shared statements. Each write runs inside a transaction that commits only if the work finishes
 * without throwing. Suspending methods hand a Callable and the caller's continuation to
 * CoroutinesRoom.execute. Blocking methods first assert they are not inside a suspending
 * transaction. The two reads bind list_id, run a query that ignores negative ids, and map the
 * first cursor row.
 */
package download_manager.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.dalnovan.meditationmusic.paging.PageKey;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PageKeysDao_Impl implements PageKeysDao {
  // Every adapter and shared statement is bound to this database, and every transaction in this
  // class begins and ends on it.
  private final RoomDatabase db;

  // Uses INSERT OR REPLACE, so a row that clashes with an existing one replaces it instead of
  // raising an error.
  private final EntityInsertionAdapter<PageKey> __insertionAdapterOfPageKey;

  // Uses INSERT OR ABORT, so a clashing row throws; the transaction is then rolled back because
  // setTransactionSuccessful is never reached.
  private final EntityInsertionAdapter<PageKey> __insertionAdapterOfPageKey_1;

  // Matches rows on both list_id and id, so the other columns of the PageKey passed in do not
  // affect which row is deleted.
  private final EntityDeletionOrUpdateAdapter<PageKey> __deletionAdapterOfPageKey;

  private final EntityDeletionOrUpdateAdapter<PageKey> __updateAdapterOfPageKey;

  // Acquired per call and released in a finally block, so later calls can reuse the same compiled
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfClearAllByListId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PageKeysDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPageKey = new EntityInsertionAdapter<PageKey>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `page_keys` (`list_id`,`id`,`order`,`end_of_pagination_reached`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageKey value) {
        // A null list id is stored as SQL NULL, but the `list_id = ?` tests in the delete, update
        // and query statements never match NULL, so such rows cannot be reached by list id.
        if (value.getListId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getListId());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getOrder());
        // The boolean is stored as 1 or 0; getLastKeyByListId reads any nonzero value back as
        // true.
        final int _tmp = value.getEndOfPaginationReached() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfPageKey_1 = new EntityInsertionAdapter<PageKey>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `page_keys` (`list_id`,`id`,`order`,`end_of_pagination_reached`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageKey value) {
        // Binds the same four columns in the same order as the replacing adapter; only the
        // conflict clause in the SQL differs.
        if (value.getListId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getListId());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getOrder());
        final int _tmp = value.getEndOfPaginationReached() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfPageKey = new EntityDeletionOrUpdateAdapter<PageKey>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `page_keys` WHERE `list_id` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageKey value) {
        // Only the two key placeholders are bound: 1 is list_id and 2 is id.
        if (value.getListId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getListId());
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__updateAdapterOfPageKey = new EntityDeletionOrUpdateAdapter<PageKey>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 set the new values and 5 and 6 pick the row, all taken from the same
        // object, so an update rewrites order and the end flag but cannot move a row to a
        // different key.
        return "UPDATE OR REPLACE `page_keys` SET `list_id` = ?,`id` = ?,`order` = ?,`end_of_pagination_reached` = ? WHERE `list_id` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageKey value) {
        if (value.getListId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getListId());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getOrder());
        final int _tmp = value.getEndOfPaginationReached() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Repeats list_id and id for the WHERE clause; a PageKey whose key has no row updates
        // nothing and raises no error.
        if (value.getListId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getListId());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfClearAllByListId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM page_keys WHERE list_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM page_keys";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because the only non-primitive column is a String and the
    // boolean is turned into an int inline.
    return Collections.emptyList();
  }

  @Override
  public Object insertOrReplace(final List<? extends PageKey> pageKeys,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction; if one row fails, none of the rows are
        // kept.
        db.beginTransaction();
        try {
          __insertionAdapterOfPageKey.insert(pageKeys);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrReplace(final PageKey pageKey, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite row id of the inserted row; with REPLACE, a
          // clashing row is removed first and the new row gets its own id.
          long _result = __insertionAdapterOfPageKey.insertAndReturnId(pageKey);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrReplace(final PageKey[] pageKeys, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfPageKey.insert(pageKeys);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrAbort(final List<? extends PageKey> pageKeys,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Any clash aborts the batch: the exception skips setTransactionSuccessful, and
          // endTransaction then rolls back rows already inserted in this call.
          __insertionAdapterOfPageKey_1.insert(pageKeys);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrAbort(final PageKey pageKey, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // On a clash this throws instead of returning an id, and nothing is committed.
          long _result = __insertionAdapterOfPageKey_1.insertAndReturnId(pageKey);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final PageKey... pageKeys) {
    // Throws if called from inside a suspending transaction, because this method opens its own
    // blocking transaction on the calling thread.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All given keys are deleted in one transaction, so they are removed together or not at all.
      __deletionAdapterOfPageKey.handleMultiple(pageKeys);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object updateOrReplace(final PageKey pageKey, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The count of changed rows is ignored, so a missing row is not reported to the caller.
          __updateAdapterOfPageKey.handle(pageKey);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateOrReplace(final PageKey[] pageKeys, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfPageKey.handleMultiple(pageKeys);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void clearAllByListId(final String listId) {
    db.assertNotSuspendingTransaction();
    // The statement is released only after endTransaction, so it is never handed to another caller
    // while this delete is still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllByListId.acquire();
    if (listId == null) {
      // Binding NULL makes `list_id = NULL`, which matches no row, so clearAllByListId(null)
      // deletes nothing.
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, listId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClearAllByListId.release(_stmt);
    }
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Deletes every row for every list, unlike clearAllByListId, which removes only one list's
        // rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public int countByListId(final String listId) {
    // The `id >= 0` filter leaves out rows with negative ids; for example, ids -1, 0 and 5 under
    // list "a" give a count of 2.
    final String _sql = "SELECT COUNT(id) FROM page_keys WHERE list_id =? AND id >=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listId);
    }
    db.assertNotSuspendingTransaction();
    // The two false/null arguments mean no cancellation signal and no cursor copy, so the cursor
    // must be closed here in the finally block.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields one row, so the 0 fallback only covers an empty cursor, which this SQL
      // does not produce.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PageKey getLastKeyByListId(final String listId) {
    // Picks the non-negative-id row with the highest order; for orders 1, 3 and 2 it returns the
    // row with order 3, and among equal highest orders SQLite may return any one of them.
    final String _sql = "SELECT * FROM page_keys WHERE list_id =? AND id >=0 ORDER BY `order` DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * does not fix their positions in code; a
      // missing column throws instead of reading the wrong field.
      final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfEndOfPaginationReached = CursorUtil.getColumnIndexOrThrow(_cursor, "end_of_pagination_reached");
      final PageKey _result;
      if(_cursor.moveToFirst()) {
        final String _tmpListId;
        // A NULL list_id is read as null rather than passed to getString.
        if (_cursor.isNull(_cursorIndexOfListId)) {
          _tmpListId = null;
        } else {
          _tmpListId = _cursor.getString(_cursorIndexOfListId);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final boolean _tmpEndOfPaginationReached;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEndOfPaginationReached);
        _tmpEndOfPaginationReached = _tmp != 0;
        _result = new PageKey(_tmpListId,_tmpId,_tmpOrder,_tmpEndOfPaginationReached);
      } else {
        // Returns null when the list has no rows with non-negative ids, and also for a null
        // listId, since the NULL comparison matches nothing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query object is returned to its pool only after the cursor is closed, whether
      // or not mapping threw.
      _statement.release();
    }
  }
}
