/*
 * Stores the current playing track (track id, series id, playback state) in the `playing_track`
 * table through Room. The constructor builds reusable statement adapters. The write methods run
 * those adapters inside database transactions: delete blocks the caller, and the others are
 * suspend calls run through CoroutinesRoom.execute. The playback state is saved as the enum
 * constant's name and read back through a matching string-to-enum switch. Two observers re-run
 * their query whenever Room's invalidation tracker reports a change to `playing_track`: one emits
 * every row as LiveData, the other emits one track id as a Flow. setPlayingTrack and
 * setPlayingTrackInfo run the interface's default bodies inside one transaction, so their steps
 * commit together.
 */
package download_manager.data.dao;

import android.database.Cursor;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto;
import org.dalnovan.meditationmusic.model.MmMediaItem;
import org.dalnovan.meditationmusic.player.PlayBackState;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayingTrackDao_Impl implements PlayingTrackDao {
  // The database that every adapter, statement and query runs against; it also provides
  // transactions and the invalidation tracker.
  private final RoomDatabase db;

  // This insert replaces any existing row that it conflicts with under a table constraint, instead
  // of failing.
  private final EntityInsertionAdapter<DbPlayingTrackDto> insertOrReplaceAdapter;

  // On a constraint conflict this insert aborts and throws, so the caller of insertOrAbort sees an
  // exception rather than an overwrite.
  private final EntityInsertionAdapter<DbPlayingTrackDto> insertOrAbortAdapter;

  // Rows are matched only by the (track_id, series_id) pair; playback_state is never bound, so a
  // row is deleted whatever its state.
  private final EntityDeletionOrUpdateAdapter<DbPlayingTrackDto> deleteAdapter;

  // The same key pair is bound to both SET and WHERE, so a matched row keeps its ids and in effect
  // only playback_state changes.
  private final EntityDeletionOrUpdateAdapter<DbPlayingTrackDto> updateOrReplaceAdapter;

  private final SharedSQLiteStatement clearStatement;

  public PlayingTrackDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<DbPlayingTrackDto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `playing_track` (`track_id`,`series_id`,`playback_state`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlayingTrackDto value) {
        // Bind positions 1 to 3 follow the column order written in createQuery; changing one means
        // changing the other.
        stmt.bindLong(1, value.getTrackId());
        stmt.bindLong(2, value.getSeriesId());
        // A null state is written as SQL NULL, so the enum converter is never asked to handle null
        // here.
        if (value.getPlayBackState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __PlayBackState_enumToString(value.getPlayBackState()));
        }
      }
    };
    this.insertOrAbortAdapter = new EntityInsertionAdapter<DbPlayingTrackDto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `playing_track` (`track_id`,`series_id`,`playback_state`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlayingTrackDto value) {
        stmt.bindLong(1, value.getTrackId());
        stmt.bindLong(2, value.getSeriesId());
        if (value.getPlayBackState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __PlayBackState_enumToString(value.getPlayBackState()));
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DbPlayingTrackDto>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `playing_track` WHERE `track_id` = ? AND `series_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlayingTrackDto value) {
        stmt.bindLong(1, value.getTrackId());
        stmt.bindLong(2, value.getSeriesId());
      }
    };
    this.updateOrReplaceAdapter = new EntityDeletionOrUpdateAdapter<DbPlayingTrackDto>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `playing_track` SET `track_id` = ?,`series_id` = ?,`playback_state` = ? WHERE `track_id` = ? AND `series_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlayingTrackDto value) {
        stmt.bindLong(1, value.getTrackId());
        stmt.bindLong(2, value.getSeriesId());
        if (value.getPlayBackState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __PlayBackState_enumToString(value.getPlayBackState()));
        }
        // Positions 4 and 5 fill the WHERE clause. For example, track 7 in series 3 becomes SET
        // track_id=7, series_id=3, playback_state=? WHERE track_id=7 AND series_id=3.
        stmt.bindLong(4, value.getTrackId());
        stmt.bindLong(5, value.getSeriesId());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row in the table.
        final String _query = "DELETE FROM playing_track";
        return _query;
      }
    };
  }

  // Each constant maps to its exact name, and these strings are what the table holds.
  // __PlayBackState_stringToEnum must accept the same spellings, and a constant without a case
  // here falls to default and throws.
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

  // The match is case-sensitive: "paused" throws IllegalArgumentException, and that exception
  // propagates out of the query callable that called this.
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

  // No type converter classes are needed, because the enum column is handled by the two private
  // switch methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final DbPlayingTrackDto... items) {
    // delete is a blocking call, and Room fails it if a suspending transaction is already in
    // progress on this thread.
    db.assertNotSuspendingTransaction();
    // All items are deleted in one transaction; if any delete throws, endTransaction runs without
    // success and every delete is rolled back.
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object insertOrAbort(final List<? extends DbPlayingTrackDto> item,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor; the begin/end pair inside
    // then covers the whole batch.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A conflict throws here, and setTransactionSuccessful is skipped, so no row from the
          // list is kept, including earlier ones.
          insertOrAbortAdapter.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrAbort(final DbPlayingTrackDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // The returned value is the rowid of the newly inserted row.
          long _result = insertOrAbortAdapter.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends DbPlayingTrackDto> item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertOrReplaceAdapter.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final DbPlayingTrackDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // REPLACE deletes the conflicting row and inserts a fresh one, so the id returned
          // belongs to the new row.
          long _result = insertOrReplaceAdapter.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final DbPlayingTrackDto[] item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The array overload behaves like the list overload: all items are written in one
          // transaction.
          insertOrReplaceAdapter.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final DbPlayingTrackDto item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // If no row has this key pair, nothing changes and no error is raised; the affected-row
          // count is discarded.
          updateOrReplaceAdapter.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final DbPlayingTrackDto[] item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Each item is updated in turn, and all updates commit or roll back together.
          updateOrReplaceAdapter.handleMultiple(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object setPlayingTrack(final MmMediaItem playingTrack, final PlayBackState playBackState,
      final Continuation<? super Unit> $completion) {
    // withTransaction runs the interface's default body with this DAO as receiver, so the DAO
    // calls it makes share one transaction.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> PlayingTrackDao.DefaultImpls.setPlayingTrack(PlayingTrackDao_Impl.this, playingTrack, playBackState, __cont), $completion);
  }

  @Override
  public Object setPlayingTrackInfo(final Long trackId, final Long seriesId,
      final PlayBackState playBackState, final Continuation<? super Unit> $completion) {
    // This works the same way as setPlayingTrack: the default body's reads and writes commit or
    // roll back as one unit.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> PlayingTrackDao.DefaultImpls.setPlayingTrackInfo(PlayingTrackDao_Impl.this, trackId, seriesId, playBackState, __cont), $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens. It is released in finally after
        // endTransaction, so it goes back to the shared pool even when the delete fails.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          clearStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<DbPlayingTrackDto>> observePlayingTrack() {
    // The query has no parameters, so it is acquired with zero bindings.
    final String _sql = "SELECT * FROM playing_track";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false means no transaction wraps the read. While the LiveData is observed, the
    // callable re-runs each time `playing_track` is invalidated.
    return db.getInvalidationTracker().createLiveData(new String[]{"playing_track"}, false, new Callable<List<DbPlayingTrackDto>>() {
      @Override
      public List<DbPlayingTrackDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the order of columns from SELECT
          // * does not matter; a missing column throws.
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
          final int _cursorIndexOfPlayBackState = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_state");
          // The list is presized to the row count, and an empty table yields an empty list, not
          // null.
          final List<DbPlayingTrackDto> _result = new ArrayList<DbPlayingTrackDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbPlayingTrackDto _item;
            final long _tmpTrackId;
            _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
            final long _tmpSeriesId;
            _tmpSeriesId = _cursor.getLong(_cursorIndexOfSeriesId);
            final PlayBackState _tmpPlayBackState;
            final String _tmp;
            // A NULL column gives a null state; any other text goes through the converter, which
            // throws on a spelling it does not know.
            if (_cursor.isNull(_cursorIndexOfPlayBackState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPlayBackState);
            }
            _tmpPlayBackState = __PlayBackState_stringToEnum(_tmp);
            _item = new DbPlayingTrackDto(_tmpTrackId,_tmpSeriesId,_tmpPlayBackState);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released only when this callable is garbage collected, because it is
      // reused on every re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Long> observePlayingTrackId() {
    // LIMIT 1 keeps only the first row SQLite returns, since the query has no ORDER BY.
    final String _sql = "SELECT track_id FROM playing_track LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(db, false, new String[]{"playing_track"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Long _result;
          // An empty table makes the Flow emit null rather than skip the emission.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // A NULL track_id is also emitted as null instead of the 0 that getLong would return.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the LiveData query, the statement stays acquired for every re-run and is released
      // only at collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
