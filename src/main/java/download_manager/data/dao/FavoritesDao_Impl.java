/*
 * Stores and reads favorite tracks through Room: four statement adapters built in the constructor
 * carry every write, and each write runs inside one database transaction, on Room's coroutine
 * executor for the suspending methods and on the caller's thread for delete. The observe query
 * reads a user's active favorites and first collects their track ids into four maps. One batched
 * IN query per related table (tracks, playing_track, downloads, hero) then fills those maps, and
 * each favorite row is joined with its related data into a DbFavoriteData. Count queries return
 * one integer, either blocking, as a suspending result, or as LiveData re-run when favorites
 * changes. The private string/enum helpers turn stored status, type and playback text into enum
 * constants and back.
 */
package download_manager.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto;
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteData;
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto;
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto;
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto;
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto;
import org.dalnovan.meditationmusic.player.PlayBackState;

/**
 * Implements FavoritesDao over the favorites table, one row per track_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritesDao_Impl implements FavoritesDao {
  // Every adapter, query and transaction in this class runs against this one database; the
  // transactions begun here are opened and closed on it.
  private final RoomDatabase db;

  // Backs each insertOrReplace overload: a row whose key collides with the new one is removed and
  // the new row is written in its place.
  private final EntityInsertionAdapter<DbFavoriteDto> __insertionAdapterOfDbFavoriteDto;

  // Backs both insertOrAbort overloads: a key collision makes the statement fail, so the caller's
  // transaction is not marked successful.
  private final EntityInsertionAdapter<DbFavoriteDto> __insertionAdapterOfDbFavoriteDto_1;

  // Matches rows by track_id alone, so every other field of the object passed to delete is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<DbFavoriteDto> __deletionAdapterOfDbFavoriteDto;

  // Backs both updateOrReplace overloads; it rewrites all seven columns of the row matched by
  // track_id.
  private final EntityDeletionOrUpdateAdapter<DbFavoriteDto> __updateAdapterOfDbFavoriteDto;

  // Each adapter pairs one SQL string with a bind routine that copies DTO fields into 1-based
  // placeholders; the column order in the SQL and the bind indexes must stay in step.
  public FavoritesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDbFavoriteDto = new EntityInsertionAdapter<DbFavoriteDto>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 follow the column list in order, which is the same order the bind
        // method below uses.
        return "INSERT OR REPLACE INTO `favorites` (`track_id`,`user_id`,`sequence`,`time_stamp`,`migration_date`,`is_active`,`isOld`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbFavoriteDto value) {
        // Placeholder 1 is the track key, taken from getId.
        stmt.bindLong(1, value.getId());
        // user_id is the only column here that can hold null, so null gets its own branch and is
        // bound as SQL NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getTimeStamp());
        stmt.bindLong(5, value.getMigrationDate());
        // Booleans are stored as 1 or 0; observe reads them back with != 0, so any non-zero stored
        // value counts as true.
        final int _tmp29 = value.isActive() ? 1 : 0;
        stmt.bindLong(6, _tmp29);
        final int _tmp30 = value.isOld() ? 1 : 0;
        stmt.bindLong(7, _tmp30);
      }
    };
    this.__insertionAdapterOfDbFavoriteDto_1 = new EntityInsertionAdapter<DbFavoriteDto>(__db) {
      @Override
      public String createQuery() {
        // Same columns as the REPLACE adapter, but on a key collision SQLite aborts the statement
        // and raises a constraint error instead of replacing the row.
        return "INSERT OR ABORT INTO `favorites` (`track_id`,`user_id`,`sequence`,`time_stamp`,`migration_date`,`is_active`,`isOld`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbFavoriteDto value) {
        // Uses the same binding layout as the REPLACE adapter, so a column added to one SQL string
        // must be added to both bind methods.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getTimeStamp());
        stmt.bindLong(5, value.getMigrationDate());
        final int _tmp31 = value.isActive() ? 1 : 0;
        stmt.bindLong(6, _tmp31);
        final int _tmp32 = value.isOld() ? 1 : 0;
        stmt.bindLong(7, _tmp32);
      }
    };
    this.__deletionAdapterOfDbFavoriteDto = new EntityDeletionOrUpdateAdapter<DbFavoriteDto>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a favorite is removed even when its other fields differ from
        // the stored row.
        return "DELETE FROM `favorites` WHERE `track_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbFavoriteDto value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDbFavoriteDto = new EntityDeletionOrUpdateAdapter<DbFavoriteDto>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 8 is the WHERE key. Because SET and WHERE both use the same getId value, a
        // matched row keeps its key and has all other columns rewritten in place. If no row has
        // that track_id, nothing changes and no row is inserted.
        return "UPDATE OR REPLACE `favorites` SET `track_id` = ?,`user_id` = ?,`sequence` = ?,`time_stamp` = ?,`migration_date` = ?,`is_active` = ?,`isOld` = ? WHERE `track_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbFavoriteDto value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getTimeStamp());
        stmt.bindLong(5, value.getMigrationDate());
        final int _tmp33 = value.isActive() ? 1 : 0;
        stmt.bindLong(6, _tmp33);
        final int _tmp34 = value.isOld() ? 1 : 0;
        stmt.bindLong(7, _tmp34);
        // The same getId value is bound again for the WHERE clause. For id 42, both placeholder 1
        // and placeholder 8 become 42.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public Object insertOrReplace(final DbFavoriteDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the write back.
        db.beginTransaction();
        try {
          // Returns the SQLite rowid of the written row; with REPLACE, a conflict still yields the
          // id of the new row.
          long _result = __insertionAdapterOfDbFavoriteDto.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrAbort(final DbFavoriteDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // A conflict throws out of insertAndReturnId before setTransactionSuccessful, so nothing
          // is committed and the error reaches the caller.
          long _result = __insertionAdapterOfDbFavoriteDto_1.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final DbFavoriteDto[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbFavoriteDto.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrAbort(final List<? extends DbFavoriteDto> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // One conflicting row anywhere in the list throws and rolls back the whole batch,
          // including rows inserted earlier in the same call.
          __insertionAdapterOfDbFavoriteDto_1.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends DbFavoriteDto> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbFavoriteDto.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final DbFavoriteDto item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows changed, but this method discards it and returns
          // Unit.
          __updateAdapterOfDbFavoriteDto.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final DbFavoriteDto[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per element inside the same transaction, so a
          // failure part-way rolls back the earlier updates.
          __updateAdapterOfDbFavoriteDto.handleMultiple(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final DbFavoriteDto... item) {
    // Throws when called from inside a suspending transaction, where a blocking transaction on
    // this thread is not allowed.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each element issues its own DELETE by track_id; ids that match no row are skipped without
      // error.
      __deletionAdapterOfDbFavoriteDto.handleMultiple(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Flow<List<DbFavoriteData>> observe(final String userId) {
    // The inner join drops favorites whose track_id has no row in tracks, and a bare f.is_active
    // keeps only rows where that column is non-zero.
    final String _sql = "SELECT f.* FROM favorites f INNER JOIN tracks t ON f.track_id = t.id WHERE f.user_id = ? AND f.is_active";
    // The statement is acquired once per Flow and reused on every re-emission, which is why it is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and user_id = NULL is never true in SQL, so the flow then emits
    // empty lists.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The flow re-queries when any of these five tables changes, because each emitted item carries
    // rows read from all of them.
    return CoroutinesRoom.createFlow(db, true, new String[] {"favorites", "tracks", "playing_track", "downloads", "hero"}, new Callable<List<DbFavoriteData>>() {
      @Override
      public List<DbFavoriteData> call() throws Exception {
        // The main query and the four relation queries share one transaction, so every part of an
        // emission comes from the same database state.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            final int _cursorIndexOfMigrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "migration_date");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfIsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "isOld");
            // The keys of these four maps are the track ids of the favorites in this result; the
            // first pass over the cursor only collects keys.
            final HashMap<Long, DbTrackDto> _collectionTrack = new HashMap<Long, DbTrackDto>();
            final HashMap<Long, DbPlayingTrackDto> _collectionPlay = new HashMap<Long, DbPlayingTrackDto>();
            final HashMap<Long, ArrayList<DbDownloadDto>> _collectionDownloads = new HashMap<Long, ArrayList<DbDownloadDto>>();
            final HashMap<Long, DbHeroDto> _collectionHero = new HashMap<Long, DbHeroDto>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // A null placeholder marks the id as wanted. The fetch helpers read the key set and
              // use containsKey, so an id with no related row keeps its null.
              _collectionTrack.put(_tmpKey, null);
              _collectionPlay.put(_tmpKey, null);
              // Downloads get an empty list instead of null, so a favorite without downloads ends
              // up with an empty list; containsKey keeps an existing list if a key repeats.
              if (!_collectionDownloads.containsKey(_tmpKey)) {
                _collectionDownloads.put(_tmpKey, new ArrayList<DbDownloadDto>());
              }
              _collectionHero.put(_tmpKey, null);
            }
            // Rewinds to before the first row so that the second moveToNext loop starts again at
            // row 0.
            _cursor.moveToPosition(-1);
            // Each helper issues a single IN query over all collected ids. For favorites on tracks
            // 3 and 7, the tracks helper runs SELECT * FROM tracks WHERE id IN (?,?) with 3 and 7
            // bound.
            __fetchRelationshiptracksAsDbTrackDto(_collectionTrack);
            __fetchRelationshipplayingtrackAsDbPlayingTrackDto(_collectionPlay);
            __fetchRelationshipdownloadsAsDbDownloadDto(_collectionDownloads);
            __fetchRelationshipheroAsDbHeroDto(_collectionHero);
            // Presized to the row count, since each favorite row yields exactly one result item.
            final List<DbFavoriteData> _result = new ArrayList<DbFavoriteData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbFavoriteDto _tmpParent;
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
              final int _tmp41;
              _tmp41 = _cursor.getInt(_cursorIndexOfIsActive);
              // Stored integers decode as true for any non-zero value, which mirrors how the
              // insert adapters write 1 or 0.
              _tmpIsActive = _tmp41 != 0;
              final boolean _tmpIsOld;
              final int _tmp42;
              _tmp42 = _cursor.getInt(_cursorIndexOfIsOld);
              _tmpIsOld = _tmp42 != 0;
              _tmpParent = new DbFavoriteDto(_tmpId,_tmpUserId,_tmpSequence,_tmpTimeStamp,_tmpMigrationDate,_tmpIsActive,_tmpIsOld);
              final long _tmpKey_1;
              // The key is read again from the current row to look up the related data that the
              // helper queries put into the maps.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final DbTrackDto _tmpTrack = _collectionTrack.get(_tmpKey_1);
              final DbPlayingTrackDto _tmpPlay = _collectionPlay.get(_tmpKey_1);
              final ArrayList<DbDownloadDto> _tmpDownloads = _collectionDownloads.get(_tmpKey_1);
              final DbHeroDto _tmpHero = _collectionHero.get(_tmpKey_1);
              final DbFavoriteData _item;
              // Track, playing state and hero can be null when no related row matched; downloads
              // is never null, thanks to the placeholder lists added in the first pass.
              _item = new DbFavoriteData(_tmpParent,_tmpTrack,_tmpPlay,_tmpDownloads,_tmpHero);
              _result.add(_item);
            }
            // Nothing is written, but marking the transaction successful lets endTransaction close
            // it normally rather than as a rollback.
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
  public int countOfItemsInDb(final String userId, final long trackId) {
    // COUNT(*) without GROUP BY yields exactly one row whatever LIMIT says, so LIMIT 1 does not
    // cap the count.
    final String _sql = "SELECT COUNT(*) FROM favorites WHERE user_id = ? AND track_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, trackId);
    // Runs on the caller's thread; this check throws if the caller is inside a suspending
    // transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
    final int _result;
    // The 0 fallback only applies if the cursor comes back empty.
    if (_cursor.moveToFirst()) {
      _result = _cursor.getInt(0);
    } else {
      _result = 0;
    }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used once, so it goes back to the pool as soon as the cursor closes.
      _statement.release();
    }
  }

  @Override
  public Object countOfActiveItemsInDb(final long trackId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM favorites WHERE is_active AND track_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trackId);
    // The signal lets cancellation of the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened, since this is a single read.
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
          // Released in finally because this statement serves only one execution, unlike the
          // observable queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<Integer> countOfItemsByUserIdObservable(final String userId) {
    final String _sql = "SELECT COUNT(*) FROM favorites WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Only favorites is watched, since the count reads no other table.
    return db.getInvalidationTracker().createLiveData(new String[] {"favorites"}, false, new Callable<Integer>() {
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
            // An empty cursor yields null here, whereas the blocking count returns 0 in the same
            // case.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> countOfItemsDifferentThanUserIdObservable(final String userId) {
    // Comparing with != against NULL gives NULL in SQL, so rows with a null user_id are not
    // counted, and a null argument counts nothing.
    final String _sql = "SELECT COUNT(*) FROM favorites WHERE user_id != ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Re-runs on each change to favorites, just like the per-user count above.
    return db.getInvalidationTracker().createLiveData(new String[] {"favorites"}, false, new Callable<Integer>() {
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
            // As in the per-user count, an empty cursor gives null rather than 0.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converter classes are needed, because enum columns are mapped by the private string
  // helpers below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills map values in place. Each requested track id present in tracks gets its DbTrackDto, and
  // the rest keep the null placeholder.
  private void __fetchRelationshiptracksAsDbTrackDto(final HashMap<Long, DbTrackDto> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and skipping the query also avoids building an
    // empty IN () list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `tracks` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one comma-separated placeholder per key, for example ?,?,? for three keys.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key; with keys {3, 7} there are two arguments, bound at indexes 1 and
    // 2 in key-set iteration order.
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
    // This runs inside observe's transaction, so it reads the same state as the favorites query.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the key column is missing from the result, the method returns with every value still
      // null; the finally block still closes the cursor.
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
        // Only rows whose id was requested replace their placeholder; if ids repeat, the later row
        // wins.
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
          final int _tmp35;
          _tmp35 = _cursor.getInt(_cursorIndexOfIsPremium);
          // is_premium decodes with != 0, like the other boolean columns.
          _tmpIsPremium = _tmp35 != 0;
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
          final int _tmp36;
          _tmp36 = _cursor.getInt(_cursorIndexOfIsAppExclusive);
          // is_app_exclusive follows the same 0/1 decoding.
          _tmpIsAppExclusive = _tmp36 != 0;
          _item_1 = new DbTrackDto(_tmpDocumentId,_tmpId,_tmpSeriesId,_tmpSection,_tmpName,_tmpSeriesName,_tmpPhoto,_tmpUrl,_tmpDescription,_tmpVersionString,_tmpCategoryName,_tmpSubCategoryName,_tmpCategoryColor,_tmpStatus,_tmpIsPremium,_tmpUpdatedAt,_tmpVideoPortraitUrl,_tmpVideoFirstFramePortraitUrl,_tmpVideoSquareUrl,_tmpVideoFirstFrameSquareUrl,_tmpIsAppExclusive);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same pattern as the tracks fetch, keyed on playing_track.track_id; if several rows share a
  // track id, the last one read overwrites the others.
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
          final String _tmp37;
          // The null check comes first, so a NULL playback_state becomes a null enum instead of a
          // failed lookup.
          if (_cursor.isNull(_cursorIndexOfPlayBackState)) {
            _tmp37 = null;
          } else {
            _tmp37 = _cursor.getString(_cursorIndexOfPlayBackState);
          }
          // Text that matches no constant throws IllegalArgumentException, which fails the whole
          // observe emission.
          _tmpPlayBackState = __PlayBackState_stringToEnum(_tmp37);
          _item_1 = new DbPlayingTrackDto(_tmpTrackId,_tmpSeriesId,_tmpPlayBackState);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // One-to-many fetch: every downloads row for a requested track id is appended to that id's list,
  // which observe created beforehand.
  private void __fetchRelationshipdownloadsAsDbDownloadDto(final HashMap<Long, ArrayList<DbDownloadDto>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `downloads` WHERE `track_id` IN (");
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
      // On an early return, every list stays empty rather than null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfIsDownloadOnLowBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_on_low_battery_level");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null list means this track id was not requested, so the row is skipped.
        final ArrayList<DbDownloadDto> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DbDownloadDto _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final DownloadStatus _tmpDownloadStatus;
          final String _tmp38;
          if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
            _tmp38 = null;
          } else {
            _tmp38 = _cursor.getString(_cursorIndexOfDownloadStatus);
          }
          // Stored status text must exactly match a constant name; anything else throws and aborts
          // the emission.
          _tmpDownloadStatus = __DownloadStatus_stringToEnum(_tmp38);
          final DownloadType _tmpType;
          final String _tmp39;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp39 = null;
          } else {
            _tmp39 = _cursor.getString(_cursorIndexOfType);
          }
          // Type text decodes the same way, with NULL becoming null and unknown text throwing.
          _tmpType = __DownloadType_stringToEnum(_tmp39);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final long _tmpSize;
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final int _tmpProgress;
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final boolean _tmpIsDownloadOnLowBatteryLevel;
          final int _tmp40;
          _tmp40 = _cursor.getInt(_cursorIndexOfIsDownloadOnLowBatteryLevel);
          // A stored non-zero value means true, as elsewhere.
          _tmpIsDownloadOnLowBatteryLevel = _tmp40 != 0;
          _item_1 = new DbDownloadDto(_tmpId,_tmpName,_tmpDownloadStatus,_tmpType,_tmpUrl,_tmpSize,_tmpProgress,_tmpTimestamp,_tmpIsDownloadOnLowBatteryLevel);
          // Downloads are kept in cursor order, so a track's list holds all of its rows.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same single-row-per-key pattern as the tracks fetch, reading hero rows by track_id; the last
  // row for a key wins.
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
        // A missing key column leaves every hero as null.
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
        // Rows for ids that were not requested are ignored.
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

  // Maps each listed DownloadStatus to its constant name and null to null; the default branch
  // throws for any constant not covered here.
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

  // Matching is exact and case-sensitive: "DOWNLOADED" decodes, but "downloaded" throws
  // IllegalArgumentException.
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

  // Both listed DownloadType constants map to their names, and null maps to null.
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

  // Only "TRACK" and "IMAGE" decode; any other non-null text throws.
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

  // PlayBackState constants use mixed case, so the stored text keeps that case, for example
  // "Playing".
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

  // Stored playback text must match the mixed-case names exactly; "playing" throws, while a null
  // value decodes to null.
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
