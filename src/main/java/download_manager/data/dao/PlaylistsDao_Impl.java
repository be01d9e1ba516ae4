/*
 * Stores and reads playlist rows in the playlists table through a RoomDatabase. Each write wraps
 * one adapter call or shared statement in a database transaction that commits only when
 * setTransactionSuccessful is reached, so an exception rolls the write back. The suspending
 * variants run through CoroutinesRoom.execute, while delete, deleteByUserIdAndId and
 * countByUserIdAndId block the calling thread. The constructor builds the insert, delete and
 * update adapters and the four shared statements once, and every call reuses them. Reads go
 * through observe, which turns a caller-built query into a Flow that re-runs whenever the
 * playlists table changes and maps each row by column name.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.dalnovan.meditationmusic.core.playlists.list.data.dto.DbPlaylistDto;

/**
 * Implements PlaylistsDao over the playlists table, one row per playlist id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistsDao_Impl extends PlaylistsDao {
  // Database that every adapter and statement below is bound to, and the source of all
  // transactions and queries in this class.
  private final RoomDatabase db;

  // INSERT OR REPLACE adapter: when a row with the same id already exists, the whole old row is
  // deleted and replaced by this one, not merged with it.
  private final EntityInsertionAdapter<DbPlaylistDto> __insertionAdapterOfDbPlaylistDto;

  // INSERT OR ABORT adapter: a duplicate id throws a constraint exception, and because
  // setTransactionSuccessful is then skipped, the surrounding transaction rolls back.
  private final EntityInsertionAdapter<DbPlaylistDto> __insertionAdapterOfDbPlaylistDto_1;

  // Deletes by id alone, so every other field of the passed object is ignored when matching.
  private final EntityDeletionOrUpdateAdapter<DbPlaylistDto> __deletionAdapterOfDbPlaylistDto;

  // Rewrites every column of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<DbPlaylistDto> __updateAdapterOfDbPlaylistDto;

  // Compiled once and shared across calls; each acquire must be paired with a release in a finally
  // block so the next call can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserIdAndId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsActive;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUpdatedAt;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNameAndIsPrivate;

  public PlaylistsDao_Impl(RoomDatabase __db) {
    super();
    this.db = __db;
    this.__insertionAdapterOfDbPlaylistDto = new EntityInsertionAdapter<DbPlaylistDto>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders, bound in this column order by bind below; the column list and the
        // bind indexes must change together.
        return "INSERT OR REPLACE INTO `playlists` (`id`,`created_at`,`updated_at`,`created_by`,`name`,`owner_user_id`,`is_private`,`is_active`,`images_joined_to_string`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlaylistDto value) {
        // A null id is bound as SQL NULL instead of throwing, so whether such a row is accepted
        // depends on the table's constraints.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        if (value.getCreatedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedBy());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerUserId());
        }
        // Booleans are stored as 1 or 0; the cursor converter reads any nonzero value back as
        // true.
        final int _tmp97 = value.isPrivate() ? 1 : 0;
        stmt.bindLong(7, _tmp97);
        final int _tmp98 = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp98);
        if (value.getImagesJoinedToString() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImagesJoinedToString());
        }
      }
    };
    this.__insertionAdapterOfDbPlaylistDto_1 = new EntityInsertionAdapter<DbPlaylistDto>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding as the REPLACE adapter; only the conflict clause differs.
        return "INSERT OR ABORT INTO `playlists` (`id`,`created_at`,`updated_at`,`created_by`,`name`,`owner_user_id`,`is_private`,`is_active`,`images_joined_to_string`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlaylistDto value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        if (value.getCreatedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedBy());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerUserId());
        }
        final int _tmp99 = value.isPrivate() ? 1 : 0;
        stmt.bindLong(7, _tmp99);
        final int _tmp100 = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp100);
        if (value.getImagesJoinedToString() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImagesJoinedToString());
        }
      }
    };
    this.__deletionAdapterOfDbPlaylistDto = new EntityDeletionOrUpdateAdapter<DbPlaylistDto>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is bound, so a stale copy of a playlist still deletes the current
        // row with that id.
        return "DELETE FROM `playlists` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlaylistDto value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDbPlaylistDto = new EntityDeletionOrUpdateAdapter<DbPlaylistDto>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 9 are the new values and parameter 10 is the WHERE id. Under OR REPLACE,
        // a SET that collides with another row's unique value deletes that other row.
        return "UPDATE OR REPLACE `playlists` SET `id` = ?,`created_at` = ?,`updated_at` = ?,`created_by` = ?,`name` = ?,`owner_user_id` = ?,`is_private` = ?,`is_active` = ?,`images_joined_to_string` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlaylistDto value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        if (value.getCreatedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedBy());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerUserId());
        }
        final int _tmp101 = value.isPrivate() ? 1 : 0;
        stmt.bindLong(7, _tmp101);
        final int _tmp102 = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp102);
        if (value.getImagesJoinedToString() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImagesJoinedToString());
        }
        // Binding the same id as in parameter 1 keeps the key unchanged. A null id matches
        // nothing, because `= NULL` is never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByUserIdAndId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both the owner and the id must match, so a playlist id owned by another user is left
        // untouched.
        final String _query = "DELETE FROM playlists WHERE owner_user_id = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET is_active = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUpdatedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET updated_at = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNameAndIsPrivate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only name and is_private; updated_at is not changed here and needs a separate
        // updateUpdatedAt call.
        final String _query = "UPDATE playlists SET name = ?, is_private = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrReplace(final DbPlaylistDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDbPlaylistDto.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrAbort(final DbPlaylistDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDbPlaylistDto_1.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final DbPlaylistDto[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbPlaylistDto.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrAbort(final List<? extends DbPlaylistDto> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbPlaylistDto_1.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends DbPlaylistDto> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbPlaylistDto.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final DbPlaylistDto item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfDbPlaylistDto.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final DbPlaylistDto[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfDbPlaylistDto.handleMultiple(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final DbPlaylistDto... item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfDbPlaylistDto.handleMultiple(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteByUserIdAndId(final String userId, final String id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserIdAndId.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // The statement is released only after the transaction ends, including on failure, so the
      // shared statement is never left acquired.
      __preparedStmtOfDeleteByUserIdAndId.release(_stmt);
    }
  }

  @Override
  public int countByUserIdAndId(final String userId, final String id) {
    final String _sql = "SELECT COUNT(*) FROM playlists WHERE owner_user_id = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
    final int _result;
    // COUNT(*) always yields one row; the 0 branch only covers an empty cursor.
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
  public Object updateIsActive(final String id, final boolean isActive, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsActive.acquire();
        // Stored as 1 or 0, the same encoding the adapters use for is_active.
        final int _tmp103 = isActive ? 1 : 0;
        _stmt.bindLong(1, _tmp103);
        if (id == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, id);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateIsActive.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUpdatedAt(final String id, final long updatedTime, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUpdatedAt.acquire();
        _stmt.bindLong(1, updatedTime);
        if (id == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, id);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateUpdatedAt.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateNameAndIsPrivate(final String id, final String name, final boolean isPrivate, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameAndIsPrivate.acquire();
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, name);
        }
        final int _tmp104 = isPrivate ? 1 : 0;
        _stmt.bindLong(2, _tmp104);
        if (id == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, id);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateNameAndIsPrivate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<DbPlaylistDto>> observe(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    return CoroutinesRoom.createFlow(db, false, new String[] {"playlists"}, new Callable<List<DbPlaylistDto>>() {
      @Override
      public List<DbPlaylistDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
        try {
          // Pre-sizing to the row count avoids list growth while the rows are mapped.
          final List<DbPlaylistDto> _result = new ArrayList<DbPlaylistDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbPlaylistDto _item;
            _item = __entityCursorConverter_DbPlaylistDto(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // This DAO declares no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns are looked up by name, so a caller's raw query may select them in any order. getString
  // yields null for SQL NULL text columns.
  private DbPlaylistDto __entityCursorConverter_DbPlaylistDto(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(_cursor, "created_by");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
    final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndex(_cursor, "owner_user_id");
    final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndex(_cursor, "is_private");
    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndex(_cursor, "is_active");
    final int _cursorIndexOfImagesJoinedToString = CursorUtil.getColumnIndex(_cursor, "images_joined_to_string");
    final DbPlaylistDto _entity;
    final String _tmpId;
    _tmpId = _cursor.getString(_cursorIndexOfId);
    final long _tmpCreatedAt;
    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
    final long _tmpUpdatedAt;
    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
    final String _tmpCreatedBy;
    _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
    final String _tmpName;
    _tmpName = _cursor.getString(_cursorIndexOfName);
    final String _tmpOwnerUserId;
    _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
    final boolean _tmpIsPrivate;
    final int _tmp105;
    _tmp105 = _cursor.getInt(_cursorIndexOfIsPrivate);
    // Any nonzero stored value becomes true, so 1 and 2 both read as true.
    _tmpIsPrivate = _tmp105 != 0;
    final boolean _tmpIsActive;
    final int _tmp106;
    _tmp106 = _cursor.getInt(_cursorIndexOfIsActive);
    _tmpIsActive = _tmp106 != 0;
    final String _tmpImagesJoinedToString;
    _tmpImagesJoinedToString = _cursor.getString(_cursorIndexOfImagesJoinedToString);
    _entity = new DbPlaylistDto(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpCreatedBy,_tmpName,_tmpOwnerUserId,_tmpIsPrivate,_tmpIsActive,_tmpImagesJoinedToString);
    return _entity;
  }
}
