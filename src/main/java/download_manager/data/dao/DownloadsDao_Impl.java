/*
 * Moves DbDownloadDto rows of the downloads table between Kotlin callers and SQLite through Room.
 * The constructor builds the insertion, update and deletion adapters and the shared prepared
 * statements once, and the write methods reuse them. Read methods bind their arguments, run one
 * query and rebuild each DTO column by column. Suspending methods hand their work to
 * CoroutinesRoom, blocking ones run on the caller's thread, and the observable ones return
 * LiveData or a Flow that rerun the query whenever a watched table changes. observeAllByTypeExcept
 * also attaches each download's track, favorite, playing-track and hero rows, each fetched for all
 * keys in one batched IN query.
 */
package download_manager.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import download_manager.DownloadStatus;
import download_manager.DownloadType;
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadData;
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto;
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto;
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto;
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto;
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto;
import org.dalnovan.meditationmusic.player.PlayBackState;

/**
 * Implements DownloadsDao over the downloads table, keyed by track_id and type. Statuses and types are
 * stored as enum constant names.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadsDao_Impl extends DownloadsDao {
  // Every adapter, shared statement and query in this class runs against this database, and the
  // methods begin and end their transactions on it directly.
  private final RoomDatabase db;

  // Writes all nine columns with INSERT OR REPLACE, so a row that already holds the same key is
  // removed and the new row takes its place. Every insertOrReplace overload uses this adapter.
  private final EntityInsertionAdapter<DbDownloadDto> __insertionAdapterOfDbDownloadDto;

  // Runs the same nine-column insert with INSERT OR ABORT, so a key conflict makes the statement
  // fail with a constraint error instead of overwriting the row. The insertOrAbort overloads use
  // this adapter.
  private final EntityInsertionAdapter<DbDownloadDto> __insertionAdapterOfDbDownloadDto_1;

  // Deletes by the key pair track_id and type and ignores every other field of the DTO passed in.
  private final EntityDeletionOrUpdateAdapter<DbDownloadDto> __deletionAdapterOfDbDownloadDto;

  // Rewrites every column of the row whose key equals the DTO's own id and type. OR REPLACE lets
  // the update remove another row if the new values would collide with that row's unique
  // constraint.
  private final EntityDeletionOrUpdateAdapter<DbDownloadDto> __updateAdapterOfDbDownloadDto;

  // Deletes every row for a track_id whatever its type. The SQL is the same as the deleteById
  // statement, but the two are separate pooled instances, so their callers never wait on each
  // other's statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable UPDATE of progress alone for one (track_id, type) row. Each caller acquires it, binds
  // it, executes it and must release it, so the next caller can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  // Writes progress and download_status in one statement, so a reader never sees one column
  // changed without the other.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgressAndStatus;

  // Reusable UPDATE of download_status alone for one (track_id, type) row, with the same
  // acquire-and-release rule as the other shared statements.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Reusable UPDATE of the size column for one (track_id, type) row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSize;

  // Backs the suspending deleteById. It removes rows of every type for the id, the same as the
  // blocking delete(long).
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Creates each adapter and shared statement once against the given database. Room compiles their
  // SQL lazily on first acquire, so construction runs no query.
  public DownloadsDao_Impl(RoomDatabase __db) {
    super();
    this.db = __db;
    this.__insertionAdapterOfDbDownloadDto = new EntityInsertionAdapter<DbDownloadDto>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders follow this column order, and bind must use the same positions.
        // Position 3 is download_status and position 4 is type, so swapping two bind calls would
        // silently store values in the wrong columns.
        return "INSERT OR REPLACE INTO `downloads` (`track_id`,`name`,`download_status`,`type`,`url`,`size`,`progress`,`time_stamp`,`is_download_on_low_battery_level`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDownloadDto value) {
        // The id fills track_id. Together with the type at position 4 it forms the key that the
        // update and deletion adapters match on.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(3);
        } else {
          // Enum columns hold the constant's name, so DownloadStatus.IN_QUEUE is stored as the
          // text IN_QUEUE. Reads map the same text back through the private converters at the end
          // of the class.
          stmt.bindString(3, __DownloadStatus_enumToString(value.getDownloadStatus()));
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __DownloadType_enumToString(value.getType()));
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        // Size, progress and timestamp are bound as integers with no range check, so the stored
        // values are exactly what the DTO carries.
        stmt.bindLong(6, value.getSize());
        stmt.bindLong(7, value.getProgress());
        stmt.bindLong(8, value.getTimestamp());
        // SQLite has no boolean type, so the flag is stored as 1 or 0. Every reader in this class
        // treats any nonzero value as true.
        final int _tmp1 = value.isDownloadOnLowBatteryLevel() ? 1 : 0;
        stmt.bindLong(9, _tmp1);
      }
    };
    this.__insertionAdapterOfDbDownloadDto_1 = new EntityInsertionAdapter<DbDownloadDto>(__db) {
      @Override
      public String createQuery() {
        // Only the conflict clause differs from the replace adapter above. The two bind bodies
        // must stay in step if a column is added or reordered.
        return "INSERT OR ABORT INTO `downloads` (`track_id`,`name`,`download_status`,`type`,`url`,`size`,`progress`,`time_stamp`,`is_download_on_low_battery_level`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDownloadDto value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __DownloadStatus_enumToString(value.getDownloadStatus()));
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __DownloadType_enumToString(value.getType()));
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        stmt.bindLong(6, value.getSize());
        stmt.bindLong(7, value.getProgress());
        stmt.bindLong(8, value.getTimestamp());
        final int _tmp2 = value.isDownloadOnLowBatteryLevel() ? 1 : 0;
        stmt.bindLong(9, _tmp2);
      }
    };
    this.__deletionAdapterOfDbDownloadDto = new EntityDeletionOrUpdateAdapter<DbDownloadDto>(__db) {
      @Override
      public String createQuery() {
        // Because the match uses both key columns, deleting a DTO of type IMAGE leaves the TRACK
        // row with the same id in place.
        return "DELETE FROM `downloads` WHERE `track_id` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDownloadDto value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __DownloadType_enumToString(value.getType()));
        }
      }
    };
    this.__updateAdapterOfDbDownloadDto = new EntityDeletionOrUpdateAdapter<DbDownloadDto>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 9 carry the new values and positions 10 to 11 select the row. Both groups
        // come from the same DTO, so the key columns are set to what they already held. A DTO
        // whose key has no row updates nothing.
        return "UPDATE OR REPLACE `downloads` SET `track_id` = ?,`name` = ?,`download_status` = ?,`type` = ?,`url` = ?,`size` = ?,`progress` = ?,`time_stamp` = ?,`is_download_on_low_battery_level` = ? WHERE `track_id` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDownloadDto value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __DownloadStatus_enumToString(value.getDownloadStatus()));
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __DownloadType_enumToString(value.getType()));
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        stmt.bindLong(6, value.getSize());
        stmt.bindLong(7, value.getProgress());
        stmt.bindLong(8, value.getTimestamp());
        final int _tmp3 = value.isDownloadOnLowBatteryLevel() ? 1 : 0;
        stmt.bindLong(9, _tmp3);
        // The WHERE arguments reuse the DTO's own id and type, so this adapter cannot move a row
        // to a different key. Changing a key needs a delete followed by an insert.
        stmt.bindLong(10, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, __DownloadType_enumToString(value.getType()));
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no type filter, so a single call removes, for example, both the TRACK row and
        // the IMAGE row of track 42.
        final String _query = "DELETE FROM downloads WHERE track_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Positions are progress, track_id, type, and updateProgress binds them in exactly that
        // order.
        final String _query = "UPDATE downloads SET progress = ? WHERE track_id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgressAndStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Positions are progress, download_status, track_id, type, and updateProgressAndStatus
        // binds them in exactly that order.
        final String _query = "UPDATE downloads SET progress = ?, download_status = ? WHERE track_id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Positions are download_status, track_id, type.
        final String _query = "UPDATE downloads SET download_status = ? WHERE track_id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Positions are size, track_id, type.
        final String _query = "UPDATE downloads SET size = ? WHERE track_id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM downloads WHERE track_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrReplace(final DbDownloadDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction makes the insert commit fully or not at all. If
        // insertAndReturnId throws, endTransaction runs without setTransactionSuccessful and the
        // change is rolled back.
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDbDownloadDto.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrAbort(final DbDownloadDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDbDownloadDto_1.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final DbDownloadDto[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbDownloadDto.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrAbort(final List<? extends DbDownloadDto> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbDownloadDto_1.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends DbDownloadDto> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbDownloadDto.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final DbDownloadDto item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfDbDownloadDto.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final DbDownloadDto[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfDbDownloadDto.handleMultiple(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final DbDownloadDto... item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each DTO removes at most the one row that matches its track_id and type. DTOs with no
      // matching row are skipped without error.
      __deletionAdapterOfDbDownloadDto.handleMultiple(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object findAllOtherThenStatus(final DownloadStatus downloadStatus, final boolean lowBatteryAllowed, final Continuation<? super List<DbDownloadDto>> $completion) {
    final String _sql = "SELECT * FROM downloads WHERE download_status != ? AND is_download_on_low_battery_level = ?";
    // The statement comes from RoomSQLiteQuery's shared pool, sized by its argument count. It must
    // be released once its cursor is closed so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status binds SQL NULL, and download_status != NULL is never true, so a null argument
    // yields an empty list.
    if (downloadStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadStatus_enumToString(downloadStatus));
    }
    _argIndex = 2;
    // The boolean is compared as 1 or 0, which matches how the insert adapters wrote the flag.
    final int _tmp4 = lowBatteryAllowed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp4);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The arguments are bound on the calling thread. Passing true makes CoroutinesRoom run the
    // callable inside a transaction, and the query itself runs when the callable executes.
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<DbDownloadDto>>() {
      @Override
      public List<DbDownloadDto> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            final int _cursorIndexOfIsDownloadOnLowBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_on_low_battery_level");
            // getCount presizes the list. An empty result gives an empty list, never null.
            final List<DbDownloadDto> _result = new ArrayList<DbDownloadDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbDownloadDto _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final DownloadStatus _tmpDownloadStatus;
              final String _tmp5;
              // For a NULL column the converter receives null and returns null, so a DTO built
              // here can carry a null status or type.
              if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
                _tmp5 = null;
              } else {
                _tmp5 = _cursor.getString(_cursorIndexOfDownloadStatus);
              }
              _tmpDownloadStatus = __DownloadStatus_stringToEnum(_tmp5);
              final DownloadType _tmpType;
              final String _tmp6;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp6 = null;
              } else {
                _tmp6 = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __DownloadType_stringToEnum(_tmp6);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final long _tmpSize;
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
              final int _tmpProgress;
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final boolean _tmpIsDownloadOnLowBatteryLevel;
              final int _tmp7;
              _tmp7 = _cursor.getInt(_cursorIndexOfIsDownloadOnLowBatteryLevel);
              // Any nonzero stored value reads as true, the same rule used for every boolean
              // column in this class.
              _tmpIsDownloadOnLowBatteryLevel = _tmp7 != 0;
              _item = new DbDownloadDto(_tmpId,_tmpName,_tmpDownloadStatus,_tmpType,_tmpUrl,_tmpSize,_tmpProgress,_tmpTimestamp,_tmpIsDownloadOnLowBatteryLevel);
              _result.add(_item);
            }
            // The query only reads, but marking the transaction successful lets endTransaction
            // commit rather than roll back.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            // Both calls sit in finally, so the pooled statement goes back even when mapping
            // throws. An unknown status string is one case that throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final long id) {
    db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. The finally block releases it only
    // after endTransaction, so no other caller can reuse it while this one is still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Object updateProgress(final long id, final DownloadType type, final int progress, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired inside the callable, so it is bound, executed and
        // released on the same executor thread.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
        _stmt.bindLong(1, progress);
        _stmt.bindLong(2, id);
        // A null type binds SQL NULL, and type = NULL never matches, so such a call changes 0
        // rows.
        if (type == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, __DownloadType_enumToString(type));
        }
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateProgress.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProgressAndStatus(final long id, final DownloadType type, final int progress, final DownloadStatus status, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressAndStatus.acquire();
        _stmt.bindLong(1, progress);
        // A null status writes SQL NULL into download_status. Later reads of that row then return
        // a null status rather than throwing.
        if (status == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, __DownloadStatus_enumToString(status));
        }
        _stmt.bindLong(3, id);
        if (type == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, __DownloadType_enumToString(type));
        }
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateProgressAndStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateStatus(final long id, final DownloadType type, final DownloadStatus status, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        if (status == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, __DownloadStatus_enumToString(status));
        }
        _stmt.bindLong(2, id);
        if (type == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, __DownloadType_enumToString(type));
        }
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSize(final long id, final DownloadType type, final long size, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSize.acquire();
        _stmt.bindLong(1, size);
        _stmt.bindLong(2, id);
        if (type == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, __DownloadType_enumToString(type));
        }
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateSize.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM downloads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
    final long _result;
    if (_cursor.moveToFirst()) {
      _result = _cursor.getLong(0);
    } else {
      _result = 0L;
    }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DbDownloadDto>> allByTypeOtherThanDownloadStatusObservable(final DownloadType downloadType, final DownloadStatus downloadStatus) {
    final String _sql = "SELECT * FROM downloads WHERE type = ? AND download_status != ?";
    // The arguments are bound once here, and every rerun reuses the same bound statement.
    // Observing a different filter therefore needs a new LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (downloadType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadType_enumToString(downloadType));
    }
    _argIndex = 2;
    if (downloadStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadStatus_enumToString(downloadStatus));
    }
    // Only the downloads table is watched. The true flag runs each computation inside a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[] {"downloads"}, true, new Callable<List<DbDownloadDto>>() {
      @Override
      public List<DbDownloadDto> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            final int _cursorIndexOfIsDownloadOnLowBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_on_low_battery_level");
            final List<DbDownloadDto> _result = new ArrayList<DbDownloadDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbDownloadDto _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final DownloadStatus _tmpDownloadStatus;
              final String _tmp8;
              if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
                _tmp8 = null;
              } else {
                _tmp8 = _cursor.getString(_cursorIndexOfDownloadStatus);
              }
              _tmpDownloadStatus = __DownloadStatus_stringToEnum(_tmp8);
              final DownloadType _tmpType;
              final String _tmp9;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp9 = null;
              } else {
                _tmp9 = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __DownloadType_stringToEnum(_tmp9);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final long _tmpSize;
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
              final int _tmpProgress;
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final boolean _tmpIsDownloadOnLowBatteryLevel;
              final int _tmp10;
              _tmp10 = _cursor.getInt(_cursorIndexOfIsDownloadOnLowBatteryLevel);
              _tmpIsDownloadOnLowBatteryLevel = _tmp10 != 0;
              _item = new DbDownloadDto(_tmpId,_tmpName,_tmpDownloadStatus,_tmpType,_tmpUrl,_tmpSize,_tmpProgress,_tmpTimestamp,_tmpIsDownloadOnLowBatteryLevel);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // Every invalidation reruns the same statement, so it must outlive any single computation.
      // It returns to the pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DbDownloadDto> allByTypeOtherThanDownloadStatus(final DownloadType downloadType, final DownloadStatus downloadStatus) {
    final String _sql = "SELECT * FROM downloads WHERE type = ? AND download_status != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (downloadType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadType_enumToString(downloadType));
    }
    _argIndex = 2;
    if (downloadStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadStatus_enumToString(downloadStatus));
    }
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
        final int _cursorIndexOfIsDownloadOnLowBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_on_low_battery_level");
        final List<DbDownloadDto> _result = new ArrayList<DbDownloadDto>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DbDownloadDto _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final DownloadStatus _tmpDownloadStatus;
          final String _tmp11;
          if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
            _tmp11 = null;
          } else {
            _tmp11 = _cursor.getString(_cursorIndexOfDownloadStatus);
          }
          _tmpDownloadStatus = __DownloadStatus_stringToEnum(_tmp11);
          final DownloadType _tmpType;
          final String _tmp12;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp12 = null;
          } else {
            _tmp12 = _cursor.getString(_cursorIndexOfType);
          }
          _tmpType = __DownloadType_stringToEnum(_tmp12);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final long _tmpSize;
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final int _tmpProgress;
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final boolean _tmpIsDownloadOnLowBatteryLevel;
          final int _tmp13;
          _tmp13 = _cursor.getInt(_cursorIndexOfIsDownloadOnLowBatteryLevel);
          _tmpIsDownloadOnLowBatteryLevel = _tmp13 != 0;
          _item = new DbDownloadDto(_tmpId,_tmpName,_tmpDownloadStatus,_tmpType,_tmpUrl,_tmpSize,_tmpProgress,_tmpTimestamp,_tmpIsDownloadOnLowBatteryLevel);
          _result.add(_item);
        }
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DbDownloadDto>> allByStatusAndTypeObservable(final DownloadStatus downloadStatus, final DownloadType downloadType) {
    final String _sql = "SELECT * FROM downloads WHERE type = ? AND download_status = ? ORDER BY track_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (downloadType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadType_enumToString(downloadType));
    }
    _argIndex = 2;
    if (downloadStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadStatus_enumToString(downloadStatus));
    }
    return db.getInvalidationTracker().createLiveData(new String[] {"downloads"}, true, new Callable<List<DbDownloadDto>>() {
      @Override
      public List<DbDownloadDto> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            final int _cursorIndexOfIsDownloadOnLowBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_on_low_battery_level");
            final List<DbDownloadDto> _result = new ArrayList<DbDownloadDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbDownloadDto _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final DownloadStatus _tmpDownloadStatus;
              final String _tmp14;
              if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
                _tmp14 = null;
              } else {
                _tmp14 = _cursor.getString(_cursorIndexOfDownloadStatus);
              }
              _tmpDownloadStatus = __DownloadStatus_stringToEnum(_tmp14);
              final DownloadType _tmpType;
              final String _tmp15;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp15 = null;
              } else {
                _tmp15 = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __DownloadType_stringToEnum(_tmp15);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final long _tmpSize;
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
              final int _tmpProgress;
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final boolean _tmpIsDownloadOnLowBatteryLevel;
              final int _tmp16;
              _tmp16 = _cursor.getInt(_cursorIndexOfIsDownloadOnLowBatteryLevel);
              _tmpIsDownloadOnLowBatteryLevel = _tmp16 != 0;
              _item = new DbDownloadDto(_tmpId,_tmpName,_tmpDownloadStatus,_tmpType,_tmpUrl,_tmpSize,_tmpProgress,_tmpTimestamp,_tmpIsDownloadOnLowBatteryLevel);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object countByIdAndType(final long id, final DownloadType type, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM downloads d WHERE d.track_id = ? AND d.type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadType_enumToString(type));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final Integer _result;
            // COUNT(*) always returns a row, so the 0 branch only covers an empty cursor.
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object countOfPending(final DownloadType type, final DownloadStatus status, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM downloads d WHERE d.type = ? AND d.progress < 100 AND d.download_status != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadType_enumToString(type));
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadStatus_enumToString(status));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read on Room's query executor without opening a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getStatus(final long downloadId, final DownloadType type, final Continuation<? super DownloadStatus> $completion) {
    // LIMIT 1 reads a single row even if more than one row matches.
    final String _sql = "SELECT download_status FROM downloads d WHERE track_id = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadId);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadType_enumToString(type));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<DownloadStatus>() {
      @Override
      public DownloadStatus call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final DownloadStatus _result;
          if (_cursor.moveToFirst()) {
            final DownloadStatus _tmp;
            final String _tmp17;
            if (_cursor.isNull(0)) {
              _tmp17 = null;
            } else {
              _tmp17 = _cursor.getString(0);
            }
            _tmp = __DownloadStatus_stringToEnum(_tmp17);
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public long sizeByStatus(final DownloadStatus downloadStatus) {
    final String _sql = "SELECT SUM(d.size) FROM downloads d WHERE d.download_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (downloadStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadStatus_enumToString(downloadStatus));
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
    final long _result;
    if (_cursor.moveToFirst()) {
      _result = _cursor.getLong(0);
    } else {
      _result = 0L;
    }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object countByDownloadTypeAndStatus(final DownloadType downloadType, final DownloadStatus status, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM downloads d WHERE d.type = ? AND d.download_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (downloadType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadType_enumToString(downloadType));
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadStatus_enumToString(status));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<Integer> countByDownloadTypeAndStatusObservable(final DownloadType downloadType, final DownloadStatus status) {
    final String _sql = "SELECT COUNT(*) FROM downloads d WHERE d.type = ? AND d.download_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (downloadType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadType_enumToString(downloadType));
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadStatus_enumToString(status));
    }
    return db.getInvalidationTracker().createLiveData(new String[] {"downloads"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound for every recount and is released only when the callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object findAllByStatus(final DownloadStatus downloadStatus, final Continuation<? super List<DbDownloadDto>> $completion) {
    final String _sql = "SELECT * FROM downloads WHERE download_status = ? ORDER BY track_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (downloadStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadStatus_enumToString(downloadStatus));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DbDownloadDto>>() {
      @Override
      public List<DbDownloadDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final int _cursorIndexOfIsDownloadOnLowBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_on_low_battery_level");
          final List<DbDownloadDto> _result = new ArrayList<DbDownloadDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbDownloadDto _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final DownloadStatus _tmpDownloadStatus;
            final String _tmp18;
            if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
              _tmp18 = null;
            } else {
              _tmp18 = _cursor.getString(_cursorIndexOfDownloadStatus);
            }
            _tmpDownloadStatus = __DownloadStatus_stringToEnum(_tmp18);
            final DownloadType _tmpType;
            final String _tmp19;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp19 = null;
            } else {
              _tmp19 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __DownloadType_stringToEnum(_tmp19);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmpIsDownloadOnLowBatteryLevel;
            final int _tmp20;
            _tmp20 = _cursor.getInt(_cursorIndexOfIsDownloadOnLowBatteryLevel);
            _tmpIsDownloadOnLowBatteryLevel = _tmp20 != 0;
            _item = new DbDownloadDto(_tmpId,_tmpName,_tmpDownloadStatus,_tmpType,_tmpUrl,_tmpSize,_tmpProgress,_tmpTimestamp,_tmpIsDownloadOnLowBatteryLevel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countByIdTypeAndStatus(final long id, final DownloadType type, final DownloadStatus status, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM downloads WHERE track_id = ? AND type = ? AND download_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadType_enumToString(type));
    }
    _argIndex = 3;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadStatus_enumToString(status));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final DbDownloadDto[] items, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> DownloadsDao_Impl.super.upsert(items, __cont), $completion);
  }

  @Override
  public Object insertOrSkip(final DbDownloadDto[] items, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> DownloadsDao_Impl.super.insertOrSkip(items, __cont), $completion);
  }

  @Override
  public Flow<List<DbDownloadData>> observeAllByTypeExcept(final DownloadType type, final DownloadStatus except) {
    final String _sql = "SELECT dv2.* FROM downloads dv2 INNER JOIN tracks t ON dv2.track_id = t.id WHERE dv2.type = ? AND dv2.download_status != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadType_enumToString(type));
    }
    _argIndex = 2;
    if (except == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadStatus_enumToString(except));
    }
    // All five tables are watched, not only downloads, so the Flow also emits a fresh list when a
    // favorite, playback state or hero entry changes.
    return CoroutinesRoom.createFlow(db, true, new String[] {"downloads", "tracks", "favorites", "playing_track", "hero"}, new Callable<List<DbDownloadData>>() {
      @Override
      public List<DbDownloadData> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            final int _cursorIndexOfIsDownloadOnLowBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_on_low_battery_level");
            // There is one map per relation, keyed by track_id. The first pass fills the keys with
            // null placeholders, the fetch helpers replace the values, and the second pass reads
            // them back.
            final HashMap<Long, DbTrackDto> _collectionTrack = new HashMap<Long, DbTrackDto>();
            final HashMap<Long, DbFavoriteDto> _collectionFav = new HashMap<Long, DbFavoriteDto>();
            final HashMap<Long, DbPlayingTrackDto> _collectionPlay = new HashMap<Long, DbPlayingTrackDto>();
            final HashMap<Long, DbHeroDto> _collectionHero = new HashMap<Long, DbHeroDto>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // A track with both a TRACK and an IMAGE download contributes one key, so each
              // related table is queried for that track once, not once per row.
              _collectionTrack.put(_tmpKey, null);
              _collectionFav.put(_tmpKey, null);
              _collectionPlay.put(_tmpKey, null);
              _collectionHero.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
            _cursor.moveToPosition(-1);
            // The fetch order does not matter. Each helper issues one SELECT ... IN query for all
            // keys, so keys 3, 7 and 9 give WHERE id IN (?,?,?).
            __fetchRelationshiptracksAsDbTrackDto(_collectionTrack);
            __fetchRelationshipfavoritesAsDbFavoriteDto(_collectionFav);
            __fetchRelationshipplayingtrackAsDbPlayingTrackDto(_collectionPlay);
            __fetchRelationshipheroAsDbHeroDto(_collectionHero);
            final List<DbDownloadData> _result = new ArrayList<DbDownloadData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbDownloadDto _tmpParent;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final DownloadStatus _tmpDownloadStatus;
              final String _tmp26;
              if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
                _tmp26 = null;
              } else {
                _tmp26 = _cursor.getString(_cursorIndexOfDownloadStatus);
              }
              _tmpDownloadStatus = __DownloadStatus_stringToEnum(_tmp26);
              final DownloadType _tmpType;
              final String _tmp27;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp27 = null;
              } else {
                _tmp27 = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __DownloadType_stringToEnum(_tmp27);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final long _tmpSize;
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
              final int _tmpProgress;
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final boolean _tmpIsDownloadOnLowBatteryLevel;
              final int _tmp28;
              _tmp28 = _cursor.getInt(_cursorIndexOfIsDownloadOnLowBatteryLevel);
              _tmpIsDownloadOnLowBatteryLevel = _tmp28 != 0;
              _tmpParent = new DbDownloadDto(_tmpId,_tmpName,_tmpDownloadStatus,_tmpType,_tmpUrl,_tmpSize,_tmpProgress,_tmpTimestamp,_tmpIsDownloadOnLowBatteryLevel);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // get returns null when a related table had no row for that key, so a DbDownloadData
              // can hold a null favorite, playing track or hero.
              final DbTrackDto _tmpTrack = _collectionTrack.get(_tmpKey_1);
              final DbFavoriteDto _tmpFav = _collectionFav.get(_tmpKey_1);
              final DbPlayingTrackDto _tmpPlay = _collectionPlay.get(_tmpKey_1);
              final DbHeroDto _tmpHero = _collectionHero.get(_tmpKey_1);
              final DbDownloadData _item;
              _item = new DbDownloadData(_tmpTrack,_tmpFav,_tmpPlay,_tmpParent,_tmpHero);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is shared by every emission of the Flow and returns to the pool only
        // when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Returns an empty list because the enum columns are converted by the private switch methods
  // below rather than by separate converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the map's values in place with tracks rows whose id is among the keys. It returns
  // without querying when the map is empty, and keys with no tracks row keep their null value.
  private void __fetchRelationshiptracksAsDbTrackDto(final HashMap<Long, DbTrackDto> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `tracks` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, so three keys give ?,?,? and the SQL reads id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument is bound per key, and this count must equal the number of placeholders appended
    // above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing, so a result without the key column leaves
      // every value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVersionString = CursorUtil.getColumnIndexOrThrow(_cursor, "version_string");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_name");
      final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_color");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfVideoPortraitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_portrait_url");
      final int _cursorIndexOfVideoFirstFramePortraitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_first_frame_portrait_url");
      final int _cursorIndexOfVideoSquareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_square_url");
      final int _cursorIndexOfVideoFirstFrameSquareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_first_frame_square_url");
      final int _cursorIndexOfIsAppExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_app_exclusive");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only keys that were requested are written. Any other row is skipped.
        if (_map.containsKey(_tmpKey)) {
          final DbTrackDto _item_1;
          final String _tmpDocumentId;
          _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpSeriesId;
          _tmpSeriesId = _cursor.getLong(_cursorIndexOfSeriesId);
          final int _tmpSection;
          _tmpSection = _cursor.getInt(_cursorIndexOfSection);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpSeriesName;
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
          final String _tmpPhoto;
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpVersionString;
          _tmpVersionString = _cursor.getString(_cursorIndexOfVersionString);
          final String _tmpCategoryName;
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
          final String _tmpSubCategoryName;
          _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
          final String _tmpCategoryColor;
          _tmpCategoryColor = _cursor.getString(_cursorIndexOfCategoryColor);
          final String _tmpStatus;
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          final boolean _tmpIsPremium;
          final int _tmp21;
          _tmp21 = _cursor.getInt(_cursorIndexOfIsPremium);
          // is_premium and is_app_exclusive are stored as integers and read back as true for any
          // nonzero value.
          _tmpIsPremium = _tmp21 != 0;
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          final String _tmpVideoPortraitUrl;
          _tmpVideoPortraitUrl = _cursor.getString(_cursorIndexOfVideoPortraitUrl);
          final String _tmpVideoFirstFramePortraitUrl;
          _tmpVideoFirstFramePortraitUrl = _cursor.getString(_cursorIndexOfVideoFirstFramePortraitUrl);
          final String _tmpVideoSquareUrl;
          _tmpVideoSquareUrl = _cursor.getString(_cursorIndexOfVideoSquareUrl);
          final String _tmpVideoFirstFrameSquareUrl;
          _tmpVideoFirstFrameSquareUrl = _cursor.getString(_cursorIndexOfVideoFirstFrameSquareUrl);
          final boolean _tmpIsAppExclusive;
          final int _tmp22;
          _tmp22 = _cursor.getInt(_cursorIndexOfIsAppExclusive);
          _tmpIsAppExclusive = _tmp22 != 0;
          _item_1 = new DbTrackDto(_tmpDocumentId,_tmpId,_tmpSeriesId,_tmpSection,_tmpName,_tmpSeriesName,_tmpPhoto,_tmpUrl,_tmpDescription,_tmpVersionString,_tmpCategoryName,_tmpSubCategoryName,_tmpCategoryColor,_tmpStatus,_tmpIsPremium,_tmpUpdatedAt,_tmpVideoPortraitUrl,_tmpVideoFirstFramePortraitUrl,_tmpVideoSquareUrl,_tmpVideoFirstFrameSquareUrl,_tmpIsAppExclusive);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same batched pattern, keyed on favorites.track_id. If favorites holds several rows for one
  // track_id, each later row overwrites the earlier one in the map, so the last row read wins.
  private void __fetchRelationshipfavoritesAsDbFavoriteDto(final HashMap<Long, DbFavoriteDto> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `favorites` WHERE `track_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "track_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfMigrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "migration_date");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      // This column is named isOld, unlike the snake_case names of the other columns, so the name
      // passed here must stay as it is.
      final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "isOld");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DbFavoriteDto _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final long _tmpSequence;
          _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
          final long _tmpTimeStamp;
          _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
          final long _tmpMigrationDate;
          _tmpMigrationDate = _cursor.getLong(_cursorIndexOfMigrationDate);
          final boolean _tmpIsActive;
          final int _tmp23;
          _tmp23 = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp23 != 0;
          final boolean _tmpIsOld;
          final int _tmp24;
          _tmp24 = _cursor.getInt(_cursorIndexOfIsOld);
          _tmpIsOld = _tmp24 != 0;
          _item_1 = new DbFavoriteDto(_tmpId,_tmpUserId,_tmpSequence,_tmpTimeStamp,_tmpMigrationDate,_tmpIsActive,_tmpIsOld);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same batched pattern for playing_track, keyed on track_id. As with favorites, the last row
  // read for a key is the one kept.
  private void __fetchRelationshipplayingtrackAsDbPlayingTrackDto(final HashMap<Long, DbPlayingTrackDto> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `playing_track` WHERE `track_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "track_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfPlayBackState = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_state");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DbPlayingTrackDto _item_1;
          final long _tmpTrackId;
          _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
          final long _tmpSeriesId;
          _tmpSeriesId = _cursor.getLong(_cursorIndexOfSeriesId);
          final PlayBackState _tmpPlayBackState;
          final String _tmp25;
          if (_cursor.isNull(_cursorIndexOfPlayBackState)) {
            _tmp25 = null;
          } else {
            _tmp25 = _cursor.getString(_cursorIndexOfPlayBackState);
          }
          // The stored text must be one of the six PlayBackState names. Any other text throws,
          // which fails that emission of the Flow.
          _tmpPlayBackState = __PlayBackState_stringToEnum(_tmp25);
          _item_1 = new DbPlayingTrackDto(_tmpTrackId,_tmpSeriesId,_tmpPlayBackState);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same batched pattern for hero, keyed on track_id, with the same last-row-wins rule.
  // scheduled_date is read as text and passed through unchanged.
  private void __fetchRelationshipheroAsDbHeroDto(final HashMap<Long, DbHeroDto> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `hero` WHERE `track_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "track_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfScheduledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_date");
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCallToAction = CursorUtil.getColumnIndexOrThrow(_cursor, "call_to_action");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
      final int _cursorIndexOfSeriesImage = CursorUtil.getColumnIndexOrThrow(_cursor, "series_image");
      final int _cursorIndexOfTrackImage = CursorUtil.getColumnIndexOrThrow(_cursor, "track_image");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DbHeroDto _item_1;
          final String _tmpScheduledDate;
          _tmpScheduledDate = _cursor.getString(_cursorIndexOfScheduledDate);
          final long _tmpTrackId;
          _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
          final long _tmpSeriesId;
          _tmpSeriesId = _cursor.getLong(_cursorIndexOfSeriesId);
          final String _tmpStatus;
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          final String _tmpCallToAction;
          _tmpCallToAction = _cursor.getString(_cursorIndexOfCallToAction);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpSubTitle;
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
          final String _tmpSeriesImage;
          _tmpSeriesImage = _cursor.getString(_cursorIndexOfSeriesImage);
          final String _tmpTrackImage;
          _tmpTrackImage = _cursor.getString(_cursorIndexOfTrackImage);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          _item_1 = new DbHeroDto(_tmpScheduledDate,_tmpTrackId,_tmpSeriesId,_tmpStatus,_tmpCallToAction,_tmpTitle,_tmpSubTitle,_tmpSeriesImage,_tmpTrackImage,_tmpUpdatedAt);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Writes each DownloadStatus as its exact constant name. A constant added to DownloadStatus
  // needs a case here and in the reverse mapping, otherwise writing it throws
  // IllegalArgumentException.
  private String __DownloadStatus_enumToString(final DownloadStatus _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case NOT_DOWNLOADED:
      return "NOT_DOWNLOADED";
      case VERIFYING:
      return "VERIFYING";
      case IN_QUEUE:
      return "IN_QUEUE";
      case PAUSED:
      return "PAUSED";
      case IN_PROGRESS:
      return "IN_PROGRESS";
      case DOWNLOADED:
      return "DOWNLOADED";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matching is exact and case-sensitive, so "IN_QUEUE" maps but "in_queue" throws. The exception
  // fails the whole read that met the row, not just that one item.
  private DownloadStatus __DownloadStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "NOT_DOWNLOADED":
      return DownloadStatus.NOT_DOWNLOADED;
      case "VERIFYING":
      return DownloadStatus.VERIFYING;
      case "IN_QUEUE":
      return DownloadStatus.IN_QUEUE;
      case "PAUSED":
      return DownloadStatus.PAUSED;
      case "IN_PROGRESS":
      return DownloadStatus.IN_PROGRESS;
      case "DOWNLOADED":
      return DownloadStatus.DOWNLOADED;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Two types are known, TRACK and IMAGE. Any other constant reaching this switch throws, which
  // stops the bind before the statement runs.
  private String __DownloadType_enumToString(final DownloadType _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case TRACK:
      return "TRACK";
      case IMAGE:
      return "IMAGE";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the mapping above. Unknown text throws, so a row written with another type name
  // makes every query that reads it fail.
  private DownloadType __DownloadType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "TRACK":
      return DownloadType.TRACK;
      case "IMAGE":
      return DownloadType.IMAGE;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps each PlayBackState to its exact mixed-case name, such as Buffering, which must stay
  // identical to the strings the reverse mapping expects.
  private String __PlayBackState_enumToString(final PlayBackState _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case None:
      return "None";
      case Buffering:
      return "Buffering";
      case Loading:
      return "Loading";
      case Playing:
      return "Playing";
      case Paused:
      return "Paused";
      case Ended:
      return "Ended";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Case matters here: "Paused" maps and "PAUSED" throws. A null column maps to a null state.
  private PlayBackState __PlayBackState_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "None":
      return PlayBackState.None;
      case "Buffering":
      return PlayBackState.Buffering;
      case "Loading":
      return PlayBackState.Loading;
      case "Playing":
      return PlayBackState.Playing;
      case "Paused":
      return PlayBackState.Paused;
      case "Ended":
      return PlayBackState.Ended;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
