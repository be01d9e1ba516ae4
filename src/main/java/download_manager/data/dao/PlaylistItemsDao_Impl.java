/*
 * Persists and reads playlist entries, rows that tie a playlist to a track with a float sort
 * order, an active flag, an id and a user id. The constructor builds all statement holders once
 * and shares them across calls: two insert adapters that differ only in conflict policy, a delete
 * adapter and an update adapter matched on playlist_id plus track_id, and two shared statements
 * for delete-by-key and reorder. Suspend methods run their writes through CoroutinesRoom.execute
 * inside an explicit transaction, while the blocking methods first assert they are not inside a
 * coroutine transaction. The two observe methods return Flows that re-run their query whenever a
 * listed table changes. observeByPlaylistId2 reads the items, then fills five track-keyed maps
 * through one batched IN query per related table and joins the results in memory.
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
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto;
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto;
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto;
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemData;
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemDto;
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto;
import org.dalnovan.meditationmusic.model.PlaylistItemDatabaseView;
import org.dalnovan.meditationmusic.player.PlayBackState;

/**
 * Implements PlaylistItemsDao over the playlist_items table, keyed by playlist_id and track_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistItemsDao_Impl extends PlaylistItemsDao {
  // Database that every adapter, shared statement, query and transaction in this class runs
  // against.
  private final RoomDatabase db;

  // INSERT OR REPLACE adapter used by the insertOrReplace overloads: a row that clashes with a
  // unique constraint is deleted and the new row is written in its place.
  private final EntityInsertionAdapter<DbPlaylistItemDto> __insertionAdapterOfDbPlaylistItemDto;

  // INSERT OR ABORT adapter used by the insertOrAbort overloads: a clashing row makes the insert
  // throw instead of overwriting anything.
  private final EntityInsertionAdapter<DbPlaylistItemDto> __insertionAdapterOfDbPlaylistItemDto_1;

  // Matches rows only on playlist_id and track_id, so the other fields of the item passed in play
  // no part in what is deleted.
  private final EntityDeletionOrUpdateAdapter<DbPlaylistItemDto> __deletionAdapterOfDbPlaylistItemDto;

  // UPDATE OR REPLACE adapter whose WHERE key comes from the same item as its new values, so it
  // can only rewrite the row the item already identifies.
  private final EntityDeletionOrUpdateAdapter<DbPlaylistItemDto> __updateAdapterOfDbPlaylistItemDto;

  // Reusable DELETE by raw playlist id and track id, for callers that hold no dto; acquire and
  // release bracket each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPlaylistIdAndTrackId;

  // Reusable statement that rewrites only sort_order for one playlist row; acquire and release
  // bracket each use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderById;

  // Creates only the statement holders here; no SQL runs until a DAO method acquires one, so
  // building the DAO does not touch the database.
  public PlaylistItemsDao_Impl(RoomDatabase __db) {
    super();
    this.db = __db;
    this.__insertionAdapterOfDbPlaylistItemDto = new EntityInsertionAdapter<DbPlaylistItemDto>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 6 used in bind below, so any column
        // added or moved must change both together.
        return "INSERT OR REPLACE INTO `playlist_items` (`id`,`user_id`,`playlist_id`,`track_id`,`sort_order`,`is_active`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlaylistItemDto value) {
        // A null string is bound as SQL NULL because SupportSQLiteStatement.bindString does not
        // accept null, and id, user_id and playlist_id are all nullable on the dto.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getPlaylistId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlaylistId());
        }
        // trackId is a primitive long, so it needs no null branch; the float order is widened to
        // double because the statement has no float binder.
        stmt.bindLong(4, value.getTrackId());
        stmt.bindDouble(5, value.getOrder());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below turn any
        // non-zero value back into true.
        final int _tmp80 = value.isActive() ? 1 : 0;
        stmt.bindLong(6, _tmp80);
      }
    };
    this.__insertionAdapterOfDbPlaylistItemDto_1 = new EntityInsertionAdapter<DbPlaylistItemDto>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bind order as the REPLACE adapter above; only the conflict clause
        // differs, so the two bind methods must stay in step.
        return "INSERT OR ABORT INTO `playlist_items` (`id`,`user_id`,`playlist_id`,`track_id`,`sort_order`,`is_active`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlaylistItemDto value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getPlaylistId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlaylistId());
        }
        stmt.bindLong(4, value.getTrackId());
        stmt.bindDouble(5, value.getOrder());
        final int _tmp81 = value.isActive() ? 1 : 0;
        stmt.bindLong(6, _tmp81);
      }
    };
    this.__deletionAdapterOfDbPlaylistItemDto = new EntityDeletionOrUpdateAdapter<DbPlaylistItemDto>(__db) {
      @Override
      public String createQuery() {
        // Only the two key columns are bound. For example, an item with playlist "p1" and track 42
        // removes every row with that pair, whatever its id or user id.
        return "DELETE FROM `playlist_items` WHERE `playlist_id` = ? AND `track_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlaylistItemDto value) {
        if (value.getPlaylistId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlaylistId());
        }
        stmt.bindLong(2, value.getTrackId());
      }
    };
    this.__updateAdapterOfDbPlaylistItemDto = new EntityDeletionOrUpdateAdapter<DbPlaylistItemDto>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 carry the new values and 7 to 8 the WHERE key. Because 3 and 7, and
        // 4 and 8, read the same getters, the key columns are written back unchanged, and in
        // effect only id, user_id, sort_order and is_active change.
        return "UPDATE OR REPLACE `playlist_items` SET `id` = ?,`user_id` = ?,`playlist_id` = ?,`track_id` = ?,`sort_order` = ?,`is_active` = ? WHERE `playlist_id` = ? AND `track_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlaylistItemDto value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getPlaylistId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlaylistId());
        }
        stmt.bindLong(4, value.getTrackId());
        stmt.bindDouble(5, value.getOrder());
        final int _tmp82 = value.isActive() ? 1 : 0;
        stmt.bindLong(6, _tmp82);
        // The WHERE binds repeat the key getters used for placeholders 3 and 4, so the row is
        // located by the item's own playlist and track.
        if (value.getPlaylistId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlaylistId());
        }
        stmt.bindLong(8, value.getTrackId());
      }
    };
    this.__preparedStmtOfDeleteByPlaylistIdAndTrackId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the deletion adapter, but bound from raw arguments in
        // deleteByPlaylistIdAndTrackId rather than from a dto.
        final String _query = "DELETE FROM playlist_items WHERE playlist_id = ? AND track_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind order is sort_order first, then the two WHERE values, and updateOrderById binds in
        // exactly that sequence.
        final String _query = "UPDATE playlist_items SET sort_order = ? WHERE playlist_id = ? AND track_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrReplace(final DbPlaylistItemDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful comes before endTransaction, so the write commits. If the
        // insert throws, that call is skipped and endTransaction in the finally rolls the
        // transaction back.
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDbPlaylistItemDto.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrAbort(final DbPlaylistItemDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDbPlaylistItemDto_1.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final DbPlaylistItemDto[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbPlaylistItemDto.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrAbort(final List<? extends DbPlaylistItemDto> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbPlaylistItemDto_1.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends DbPlaylistItemDto> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDbPlaylistItemDto.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final DbPlaylistItemDto item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfDbPlaylistItemDto.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final DbPlaylistItemDto[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfDbPlaylistItemDto.handleMultiple(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final DbPlaylistItemDto... item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfDbPlaylistItemDto.handleMultiple(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Flow<List<DbPlaylistItemData>> observeByPlaylistId2(final String playlistId) {
    final String _sql = "SELECT items.* FROM playlist_items AS items INNER JOIN tracks ON items.track_id = tracks.id WHERE items.playlist_id = ? ORDER BY items.sort_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    // The Flow re-runs its query when any listed table changes, not just the two in the SELECT,
    // because the related favorites, playing_track, downloads and hero rows are read in the same
    // pass.
    return CoroutinesRoom.createFlow(db, true, new String[] {"playlist_items", "tracks", "favorites", "playing_track", "downloads", "hero"}, new Callable<List<DbPlaylistItemData>>() {
      @Override
      public List<DbPlaylistItemData> call() throws Exception {
        // Wraps the main query and all five relation queries in one transaction so they read one
        // consistent state of the database.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
            final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            // Each map is keyed by track id. The first cursor pass only registers keys, and the
            // fetch helpers then put the related rows in as values.
            final HashMap<Long, DbTrackDto> _collectionTrack = new HashMap<Long, DbTrackDto>();
            final HashMap<Long, DbFavoriteDto> _collectionFav = new HashMap<Long, DbFavoriteDto>();
            final HashMap<Long, DbPlayingTrackDto> _collectionPlay = new HashMap<Long, DbPlayingTrackDto>();
            final HashMap<Long, ArrayList<DbDownloadDto>> _collectionDownloads = new HashMap<Long, ArrayList<DbDownloadDto>>();
            final HashMap<Long, DbHeroDto> _collectionHero = new HashMap<Long, DbHeroDto>();
            // A track that appears twice in the same playlist yields one key. For example, rows
            // for tracks 5, 5 and 8 create the keys {5, 8}, and both rows for track 5 later get
            // the same related objects.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfTrackId);
              _collectionTrack.put(_tmpKey, null);
              _collectionFav.put(_tmpKey, null);
              _collectionPlay.put(_tmpKey, null);
              // Downloads is one-to-many, so each key starts with an empty list and a track with
              // no downloads ends up with an empty list. The single-valued maps stay null when no
              // related row is found.
              if (!_collectionDownloads.containsKey(_tmpKey)) {
                _collectionDownloads.put(_tmpKey, new ArrayList<DbDownloadDto>());
              }
              _collectionHero.put(_tmpKey, null);
            }
            // Rewinds to before the first row, so the second moveToNext loop starts again at row 0
            // after the key-collecting pass.
            _cursor.moveToPosition(-1);
            // Each helper issues one IN query for all keys instead of one query per row. The five
            // helpers are independent of one another, so their order does not matter.
            __fetchRelationshiptracksAsDbTrackDto(_collectionTrack);
            __fetchRelationshipfavoritesAsDbFavoriteDto(_collectionFav);
            __fetchRelationshipplayingtrackAsDbPlayingTrackDto(_collectionPlay);
            __fetchRelationshipdownloadsAsDbDownloadDto(_collectionDownloads);
            __fetchRelationshipheroAsDbHeroDto(_collectionHero);
            // The second pass builds one DbPlaylistItemData per cursor row, so duplicates and sort
            // order match the main query.
            final List<DbPlaylistItemData> _result = new ArrayList<DbPlaylistItemData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbPlaylistItemDto _tmpParent;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpPlaylistId;
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
              final long _tmpTrackId;
              _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
              final float _tmpOrder;
              _tmpOrder = _cursor.getFloat(_cursorIndexOfOrder);
              final boolean _tmpIsActive;
              final int _tmp91;
              _tmp91 = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp91 != 0;
              _tmpParent = new DbPlaylistItemDto(_tmpId,_tmpUserId,_tmpPlaylistId,_tmpTrackId,_tmpOrder,_tmpIsActive);
              final long _tmpKey_1;
              // The track id is read again as the lookup key into the now-filled maps, and a key
              // with no related row gives null for that field.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfTrackId);
              final DbTrackDto _tmpTrack = _collectionTrack.get(_tmpKey_1);
              final DbFavoriteDto _tmpFav = _collectionFav.get(_tmpKey_1);
              final DbPlayingTrackDto _tmpPlay = _collectionPlay.get(_tmpKey_1);
              final ArrayList<DbDownloadDto> _tmpDownloads = _collectionDownloads.get(_tmpKey_1);
              final DbHeroDto _tmpHero = _collectionHero.get(_tmpKey_1);
              final DbPlaylistItemData _item;
              _item = new DbPlaylistItemData(_tmpParent,_tmpTrack,_tmpFav,_tmpPlay,_tmpDownloads,_tmpHero);
              _result.add(_item);
            }
            // Nothing is written here, but marking success lets endTransaction finish normally
            // instead of rolling back.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // The bound statement is reused on every re-run of the Flow, so it is released to the pool
      // only when this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<PlaylistItemDatabaseView>> observeByPlaylistId(final String playlistId) {
    final String _sql = "SELECT * FROM playlist_items_database_view WHERE playlist_id = ? ORDER BY sort_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    // Any write to one of these tables triggers a fresh query and a new list emission on the Flow.
    return CoroutinesRoom.createFlow(db, true, new String[] {"playlist_items_database_view", "playlist_items", "track", "favorites", "playing_track", "downloads"}, new Callable<List<PlaylistItemDatabaseView>>() {
      @Override
      public List<PlaylistItemDatabaseView> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            // getColumnIndex is used rather than getColumnIndexOrThrow, so the index lookup itself
            // does not fail when a view column is absent.
            final int _cursorIndexOfDocId = CursorUtil.getColumnIndex(_cursor, "doc_id");
            final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndex(_cursor, "playlist_id");
            final int _cursorIndexOfTrackId = CursorUtil.getColumnIndex(_cursor, "track_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndex(_cursor, "series_id");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndex(_cursor, "is_premium");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "is_favorite");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final int _cursorIndexOfPhoto = CursorUtil.getColumnIndex(_cursor, "photo");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
            final int _cursorIndexOfStatusOfDownload = CursorUtil.getColumnIndex(_cursor, "status_of_download");
            final int _cursorIndexOfStateOfPlayBack = CursorUtil.getColumnIndex(_cursor, "state_of_playBack");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
            final int _cursorIndexOfVersionString = CursorUtil.getColumnIndex(_cursor, "version_string");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "track_section");
            final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndex(_cursor, "download_progress");
            final int _cursorIndexOfTrackCategoryColor = CursorUtil.getColumnIndex(_cursor, "track_category_color");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "sort_order");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndex(_cursor, "is_active");
            final List<PlaylistItemDatabaseView> _result = new ArrayList<PlaylistItemDatabaseView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PlaylistItemDatabaseView _item;
              final String _tmpDocId;
              _tmpDocId = _cursor.getString(_cursorIndexOfDocId);
              final String _tmpPlaylistId;
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
              final long _tmpTrackId;
              _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
              final String _tmpName;
              // Nullable columns are checked with isNull first, so a NULL becomes null instead of
              // a default. For example, a NULL series_id gives a null Long rather than 0.
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final Long _tmpSeriesId;
              if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                _tmpSeriesId = null;
              } else {
                _tmpSeriesId = _cursor.getLong(_cursorIndexOfSeriesId);
              }
              final Boolean _tmpIsPremium;
              final Integer _tmp92;
              if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                _tmp92 = null;
              } else {
                _tmp92 = _cursor.getInt(_cursorIndexOfIsPremium);
              }
              // Three-state flag: NULL stays null, 0 becomes false, and any other integer becomes
              // true.
              _tmpIsPremium = _tmp92 == null ? null : _tmp92 != 0;
              final Boolean _tmpIsFavorite;
              final Integer _tmp93;
              if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
                _tmp93 = null;
              } else {
                _tmp93 = _cursor.getInt(_cursorIndexOfIsFavorite);
              }
              _tmpIsFavorite = _tmp93 == null ? null : _tmp93 != 0;
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpPhoto;
              if (_cursor.isNull(_cursorIndexOfPhoto)) {
                _tmpPhoto = null;
              } else {
                _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final DownloadStatus _tmpStatusOfDownload;
              final String _tmp94;
              if (_cursor.isNull(_cursorIndexOfStatusOfDownload)) {
                _tmp94 = null;
              } else {
                _tmp94 = _cursor.getString(_cursorIndexOfStatusOfDownload);
              }
              // Converts the stored text with the helper below. Text that matches no constant
              // throws IllegalArgumentException, which fails the whole emission instead of
              // skipping the row.
              _tmpStatusOfDownload = __DownloadStatus_stringToEnum(_tmp94);
              final PlayBackState _tmpStateOfPlayBack;
              final String _tmp95;
              if (_cursor.isNull(_cursorIndexOfStateOfPlayBack)) {
                _tmp95 = null;
              } else {
                _tmp95 = _cursor.getString(_cursorIndexOfStateOfPlayBack);
              }
              _tmpStateOfPlayBack = __PlayBackState_stringToEnum(_tmp95);
              final String _tmpCategoryName;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
              final String _tmpVersionString;
              if (_cursor.isNull(_cursorIndexOfVersionString)) {
                _tmpVersionString = null;
              } else {
                _tmpVersionString = _cursor.getString(_cursorIndexOfVersionString);
              }
              final Integer _tmpSection;
              if (_cursor.isNull(_cursorIndexOfSection)) {
                _tmpSection = null;
              } else {
                _tmpSection = _cursor.getInt(_cursorIndexOfSection);
              }
              final Integer _tmpDownloadProgress;
              if (_cursor.isNull(_cursorIndexOfDownloadProgress)) {
                _tmpDownloadProgress = null;
              } else {
                _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
              }
              final String _tmpTrackCategoryColor;
              if (_cursor.isNull(_cursorIndexOfTrackCategoryColor)) {
                _tmpTrackCategoryColor = null;
              } else {
                _tmpTrackCategoryColor = _cursor.getString(_cursorIndexOfTrackCategoryColor);
              }
              final Float _tmpOrder;
              if (_cursor.isNull(_cursorIndexOfOrder)) {
                _tmpOrder = null;
              } else {
                _tmpOrder = _cursor.getFloat(_cursorIndexOfOrder);
              }
              // is_active is read without an isNull check, so a NULL there reads as 0 and becomes
              // false.
              final boolean _tmpIsActive;
              final int _tmp96;
              _tmp96 = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp96 != 0;
              _item = new PlaylistItemDatabaseView(_tmpDocId,_tmpPlaylistId,_tmpTrackId,_tmpName,_tmpSeriesId,_tmpIsPremium,_tmpIsFavorite,_tmpDescription,_tmpPhoto,_tmpUrl,_tmpStatusOfDownload,_tmpStateOfPlayBack,_tmpCategoryName,_tmpVersionString,_tmpSection,_tmpDownloadProgress,_tmpTrackCategoryColor,_tmpOrder,_tmpIsActive);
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
  public int countByPlaylistIdAndTrackId(final String playlistId, final long trackId) {
    final String _sql = "SELECT COUNT(*) FROM playlist_items WHERE playlist_id = ? AND track_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, trackId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
    final int _result;
    // SELECT COUNT(*) returns one row even when nothing matches, and the else branch yields 0 if
    // the cursor is empty all the same.
    if (_cursor.moveToFirst()) {
      _result = _cursor.getInt(0);
    } else {
      _result = 0;
    }
      return _result;
    } finally {
      // The query object was acquired just for this call, so both the cursor and the statement are
      // released in the finally.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByPlaylistIdAndTrackId(final String playlistId, final long trackId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlaylistIdAndTrackId.acquire();
    if (playlistId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, playlistId);
    }
    _stmt.bindLong(2, trackId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Releasing in the finally, after endTransaction, hands the shared statement back even when
      // the delete throws, so later calls can acquire it again.
      __preparedStmtOfDeleteByPlaylistIdAndTrackId.release(_stmt);
    }
  }

  @Override
  public void updateOrderById(final String playlistId, final String itemId, final float order) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderById.acquire();
    _stmt.bindDouble(1, order);
    if (playlistId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, playlistId);
    }
    if (itemId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, itemId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released after endTransaction in the finally so the shared statement is reusable even on
      // failure.
      __preparedStmtOfUpdateOrderById.release(_stmt);
    }
  }

  // Returns an empty list because no type converter classes are needed; enum values are mapped by
  // the private string helpers at the end of the class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the track map in place. An empty key set returns before querying, so no empty "IN ()" is
  // built. Otherwise one placeholder goes in per key: for keys {7, 9} the SQL ends in "IN (?,?)"
  // with 7 and 9 bound in order.
  private void __fetchRelationshiptracksAsDbTrackDto(final HashMap<Long, DbTrackDto> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `tracks` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count of bound arguments equals the number of keys, because the IN list is the query's
    // only parameter.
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
    // No transaction is opened here; when called from observeByPlaylistId2 this query joins the
    // transaction that method already holds.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the result has no id column, the method returns and every track value stays null.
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
        // Only keys that were requested are filled, and put replaces the null placeholder left by
        // the first pass.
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
          final int _tmp83;
          _tmp83 = _cursor.getInt(_cursorIndexOfIsPremium);
          _tmpIsPremium = _tmp83 != 0;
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
          final int _tmp84;
          _tmp84 = _cursor.getInt(_cursorIndexOfIsAppExclusive);
          _tmpIsAppExclusive = _tmp84 != 0;
          _item_1 = new DbTrackDto(_tmpDocumentId,_tmpId,_tmpSeriesId,_tmpSection,_tmpName,_tmpSeriesName,_tmpPhoto,_tmpUrl,_tmpDescription,_tmpVersionString,_tmpCategoryName,_tmpSubCategoryName,_tmpCategoryColor,_tmpStatus,_tmpIsPremium,_tmpUpdatedAt,_tmpVideoPortraitUrl,_tmpVideoFirstFramePortraitUrl,_tmpVideoSquareUrl,_tmpVideoFirstFrameSquareUrl,_tmpIsAppExclusive);
          // If several tracks rows share an id, each one overwrites the last, so the last row read
          // wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Favourites are matched on track_id. A track with several favorites rows keeps only the last
  // one read, and a track with none keeps null.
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
      // Without a track_id column the method returns early and all favourite values stay null.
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
          final int _tmp85;
          _tmp85 = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp85 != 0;
          final boolean _tmpIsOld;
          final int _tmp86;
          _tmp86 = _cursor.getInt(_cursorIndexOfIsOld);
          _tmpIsOld = _tmp86 != 0;
          _item_1 = new DbFavoriteDto(_tmpId,_tmpUserId,_tmpSequence,_tmpTimeStamp,_tmpMigrationDate,_tmpIsActive,_tmpIsOld);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Fills the playing-track map by track_id using the same batched IN pattern, one query for all
  // keys.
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
          final String _tmp87;
          // playback_state is nullable, and NULL maps to a null PlayBackState instead of going
          // through the enum switch.
          if (_cursor.isNull(_cursorIndexOfPlayBackState)) {
            _tmp87 = null;
          } else {
            _tmp87 = _cursor.getString(_cursorIndexOfPlayBackState);
          }
          _tmpPlayBackState = __PlayBackState_stringToEnum(_tmp87);
          _item_1 = new DbPlayingTrackDto(_tmpTrackId,_tmpSeriesId,_tmpPlayBackState);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Downloads are one-to-many: every matching row is appended to its track's list in the order
  // SQLite returns them, since the query has no ORDER BY.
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
        // Uses get rather than containsKey, because the list it returns is the one the new
        // download is appended to; a null means the key was not requested.
        final ArrayList<DbDownloadDto> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DbDownloadDto _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final DownloadStatus _tmpDownloadStatus;
          final String _tmp88;
          if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
            _tmp88 = null;
          } else {
            _tmp88 = _cursor.getString(_cursorIndexOfDownloadStatus);
          }
          // download_status and type are both nullable text. NULL gives a null enum, and text that
          // matches no constant throws and aborts the whole read.
          _tmpDownloadStatus = __DownloadStatus_stringToEnum(_tmp88);
          final DownloadType _tmpType;
          final String _tmp89;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp89 = null;
          } else {
            _tmp89 = _cursor.getString(_cursorIndexOfType);
          }
          _tmpType = __DownloadType_stringToEnum(_tmp89);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final long _tmpSize;
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final int _tmpProgress;
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final boolean _tmpIsDownloadOnLowBatteryLevel;
          final int _tmp90;
          _tmp90 = _cursor.getInt(_cursorIndexOfIsDownloadOnLowBatteryLevel);
          _tmpIsDownloadOnLowBatteryLevel = _tmp90 != 0;
          _item_1 = new DbDownloadDto(_tmpId,_tmpName,_tmpDownloadStatus,_tmpType,_tmpUrl,_tmpSize,_tmpProgress,_tmpTimestamp,_tmpIsDownloadOnLowBatteryLevel);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Fills the hero map by track_id. When a track has several hero rows, the last one read replaces
  // the earlier ones.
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
      // Without a track_id column the method returns and every hero value stays null.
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

  // Maps each DownloadStatus constant to its exact name text, and null maps to null. A constant
  // not listed, such as one added to the enum later, throws IllegalArgumentException.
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

  // Matching is exact and case-sensitive, so "DOWNLOADED" maps to DOWNLOADED while "downloaded"
  // throws IllegalArgumentException. Null passes through as null.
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

  // Writes DownloadType as its constant name, and null maps to null. Any constant beyond TRACK and
  // IMAGE throws.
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

  // Reads the stored type text back, with case-sensitive matching on "TRACK" and "IMAGE". Any
  // other non-null text throws.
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

  // PlayBackState constants use mixed case, and the stored text keeps that case exactly, for
  // example "Playing" rather than "PLAYING".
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

  // Matching is case-sensitive, so "Paused" maps to Paused while "PAUSED" throws. A null value
  // from a NULL column returns null.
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
