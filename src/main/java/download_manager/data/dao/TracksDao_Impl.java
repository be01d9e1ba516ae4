/*
 * Stores and reads track data through Room on a RoomDatabase. Most methods wrap their work in a
 * Callable handed to CoroutinesRoom, which runs it for the calling coroutine and completes the
 * Continuation with the result; delete instead runs on the calling thread. Writes go through four
 * statement adapters built once in the constructor and shared by every call. Each write opens a
 * transaction, marks it successful only after the statement ran, and ends it in finally, so a
 * thrown error rolls it back. tracksByListIdObservable returns a Flow that reruns a page-key join
 * whenever any of six tables change, filling each row's related records with one IN query per
 * related table before assembling the results.
 */
package download_manager.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto;
import org.dalnovan.meditationmusic.model.DbPageKeyTrackData;
import org.dalnovan.meditationmusic.model.Track;
import org.dalnovan.meditationmusic.paging.PageKey;
import org.dalnovan.meditationmusic.player.PlayBackState;

/**
 * Implements TracksDao: its own queries read the tracks table; the BaseDao writes go to the track table of Track.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TracksDao_Impl implements TracksDao {
  // Database that every adapter, statement and query in this class runs against. Each adapter
  // below is bound to it in the constructor, and every transaction is opened and ended on it.
  private final RoomDatabase db;

  // INSERT OR REPLACE adapter used by every insertOrReplace overload. On a key conflict SQLite
  // deletes the existing row and inserts the new one, so columns not carried by Track are not
  // merged from the old row.
  private final EntityInsertionAdapter<Track> __insertionAdapterOfTrack;

  // Binds the same 19 columns as the replace adapter but uses INSERT OR ABORT. A key conflict
  // makes the statement throw, and insertOrAbort lets that propagate out of its transaction.
  private final EntityInsertionAdapter<Track> __insertionAdapterOfTrack_1;

  // Deletes rows matching track_id only. Every other field of the passed Track is ignored, so a
  // Track carrying just the right id is enough to remove its row.
  private final EntityDeletionOrUpdateAdapter<Track> __deletionAdapterOfTrack;

  // Rewrites all 19 columns of the row whose track_id equals the item's id. OR REPLACE means a new
  // value that clashes with another row's unique key deletes that other row instead of failing.
  private final EntityDeletionOrUpdateAdapter<Track> __updateAdapterOfTrack;

  // Holds one prepared DELETE for reuse across calls. Every acquire must be paired with a release;
  // otherwise later calls cannot get the shared statement back and must compile a new one.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Builds every adapter once, so the SQL text is compiled lazily and then reused. The column list
  // in each statement and the argument numbers in its bind method must stay in the same order, or
  // values land in the wrong columns.
  public TracksDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTrack = new EntityInsertionAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n takes the nth listed column. For example, argument 11 is track_id and
        // argument 19 is download_status, matching the bindX(n, …) calls below.
        return "INSERT OR REPLACE INTO `track` (`doc_id`,`base_audio_url`,`is_premium`,`photo`,`series_id`,`series_name`,`status`,`category_name`,`category_color`,`description`,`track_id`,`name`,`trackSection`,`track_sub_cat_name`,`url`,`updated_at`,`version_string`,`download_progress`,`download_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        // Nullable text fields are checked first because bindString rejects null. A null field is
        // stored as SQL NULL instead.
        if (value.getDocId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocId());
        }
        if (value.getBaseAudioURL() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseAudioURL());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0. Readers in this class treat
        // any non-zero value as true.
        final int _tmp181 = value.isPremium() ? 1 : 0;
        stmt.bindLong(3, _tmp181);
        if (value.getPhoto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoto());
        }
        // Primitive numeric getters are bound directly with no null branch. A Track always
        // supplies a value for these columns, 0 if never set.
        stmt.bindLong(5, value.getSeriesId());
        if (value.getSeriesName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSeriesName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryName());
        }
        if (value.getCategoryColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryColor());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        stmt.bindLong(11, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        stmt.bindLong(13, value.getTrackSection());
        if (value.getTrackSubCatName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTrackSubCatName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrl());
        }
        stmt.bindLong(16, value.getUpdatedAt());
        if (value.getVersionString() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVersionString());
        }
        stmt.bindLong(18, value.getDownloadProgress());
        // The enum is stored as its constant name. For example, DownloadStatus.IN_QUEUE is written
        // as the text "IN_QUEUE", which __DownloadStatus_stringToEnum maps back on read.
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, __DownloadStatus_enumToString(value.getDownloadStatus()));
        }
      }
    };
    this.__insertionAdapterOfTrack_1 = new EntityInsertionAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `track` (`doc_id`,`base_audio_url`,`is_premium`,`photo`,`series_id`,`series_name`,`status`,`category_name`,`category_color`,`description`,`track_id`,`name`,`trackSection`,`track_sub_cat_name`,`url`,`updated_at`,`version_string`,`download_progress`,`download_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Uses the same field-to-column mapping as the replace adapter's binder. A column added to
      // the table has to be added to this binder, the replace binder and the update binder alike.
      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        if (value.getDocId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocId());
        }
        if (value.getBaseAudioURL() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseAudioURL());
        }
        final int _tmp182 = value.isPremium() ? 1 : 0;
        stmt.bindLong(3, _tmp182);
        if (value.getPhoto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoto());
        }
        stmt.bindLong(5, value.getSeriesId());
        if (value.getSeriesName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSeriesName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryName());
        }
        if (value.getCategoryColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryColor());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        stmt.bindLong(11, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        stmt.bindLong(13, value.getTrackSection());
        if (value.getTrackSubCatName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTrackSubCatName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrl());
        }
        stmt.bindLong(16, value.getUpdatedAt());
        if (value.getVersionString() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVersionString());
        }
        stmt.bindLong(18, value.getDownloadProgress());
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, __DownloadStatus_enumToString(value.getDownloadStatus()));
        }
      }
    };
    this.__deletionAdapterOfTrack = new EntityDeletionOrUpdateAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        // The WHERE key is the only placeholder, so bind fills just argument 1.
        return "DELETE FROM `track` WHERE `track_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        // Binds the id that the insert adapters wrote into track_id (argument 11 there).
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTrack = new EntityDeletionOrUpdateAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders: 1 to 19 are the new column values and 20 is the track_id used to
        // find the row.
        return "UPDATE OR REPLACE `track` SET `doc_id` = ?,`base_audio_url` = ?,`is_premium` = ?,`photo` = ?,`series_id` = ?,`series_name` = ?,`status` = ?,`category_name` = ?,`category_color` = ?,`description` = ?,`track_id` = ?,`name` = ?,`trackSection` = ?,`track_sub_cat_name` = ?,`url` = ?,`updated_at` = ?,`version_string` = ?,`download_progress` = ?,`download_status` = ? WHERE `track_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        if (value.getDocId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocId());
        }
        if (value.getBaseAudioURL() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseAudioURL());
        }
        final int _tmp183 = value.isPremium() ? 1 : 0;
        stmt.bindLong(3, _tmp183);
        if (value.getPhoto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoto());
        }
        stmt.bindLong(5, value.getSeriesId());
        if (value.getSeriesName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSeriesName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryName());
        }
        if (value.getCategoryColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryColor());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        stmt.bindLong(11, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        stmt.bindLong(13, value.getTrackSection());
        if (value.getTrackSubCatName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTrackSubCatName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrl());
        }
        stmt.bindLong(16, value.getUpdatedAt());
        if (value.getVersionString() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVersionString());
        }
        stmt.bindLong(18, value.getDownloadProgress());
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, __DownloadStatus_enumToString(value.getDownloadStatus()));
        }
        // Argument 20 repeats the id already bound as argument 11. This statement therefore
        // matches a row by its current id and writes the same id back; it cannot move a row to a
        // different track_id.
        stmt.bindLong(20, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and no arguments. Every call removes all rows of this table, and one
        // prepared statement can serve every caller.
        final String _query = "DELETE FROM tracks";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrReplace(final Track item, final Continuation<? super Long> $completion) {
    // The true flag asks CoroutinesRoom to run the block on the database's transaction dispatcher.
    // The explicit begin, successful and end calls inside still define the transaction boundary.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the SQLite row id of the inserted row. Under OR REPLACE, a replaced row is
          // removed and the returned id belongs to the newly inserted row.
          long _result = __insertionAdapterOfTrack.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrAbort(final Track item, final Continuation<? super Long> $completion) {
    // Same flow as the single-item insertOrReplace, but a conflicting key throws a constraint
    // exception out of the Callable. No id is returned, and the transaction ends without being
    // marked successful.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfTrack_1.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final Track[] items, final Continuation<? super Unit> $completion) {
    // All items go through one transaction. If any insert throws, the rows already inserted from
    // this array are rolled back with it.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // An empty array binds nothing and commits an empty transaction.
          __insertionAdapterOfTrack.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrAbort(final List<? extends Track> items, final Continuation<? super Unit> $completion) {
    // Inserts the items in list order inside one transaction. The first conflict aborts that
    // statement and throws, and because setTransactionSuccessful is never reached, earlier items
    // of the same list are undone too.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfTrack_1.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends Track> items, final Continuation<? super Unit> $completion) {
    // List form of the array overload above, with the same all-or-nothing transaction. Conflicts
    // replace rows instead of failing.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfTrack.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final Track item, final Continuation<? super Unit> $completion) {
    // The number of changed rows that handle returns is discarded. An item whose id matches no row
    // silently updates nothing and still completes normally.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfTrack.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final Track[] items, final Continuation<? super Unit> $completion) {
    // Runs the update statement once per array element inside one transaction. Items with ids that
    // match no row are skipped without error.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfTrack.handleMultiple(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final Track... item) {
    // A blocking method that runs on the calling thread. This check fails fast when the thread is
    // inside a suspending Room transaction, where a blocking transaction on the same database
    // would conflict with it.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Varargs means delete() with no arguments is legal. It deletes nothing and commits an empty
      // transaction.
      __deletionAdapterOfTrack.handleMultiple(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object all( final Continuation<? super List<Track>> $completion) {
    // Reads the tracks table, which differs from the track table the adapters write to. The false
    // flag runs the read outside a transaction.
    final String _sql = "SELECT * FROM tracks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to CoroutinesRoom so that cancelling the calling coroutine can cancel the running
    // SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Track>>() {
      @Override
      public List<Track> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Presized from the row count. Each row becomes a new Track built by the cursor
          // converter.
          final List<Track> _result = new ArrayList<Track>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_orgDalnovanMeditationmusicModelTrack(_cursor));
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the statement returns the RoomSQLiteQuery to
          // Room's shared pool. The statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findById(final long id, final Continuation<? super Track> $completion) {
    // Binds id as the only argument. The query has no LIMIT, but only the first matching row is
    // read.
    final String _sql = "SELECT * from tracks where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Track>() {
      @Override
      public Track call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Track _result;
          // No matching row resolves the call to null rather than throwing, so callers must handle
          // a missing track.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_orgDalnovanMeditationmusicModelTrack(_cursor);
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

  /**
   * Reads a row of the tracks table into a Track: the columns named as Track's fields are set, the
   * other fields keep their defaults.
   */
  private Track __entityCursorConverter_orgDalnovanMeditationmusicModelTrack(final Cursor _cursor) {
    final Track _entity = new Track();
    // Each column is looked up by name. getColumnIndexOrThrow throws IllegalArgumentException if
    // the cursor lacks that column, which fails the whole read instead of leaving one field unset.
    _entity.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    _entity.setSeriesId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "series_id")));
    _entity.setName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")));
    _entity.setSeriesName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "series_name")));
    _entity.setPhoto(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "photo")));
    _entity.setUrl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")));
    _entity.setDescription(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "description")));
    _entity.setVersionString(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "version_string")));
    _entity.setCategoryName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "category_name")));
    _entity.setCategoryColor(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "category_color")));
    _entity.setStatus(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "status")));
    // Reads the stored 1 or 0 back as a boolean, so any non-zero integer becomes true.
    _entity.setPremium(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium")) != 0);
    _entity.setUpdatedAt(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")));
    return _entity;
  }

  @Override
  public Object countOfTracksById(final long trackId, final Continuation<? super Integer> $completion) {
    // COUNT(*) always yields exactly one row, so the count comes from column 0. For example, no
    // matching id gives a row holding 0, not an empty cursor.
    final String _sql = "SELECT COUNT(*) FROM tracks where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trackId);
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
            // Fallback used only if the cursor has no rows at all. The result is 0, the same as no
            // match.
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
  public Flow<List<DbPageKeyTrackData>> tracksByListIdObservable(final String listId) {
    // The INNER JOIN keeps only page keys whose id also exists in tracks, ordered by the order
    // column ascending. Page keys pointing at missing tracks are dropped from the list rather than
    // returned with a null track.
    final String _sql = "SELECT ls.* FROM page_keys AS ls INNER JOIN tracks AS t ON ls.id = t.id WHERE ls.list_id = ? ORDER BY ls.`order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null listId binds SQL NULL. Because list_id = NULL is never true in SQL, the flow then
    // emits empty lists.
    if (listId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listId);
    }
    // Lists every table the callable reads. A write to any of them invalidates the query and makes
    // the flow rerun the callable and emit a new list; the true flag runs each rerun in a
    // transaction.
    return CoroutinesRoom.createFlow(db, true, new String[] {"page_keys", "tracks", "favorites", "playing_track", "downloads", "hero"}, new Callable<List<DbPageKeyTrackData>>() {
      @Override
      public List<DbPageKeyTrackData> call() throws Exception {
        // Wraps the main query and the five relation queries in one transaction. Every emitted
        // list is then built from one consistent state of the six tables.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfEndOfPaginationReached = CursorUtil.getColumnIndexOrThrow(_cursor, "end_of_pagination_reached");
            // Each map is keyed by page-key id and pre-seeded with that id. The fetch methods read
            // the key sets to know which ids to query, and a value left null means no related row
            // was found.
            final HashMap<Long, DbTrackDto> _collectionTrack = new HashMap<Long, DbTrackDto>();
            final HashMap<Long, DbFavoriteDto> _collectionFav = new HashMap<Long, DbFavoriteDto>();
            final HashMap<Long, DbPlayingTrackDto> _collectionPlay = new HashMap<Long, DbPlayingTrackDto>();
            final HashMap<Long, ArrayList<DbDownloadDto>> _collectionDownloads = new HashMap<Long, ArrayList<DbDownloadDto>>();
            final HashMap<Long, DbHeroDto> _collectionHero = new HashMap<Long, DbHeroDto>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // Ids that repeat across page keys collapse to one map key. Each related record is
              // fetched once and shared by every result row with that id.
              _collectionTrack.put(_tmpKey, null);
              _collectionFav.put(_tmpKey, null);
              _collectionPlay.put(_tmpKey, null);
              // Downloads are one-to-many, so each id gets its own list. The containsKey check
              // keeps a repeated id from replacing a list created earlier.
              if (!_collectionDownloads.containsKey(_tmpKey)) {
                _collectionDownloads.put(_tmpKey, new ArrayList<DbDownloadDto>());
              }
              _collectionHero.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second moveToNext loop starts again from row
            // 0. Without this, the result loop would see no rows.
            _cursor.moveToPosition(-1);
            // Each fetch replaces the null placeholders with the records it finds. Ids with no
            // match stay null, or keep an empty list for downloads.
            __fetchRelationshiptracksAsDbTrackDto(_collectionTrack);
            __fetchRelationshipfavoritesAsDbFavoriteDto(_collectionFav);
            __fetchRelationshipplayingtrackAsDbPlayingTrackDto(_collectionPlay);
            __fetchRelationshipdownloadsAsDbDownloadDto(_collectionDownloads);
            __fetchRelationshipheroAsDbHeroDto(_collectionHero);
            final List<DbPageKeyTrackData> _result = new ArrayList<DbPageKeyTrackData>(_cursor.getCount());
            // Second pass over the same rows. Each row becomes a PageKey plus whatever the five
            // maps now hold for its id.
            while (_cursor.moveToNext()) {
              final PageKey _tmpParent;
              final String _tmpListId;
              _tmpListId = _cursor.getString(_cursorIndexOfListId);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final boolean _tmpEndOfPaginationReached;
              final int _tmp196;
              _tmp196 = _cursor.getInt(_cursorIndexOfEndOfPaginationReached);
              // end_of_pagination_reached is stored as an integer. Any non-zero value means true.
              _tmpEndOfPaginationReached = _tmp196 != 0;
              _tmpParent = new PageKey(_tmpListId,_tmpId,_tmpOrder,_tmpEndOfPaginationReached);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // These lookups return null for ids that had no related row. DbPageKeyTrackData
              // receives that null as is, except downloads, which always gets a list (possibly
              // empty).
              final DbTrackDto _tmpTrack = _collectionTrack.get(_tmpKey_1);
              final DbFavoriteDto _tmpFav = _collectionFav.get(_tmpKey_1);
              final DbPlayingTrackDto _tmpPlay = _collectionPlay.get(_tmpKey_1);
              final ArrayList<DbDownloadDto> _tmpDownloads = _collectionDownloads.get(_tmpKey_1);
              final DbHeroDto _tmpHero = _collectionHero.get(_tmpKey_1);
              final DbPageKeyTrackData _item;
              _item = new DbPageKeyTrackData(_tmpParent,_tmpTrack,_tmpFav,_tmpPlay,_tmpDownloads,_tmpHero);
              _result.add(_item);
            }
            // Marked successful only after every row was built. An exception from a fetch or a
            // converter ends the transaction without commit.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // The flow reruns this callable on every invalidation and reuses the same bound statement
      // each time. The statement is therefore released only when the callable object itself is
      // finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object clear( final Continuation<? super Unit> $completion) {
    // Deletes every row of tracks in one transaction. The emitted flows that read tracks are
    // invalidated by the write.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after
        // the transaction ends. This pairing returns it to the SharedSQLiteStatement even when the
        // delete throws.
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
    }, $completion);
  }

  // Returns an empty list because no separate type converter classes are needed: the enum columns
  // are handled by the private converters at the end of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the given map from tracks in one query. Every pre-seeded key becomes one placeholder of
  // an IN list, and the map is updated in place.
  private void __fetchRelationshiptracksAsDbTrackDto(final HashMap<Long, DbTrackDto> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // An empty key set returns before any SQL is built, since IN () would be invalid. The map is
    // left unchanged.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `tracks` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one "?" per key, separated by commas. For example, keys {5, 9} give "SELECT * FROM
    // `tracks` WHERE `id` IN (?,?)" with 5 bound to argument 1 and 9 to argument 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, because RoomSQLiteQuery sizes its
    // binding slots from it.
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
      // Uses getColumnIndex, which returns -1 rather than throwing. If the key column is absent,
      // the method returns early and every map value stays null.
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
        // Only rows whose id was requested are converted. If tracks held two rows with the same
        // id, the later one would overwrite the earlier in the map.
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
          final int _tmp188;
          _tmp188 = _cursor.getInt(_cursorIndexOfIsPremium);
          // Integer flag columns such as is_premium and is_app_exclusive become true for any
          // non-zero value.
          _tmpIsPremium = _tmp188 != 0;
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
          final int _tmp189;
          _tmp189 = _cursor.getInt(_cursorIndexOfIsAppExclusive);
          _tmpIsAppExclusive = _tmp189 != 0;
          // Arguments follow DbTrackDto's constructor order. The column lookups above must cover
          // every constructor parameter.
          _item_1 = new DbTrackDto(_tmpDocumentId,_tmpId,_tmpSeriesId,_tmpSection,_tmpName,_tmpSeriesName,_tmpPhoto,_tmpUrl,_tmpDescription,_tmpVersionString,_tmpCategoryName,_tmpSubCategoryName,_tmpCategoryColor,_tmpStatus,_tmpIsPremium,_tmpUpdatedAt,_tmpVideoPortraitUrl,_tmpVideoFirstFramePortraitUrl,_tmpVideoSquareUrl,_tmpVideoFirstFrameSquareUrl,_tmpIsAppExclusive);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same single-record pattern as the tracks fetch, keyed on favorites.track_id. A favorite whose
  // track_id was requested replaces the null placeholder, and the last such row wins if there are
  // several.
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
      // A missing track_id column makes the method return with every favorite left null.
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
          final int _tmp190;
          _tmp190 = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp190 != 0;
          final boolean _tmpIsOld;
          final int _tmp191;
          _tmp191 = _cursor.getInt(_cursorIndexOfIsOld);
          // Both is_active and isOld are stored as integers and read as non-zero means true.
          _tmpIsOld = _tmp191 != 0;
          _item_1 = new DbFavoriteDto(_tmpId,_tmpUserId,_tmpSequence,_tmpTimeStamp,_tmpMigrationDate,_tmpIsActive,_tmpIsOld);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same single-record pattern, reading playing_track rows by track_id. Each found row becomes a
  // DbPlayingTrackDto holding its parsed playback state.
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
          final String _tmp192;
          // The null check runs first so a NULL playback_state reaches the converter as null and
          // yields a null enum, rather than being read as text.
          if (_cursor.isNull(_cursorIndexOfPlayBackState)) {
            _tmp192 = null;
          } else {
            _tmp192 = _cursor.getString(_cursorIndexOfPlayBackState);
          }
          // Unknown non-null text in playback_state throws IllegalArgumentException. That aborts
          // the whole flow emission, not just this row.
          _tmpPlayBackState = __PlayBackState_stringToEnum(_tmp192);
          _item_1 = new DbPlayingTrackDto(_tmpTrackId,_tmpSeriesId,_tmpPlayBackState);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Unlike the other fetches, this one appends to pre-created lists. Every downloads row for a
  // requested track_id is kept, in the order the cursor returns them, since the query has no ORDER
  // BY.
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
        // Uses get instead of containsKey because every requested id already maps to a non-null
        // list. A null here means the row's track_id was not requested.
        final ArrayList<DbDownloadDto> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DbDownloadDto _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final DownloadStatus _tmpDownloadStatus;
          final String _tmp193;
          if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
            _tmp193 = null;
          } else {
            _tmp193 = _cursor.getString(_cursorIndexOfDownloadStatus);
          }
          // A NULL download_status gives a null status. Text that matches no DownloadStatus
          // constant throws and aborts the emission.
          _tmpDownloadStatus = __DownloadStatus_stringToEnum(_tmp193);
          final DownloadType _tmpType;
          final String _tmp194;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp194 = null;
          } else {
            _tmp194 = _cursor.getString(_cursorIndexOfType);
          }
          // A NULL type gives a null DownloadType. Any text other than "TRACK" or "IMAGE" throws.
          _tmpType = __DownloadType_stringToEnum(_tmp194);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final long _tmpSize;
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final int _tmpProgress;
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final boolean _tmpIsDownloadOnLowBatteryLevel;
          final int _tmp195;
          _tmp195 = _cursor.getInt(_cursorIndexOfIsDownloadOnLowBatteryLevel);
          // is_download_on_low_battery_level is read as non-zero means true.
          _tmpIsDownloadOnLowBatteryLevel = _tmp195 != 0;
          _item_1 = new DbDownloadDto(_tmpId,_tmpName,_tmpDownloadStatus,_tmpType,_tmpUrl,_tmpSize,_tmpProgress,_tmpTimestamp,_tmpIsDownloadOnLowBatteryLevel);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same single-record pattern, keyed on hero.track_id. The last matching row wins when several
  // hero rows share a track id.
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
      // If the result has no track_id column, the method returns early and every hero entry stays
      // null.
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
          // scheduled_date is passed on as the raw stored string; no date parsing happens here.
          _item_1 = new DbHeroDto(_tmpScheduledDate,_tmpTrackId,_tmpSeriesId,_tmpStatus,_tmpCallToAction,_tmpTitle,_tmpSubTitle,_tmpSeriesImage,_tmpTrackImage,_tmpUpdatedAt);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Maps each DownloadStatus constant to its own name, which is the text written by all three
  // binders. For example, DOWNLOADED is stored as "DOWNLOADED", and null stays null. A constant
  // added to the enum without a case here throws IllegalArgumentException, which fails the write.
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

  // Inverse of the mapping above. The match is exact and case-sensitive, so "paused" in the column
  // throws IllegalArgumentException instead of returning PAUSED; null maps to null.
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

  // Exact, case-sensitive match of the stored text to a DownloadType constant. Null returns null,
  // and any other text throws.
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

  // Maps stored playback text back to PlayBackState by exact name. The names are capitalized here,
  // so "Playing" matches but "PLAYING" throws IllegalArgumentException; null maps to null.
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
