/*
 * Stores track rows in a SQLite database through Room and reads them back together with the
 * favorite, playing-track, download and hero rows that share the same track id. Writes use four
 * statement adapters built once in the constructor. Each suspend write runs its adapter inside its
 * own transaction on Room's coroutine executor. Reads run the main query first and gather the
 * track ids into one map per related table. They then fill each map with a single IN query before
 * building the result objects, all inside one transaction so parent and related rows come from the
 * same state. Flow reads re-run on every change to any table they list, and enum columns are
 * stored as constant names and decoded by the string-to-enum helpers at the end.
 */
package download_manager.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto;
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto;
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto;
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackData;
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto;
import org.dalnovan.meditationmusic.model.DbPageKeyTrackData;
import org.dalnovan.meditationmusic.paging.PageKey;
import org.dalnovan.meditationmusic.player.PlayBackState;

/**
 * Implements TrackDao over the tracks table, one row per track id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackDao_Impl implements TrackDao {
  // Database shared by every adapter, query and transaction in this class. Writes and reads both
  // open their transactions on it, so they are ordered by its transaction handling.
  private final RoomDatabase db;

  // Adapter used by the insertOrReplace overloads. With OR REPLACE, an incoming row that clashes
  // with an existing row on a unique constraint removes the old row and stores the new one instead
  // of failing.
  private final EntityInsertionAdapter<DbTrackDto> __insertionAdapterOfDbTrackDto;

  // Adapter used by the insertOrAbort overloads. It binds exactly like the replace adapter; only
  // the conflict clause differs. With OR ABORT a clash makes the statement throw, and the
  // enclosing transaction then rolls back.
  private final EntityInsertionAdapter<DbTrackDto> __insertionAdapterOfDbTrackDto_1;

  // Adapter behind delete. It matches rows by id alone, so every other field of the passed
  // DbTrackDto is ignored.
  private final EntityDeletionOrUpdateAdapter<DbTrackDto> __deletionAdapterOfDbTrackDto;

  // Adapter behind updateOrReplace. It rewrites all 21 columns of the row whose id equals the
  // DTO's id and never inserts a missing row.
  private final EntityDeletionOrUpdateAdapter<DbTrackDto> __updateAdapterOfDbTrackDto;

  // Builds the four adapters once over the given database so each call reuses the same SQL and
  // binding logic. Each adapter pairs an SQL string with a bind method, and Room compiles that
  // statement and hands it to bind for each entity written.
  public TrackDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDbTrackDto = new EntityInsertionAdapter<DbTrackDto>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes placeholder positions 1 to 21. The bind method below must put each
        // field at the same position, so adding or reordering a column means changing both places.
        return "INSERT OR REPLACE INTO `tracks` (`document_id`,`id`,`series_id`,`section`,`name`,`series_name`,`photo`,`url`,`description`,`version_string`,`category_name`,`sub_category_name`,`category_color`,`status`,`is_premium`,`updated_at`,`video_portrait_url`,`video_first_frame_portrait_url`,`video_square_url`,`video_first_frame_square_url`,`is_app_exclusive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one DbTrackDto into the 21 placeholders in column order. Nullable text fields go
      // through a null check, while primitive fields are bound directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, DbTrackDto value) {
        // A null reference cannot be passed to bindString, so a nullable text field is bound as
        // SQL NULL instead. The readers get it back as null through getString.
        if (value.getDocumentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocumentId());
        }
        // id, seriesId and section are primitives and cannot be null, so they are bound without a
        // check. The int section widens to long for bindLong.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getSeriesId());
        stmt.bindLong(4, value.getSection());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getSeriesName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSeriesName());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoto());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getVersionString() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVersionString());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategoryName());
        }
        if (value.getSubCategoryName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubCategoryName());
        }
        if (value.getCategoryColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoryColor());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        // SQLite has no boolean type, so isPremium is stored as 1 or 0. Readers turn any non-zero
        // value back into true.
        final int _tmp156 = value.isPremium() ? 1 : 0;
        stmt.bindLong(15, _tmp156);
        // updatedAt is a primitive long and is stored as an integer column unchanged.
        stmt.bindLong(16, value.getUpdatedAt());
        if (value.getVideoPortraitUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoPortraitUrl());
        }
        if (value.getVideoFirstFramePortraitUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoFirstFramePortraitUrl());
        }
        if (value.getVideoSquareUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVideoSquareUrl());
        }
        if (value.getVideoFirstFrameSquareUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVideoFirstFrameSquareUrl());
        }
        // isAppExclusive is the last of the 21 columns and uses the same 1 or 0 encoding as
        // isPremium.
        final int _tmp157 = value.isAppExclusive() ? 1 : 0;
        stmt.bindLong(21, _tmp157);
      }
    };
    // This adapter keeps the same column order and bind logic as the replace adapter; only OR
    // ABORT differs. A schema change must be mirrored in all three bind methods and in every
    // cursor reader in this class.
    this.__insertionAdapterOfDbTrackDto_1 = new EntityInsertionAdapter<DbTrackDto>(__db) {
      @Override
      public String createQuery() {
        // The SQL matches the replace adapter apart from OR ABORT. A duplicate key therefore
        // raises a constraint exception instead of overwriting the existing row.
        return "INSERT OR ABORT INTO `tracks` (`document_id`,`id`,`series_id`,`section`,`name`,`series_name`,`photo`,`url`,`description`,`version_string`,`category_name`,`sub_category_name`,`category_color`,`status`,`is_premium`,`updated_at`,`video_portrait_url`,`video_first_frame_portrait_url`,`video_square_url`,`video_first_frame_square_url`,`is_app_exclusive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbTrackDto value) {
        // Binding rules are the same as the replace adapter: nullable strings become NULL, and
        // booleans become 1 or 0.
        if (value.getDocumentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocumentId());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getSeriesId());
        stmt.bindLong(4, value.getSection());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getSeriesName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSeriesName());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoto());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getVersionString() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVersionString());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategoryName());
        }
        if (value.getSubCategoryName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubCategoryName());
        }
        if (value.getCategoryColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoryColor());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        // isPremium is encoded as 1 or 0 here as well, so rows written by either insert path read
        // back the same way.
        final int _tmp158 = value.isPremium() ? 1 : 0;
        stmt.bindLong(15, _tmp158);
        stmt.bindLong(16, value.getUpdatedAt());
        if (value.getVideoPortraitUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoPortraitUrl());
        }
        if (value.getVideoFirstFramePortraitUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoFirstFramePortraitUrl());
        }
        if (value.getVideoSquareUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVideoSquareUrl());
        }
        if (value.getVideoFirstFrameSquareUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVideoFirstFrameSquareUrl());
        }
        final int _tmp159 = value.isAppExclusive() ? 1 : 0;
        stmt.bindLong(21, _tmp159);
      }
    };
    // The delete adapter needs only the key. handleMultiple runs its statement once per entity
    // passed in.
    this.__deletionAdapterOfDbTrackDto = new EntityDeletionOrUpdateAdapter<DbTrackDto>(__db) {
      @Override
      public String createQuery() {
        // The DELETE matches on id only, so a DTO whose other fields are stale still removes the
        // row with that id.
        return "DELETE FROM `tracks` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbTrackDto value) {
        // The id is the only value bound. An id with no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter writes every column of the DTO over the row found by id. Fields left at
    // default values in the DTO overwrite stored values as well.
    this.__updateAdapterOfDbTrackDto = new EntityDeletionOrUpdateAdapter<DbTrackDto>(__db) {
      @Override
      public String createQuery() {
        // There are 22 placeholders: 21 for SET in the same order as the insert column list, plus
        // one for the WHERE id. With OR REPLACE, new values that clash with another row's unique
        // constraint remove that other row.
        return "UPDATE OR REPLACE `tracks` SET `document_id` = ?,`id` = ?,`series_id` = ?,`section` = ?,`name` = ?,`series_name` = ?,`photo` = ?,`url` = ?,`description` = ?,`version_string` = ?,`category_name` = ?,`sub_category_name` = ?,`category_color` = ?,`status` = ?,`is_premium` = ?,`updated_at` = ?,`video_portrait_url` = ?,`video_first_frame_portrait_url` = ?,`video_square_url` = ?,`video_first_frame_square_url` = ?,`is_app_exclusive` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbTrackDto value) {
        // Positions 1 to 21 follow the insert binding exactly, so the SET values line up with the
        // column names in the UPDATE text.
        if (value.getDocumentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocumentId());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getSeriesId());
        stmt.bindLong(4, value.getSection());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getSeriesName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSeriesName());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoto());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getVersionString() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVersionString());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategoryName());
        }
        if (value.getSubCategoryName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubCategoryName());
        }
        if (value.getCategoryColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoryColor());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        // isPremium is encoded as 1 or 0, matching the insert adapters.
        final int _tmp160 = value.isPremium() ? 1 : 0;
        stmt.bindLong(15, _tmp160);
        stmt.bindLong(16, value.getUpdatedAt());
        if (value.getVideoPortraitUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoPortraitUrl());
        }
        if (value.getVideoFirstFramePortraitUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoFirstFramePortraitUrl());
        }
        if (value.getVideoSquareUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVideoSquareUrl());
        }
        if (value.getVideoFirstFrameSquareUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVideoFirstFrameSquareUrl());
        }
        final int _tmp161 = value.isAppExclusive() ? 1 : 0;
        stmt.bindLong(21, _tmp161);
        // Position 22 fills the WHERE clause with the same id bound at position 2, so the matched
        // row keeps its id. For example, a DTO with id 7 runs SET id = 7 … WHERE id = 7. If no row
        // 7 exists, nothing changes.
        stmt.bindLong(22, value.getId());
      }
    };
  }

  // Suspend insert of one track. CoroutinesRoom.execute with inTransaction set to true runs the
  // callable on Room's transaction executor and resumes $completion with the result. The result is
  // the rowid that insertAndReturnId reports for the stored row; on a replace, that is the rowid
  // of the replacement row.
  @Override
  public Object insertOrReplace(final DbTrackDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // An explicit transaction wraps the insert. Marking it successful before endTransaction
        // commits it. If the insert throws, endTransaction runs without that mark and the change
        // rolls back.
        db.beginTransaction();
        try {
          // insertAndReturnId binds the item through the replace adapter, executes the INSERT and
          // returns the rowid SQLite reports for it.
          long _result = __insertionAdapterOfDbTrackDto.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend insert of one track that refuses duplicates. A clash throws a constraint exception out
  // of the callable. setTransactionSuccessful is then skipped, nothing is stored, and the
  // exception reaches the calling coroutine.
  @Override
  public Object insertOrAbort(final DbTrackDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // The abort adapter is used here, so an existing key fails instead of being overwritten.
          long _result = __insertionAdapterOfDbTrackDto_1.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Stores a whole array in one transaction through the replace adapter. Either every item is
  // written or, if any statement throws, none of them are.
  @Override
  public Object insertOrReplace(final DbTrackDto[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // insert runs the statement once per element in array order. For duplicate ids within
          // the array, the later element replaces the earlier one, so the last one wins.
          __insertionAdapterOfDbTrackDto.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts a list in one transaction and aborts on any clash. For example, take [track 1 (new),
  // track 2 (already stored)]. Track 1 is inserted, track 2 throws, and the whole transaction
  // rolls back, so track 1 is not kept either.
  @Override
  public Object insertOrAbort(final List<? extends DbTrackDto> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Elements are written in list order. The first clash stops the loop, so later elements
          // are never attempted.
          __insertionAdapterOfDbTrackDto_1.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of insertOrReplace. An empty list runs no statements and commits an empty
  // transaction.
  @Override
  public Object insertOrReplace(final List<? extends DbTrackDto> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Each element is bound and executed in turn through the replace adapter, inside the
          // transaction opened above.
          __insertionAdapterOfDbTrackDto.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend update of one track by id. handle returns the number of rows changed, but that number
  // is dropped, so a missing row looks the same to the caller as a successful update.
  @Override
  public Object updateOrReplace(final DbTrackDto item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds all 22 values and executes the UPDATE once.
          __updateAdapterOfDbTrackDto.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates an array of tracks in one transaction. A failure on any element rolls back the updates
  // already made to earlier elements.
  @Override
  public Object updateOrReplace(final DbTrackDto[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple applies the UPDATE to each element in array order.
          __updateAdapterOfDbTrackDto.handleMultiple(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking delete, not a suspend function. The caller must use a background thread, because
  // Room's beginTransaction rejects main-thread use unless the database allows it. The assert
  // before it rejects calls made inside a coroutine-based Room transaction.
  @Override
  public void delete(final DbTrackDto... item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each element is deleted by its id inside one transaction. Passing no elements deletes
      // nothing and still commits.
      __deletionAdapterOfDbTrackDto.handleMultiple(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Emits the track with this id together with its related rows, or null when no such track
  // exists. The statement is acquired and bound once and then reused for every re-run of the flow.
  @Override
  public Flow<DbTrackData> observeById(final long id) {
    final String _sql = "SELECT t.* FROM tracks AS t WHERE t.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Changes to any of the five listed tables re-run the query. Marking a track as a favorite or
    // changing a download therefore re-emits the track, not just edits to the tracks row. The true
    // flag runs each query inside a transaction.
    return CoroutinesRoom.createFlow(db, true, new String[] {"tracks", "favorites", "playing_track", "downloads", "hero"}, new Callable<DbTrackData>() {
      @Override
      public DbTrackData call() throws Exception {
        // Reading the parent rows and the four related tables inside one transaction keeps a
        // concurrent write from landing between them.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            // Columns are looked up by name, not by position. A missing column throws
            // IllegalArgumentException, which points to a schema that no longer matches this
            // reader.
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
            // One map per related table, keyed by track id. The null values only record which ids
            // to fetch; the fetch methods replace them with real rows.
            final HashMap<Long, DbFavoriteDto> _collectionFav = new HashMap<Long, DbFavoriteDto>();
            final HashMap<Long, DbPlayingTrackDto> _collectionPlay = new HashMap<Long, DbPlayingTrackDto>();
            final HashMap<Long, ArrayList<DbDownloadDto>> _collectionDownloads = new HashMap<Long, ArrayList<DbDownloadDto>>();
            final HashMap<Long, DbHeroDto> _collectionHero = new HashMap<Long, DbHeroDto>();
            // First pass over the cursor: it only collects keys and does not build any objects
            // yet.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionFav.put(_tmpKey, null);
              _collectionPlay.put(_tmpKey, null);
              // Each id gets an empty list up front, so a track with no downloads receives an
              // empty list and never null. The containsKey guard keeps a single list if the same
              // id appears twice.
              if (!_collectionDownloads.containsKey(_tmpKey)) {
                _collectionDownloads.put(_tmpKey, new ArrayList<DbDownloadDto>());
              }
              _collectionHero.put(_tmpKey, null);
            }
            // Rewinds the cursor after the key pass so it can be read again. The single-row path
            // below still uses moveToFirst.
            _cursor.moveToPosition(-1);
            // Each fetch runs one IN query over all collected ids rather than one query per track.
            // The four fetches are independent of each other, so their order does not matter.
            __fetchRelationshipfavoritesAsDbFavoriteDto(_collectionFav);
            __fetchRelationshipplayingtrackAsDbPlayingTrackDto(_collectionPlay);
            __fetchRelationshipdownloadsAsDbDownloadDto(_collectionDownloads);
            __fetchRelationshipheroAsDbHeroDto(_collectionHero);
            final DbTrackData _result;
            // Only the first row is turned into a result. A query that returns no row produces
            // null.
            if (_cursor.moveToFirst()) {
              final DbTrackDto _tmpParent;
              final String _tmpDocumentId;
              // For a NULL column, getString returns null. Those nulls pass straight into the DTO
              // fields that the insert adapters allow to be null.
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
              final int _tmp168;
              _tmp168 = _cursor.getInt(_cursorIndexOfIsPremium);
              // Any non-zero stored value becomes true, so both 1 and other non-zero numbers count
              // as premium.
              _tmpIsPremium = _tmp168 != 0;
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
              final int _tmp169;
              _tmp169 = _cursor.getInt(_cursorIndexOfIsAppExclusive);
              _tmpIsAppExclusive = _tmp169 != 0;
              // Constructor arguments follow the table's column order, the same order the insert
              // adapters bind in.
              _tmpParent = new DbTrackDto(_tmpDocumentId,_tmpId,_tmpSeriesId,_tmpSection,_tmpName,_tmpSeriesName,_tmpPhoto,_tmpUrl,_tmpDescription,_tmpVersionString,_tmpCategoryName,_tmpSubCategoryName,_tmpCategoryColor,_tmpStatus,_tmpIsPremium,_tmpUpdatedAt,_tmpVideoPortraitUrl,_tmpVideoFirstFramePortraitUrl,_tmpVideoSquareUrl,_tmpVideoFirstFrameSquareUrl,_tmpIsAppExclusive);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Favorite, playing-track and hero come back null when their fetch found no row for
              // this id. Downloads is always a list, possibly empty.
              final DbFavoriteDto _tmpFav = _collectionFav.get(_tmpKey_1);
              final DbPlayingTrackDto _tmpPlay = _collectionPlay.get(_tmpKey_1);
              final ArrayList<DbDownloadDto> _tmpDownloads = _collectionDownloads.get(_tmpKey_1);
              final DbHeroDto _tmpHero = _collectionHero.get(_tmpKey_1);
              _result = new DbTrackData(_tmpParent,_tmpFav,_tmpPlay,_tmpDownloads,_tmpHero);
            } else {
              // A null result is emitted as a value in the flow; it is not an error.
              _result = null;
            }
            // A read-only transaction is still marked successful so that endTransaction commits it
            // instead of rolling it back.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // The bound statement lives as long as the callable, because the flow reuses it on every
      // re-run. It goes back to Room's statement pool only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the page-key rows of one list, in their stored order, each paired with its track and
  // that track's related rows. The parent object here is the PageKey; the track itself is loaded
  // through a separate fetch.
  @Override
  public Flow<List<DbPageKeyTrackData>> observeByListId(final String listId) {
    // The INNER JOIN drops page keys whose track row does not exist. order is quoted because ORDER
    // is an SQL keyword. Only page_keys columns are selected, through ls.*.
    final String _sql = "SELECT ls.* FROM page_keys AS ls INNER JOIN tracks AS t ON ls.id = t.id WHERE ls.list_id = ? ORDER BY ls.`order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null listId is bound as NULL. In SQL, list_id = NULL is never true, so a null listId
    // always emits an empty list.
    if (listId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listId);
    }
    // page_keys is included in the watched tables, so reordering or extending a list re-emits the
    // flow, as well as any change to the track or its related tables.
    return CoroutinesRoom.createFlow(db, true, new String[] {"page_keys", "tracks", "favorites", "playing_track", "downloads", "hero"}, new Callable<List<DbPageKeyTrackData>>() {
      @Override
      public List<DbPageKeyTrackData> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            // Only the four page_keys columns are read from this cursor. The track columns come
            // back through the tracks fetch below.
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfEndOfPaginationReached = CursorUtil.getColumnIndexOrThrow(_cursor, "end_of_pagination_reached");
            final HashMap<Long, DbTrackDto> _collectionTrack = new HashMap<Long, DbTrackDto>();
            final HashMap<Long, DbFavoriteDto> _collectionFav = new HashMap<Long, DbFavoriteDto>();
            final HashMap<Long, DbPlayingTrackDto> _collectionPlay = new HashMap<Long, DbPlayingTrackDto>();
            final HashMap<Long, ArrayList<DbDownloadDto>> _collectionDownloads = new HashMap<Long, ArrayList<DbDownloadDto>>();
            final HashMap<Long, DbHeroDto> _collectionHero = new HashMap<Long, DbHeroDto>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // Page keys carry only the track id, so the track map is keyed and filled the same
              // way as the other related tables.
              _collectionTrack.put(_tmpKey, null);
              _collectionFav.put(_tmpKey, null);
              _collectionPlay.put(_tmpKey, null);
              if (!_collectionDownloads.containsKey(_tmpKey)) {
                _collectionDownloads.put(_tmpKey, new ArrayList<DbDownloadDto>());
              }
              _collectionHero.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            // The tracks fetch runs one IN query on tracks.id. After it, each page key can be
            // paired with its track by that same id.
            __fetchRelationshiptracksAsDbTrackDto(_collectionTrack);
            __fetchRelationshipfavoritesAsDbFavoriteDto(_collectionFav);
            __fetchRelationshipplayingtrackAsDbPlayingTrackDto(_collectionPlay);
            __fetchRelationshipdownloadsAsDbDownloadDto(_collectionDownloads);
            __fetchRelationshipheroAsDbHeroDto(_collectionHero);
            // The list is sized to the row count because exactly one item is added per page-key
            // row.
            final List<DbPageKeyTrackData> _result = new ArrayList<DbPageKeyTrackData>(_cursor.getCount());
            // The cursor sits before the first row after the rewind, so this loop visits every row
            // in ORDER BY order.
            while (_cursor.moveToNext()) {
              final PageKey _tmpParent;
              final String _tmpListId;
              _tmpListId = _cursor.getString(_cursorIndexOfListId);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final boolean _tmpEndOfPaginationReached;
              final int _tmp172;
              _tmp172 = _cursor.getInt(_cursorIndexOfEndOfPaginationReached);
              _tmpEndOfPaginationReached = _tmp172 != 0;
              // PageKey fields are list_id, id, order and end_of_pagination_reached. The last is
              // stored as 1 or 0 and read back as a boolean.
              _tmpParent = new PageKey(_tmpListId,_tmpId,_tmpOrder,_tmpEndOfPaginationReached);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final DbTrackDto _tmpTrack = _collectionTrack.get(_tmpKey_1);
              final DbFavoriteDto _tmpFav = _collectionFav.get(_tmpKey_1);
              final DbPlayingTrackDto _tmpPlay = _collectionPlay.get(_tmpKey_1);
              final ArrayList<DbDownloadDto> _tmpDownloads = _collectionDownloads.get(_tmpKey_1);
              final DbHeroDto _tmpHero = _collectionHero.get(_tmpKey_1);
              final DbPageKeyTrackData _item;
              // A track id that appears in several page keys gets the same DbTrackDto and related
              // objects from the maps in each item.
              _item = new DbPageKeyTrackData(_tmpParent,_tmpTrack,_tmpFav,_tmpPlay,_tmpDownloads,_tmpHero);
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

  // Emits every track of one series, sorted by name. In SQLite's ascending order, NULL names sort
  // before any text. The list is re-read on any change to the five watched tables.
  @Override
  public Flow<List<DbTrackData>> observeAllBySeriesId(final long id) {
    // Sorting happens in SQL, so the result list keeps cursor order and needs no sorting in Java.
    final String _sql = "SELECT t.* FROM tracks AS t WHERE t.series_id = ? ORDER BY t.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(db, true, new String[] {"tracks", "favorites", "playing_track", "downloads", "hero"}, new Callable<List<DbTrackData>>() {
      @Override
      public List<DbTrackData> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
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
            final HashMap<Long, DbFavoriteDto> _collectionFav = new HashMap<Long, DbFavoriteDto>();
            final HashMap<Long, DbPlayingTrackDto> _collectionPlay = new HashMap<Long, DbPlayingTrackDto>();
            final HashMap<Long, ArrayList<DbDownloadDto>> _collectionDownloads = new HashMap<Long, ArrayList<DbDownloadDto>>();
            final HashMap<Long, DbHeroDto> _collectionHero = new HashMap<Long, DbHeroDto>();
            // Key pass: collects the ids of all tracks in the series so each related table is
            // queried only once for the whole list.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionFav.put(_tmpKey, null);
              _collectionPlay.put(_tmpKey, null);
              if (!_collectionDownloads.containsKey(_tmpKey)) {
                _collectionDownloads.put(_tmpKey, new ArrayList<DbDownloadDto>());
              }
              _collectionHero.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipfavoritesAsDbFavoriteDto(_collectionFav);
            __fetchRelationshipplayingtrackAsDbPlayingTrackDto(_collectionPlay);
            __fetchRelationshipdownloadsAsDbDownloadDto(_collectionDownloads);
            __fetchRelationshipheroAsDbHeroDto(_collectionHero);
            // The list is sized to the row count, and the second pass adds one DbTrackData per
            // row.
            final List<DbTrackData> _result = new ArrayList<DbTrackData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbTrackDto _tmpParent;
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
              final int _tmp173;
              _tmp173 = _cursor.getInt(_cursorIndexOfIsPremium);
              _tmpIsPremium = _tmp173 != 0;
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
              final int _tmp174;
              _tmp174 = _cursor.getInt(_cursorIndexOfIsAppExclusive);
              _tmpIsAppExclusive = _tmp174 != 0;
              // Each row's DbTrackDto is built with the same column mapping as the other readers
              // in this class.
              _tmpParent = new DbTrackDto(_tmpDocumentId,_tmpId,_tmpSeriesId,_tmpSection,_tmpName,_tmpSeriesName,_tmpPhoto,_tmpUrl,_tmpDescription,_tmpVersionString,_tmpCategoryName,_tmpSubCategoryName,_tmpCategoryColor,_tmpStatus,_tmpIsPremium,_tmpUpdatedAt,_tmpVideoPortraitUrl,_tmpVideoFirstFramePortraitUrl,_tmpVideoSquareUrl,_tmpVideoFirstFrameSquareUrl,_tmpIsAppExclusive);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final DbFavoriteDto _tmpFav = _collectionFav.get(_tmpKey_1);
              final DbPlayingTrackDto _tmpPlay = _collectionPlay.get(_tmpKey_1);
              final ArrayList<DbDownloadDto> _tmpDownloads = _collectionDownloads.get(_tmpKey_1);
              final DbHeroDto _tmpHero = _collectionHero.get(_tmpKey_1);
              final DbTrackData _item;
              // Related values are looked up by the row's id, so tracks without favorites,
              // playback or hero rows get nulls for those fields.
              _item = new DbTrackData(_tmpParent,_tmpFav,_tmpPlay,_tmpDownloads,_tmpHero);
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

  // Emits the tracks whose ids are in the given array, sorted by name. The SQL and its bindings
  // are fixed when this method is called, so changing the array afterwards does not change what
  // the flow watches.
  @Override
  public Flow<List<DbTrackData>> observeByIds(final long... ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tracks WHERE id IN(");
    final int _inputSize = ids.length;
    // One placeholder is added per id. For example, ids {4, 9} give IN(?,?) with 4 bound at
    // position 1 and 9 at position 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the id count, which matches the placeholders added above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order. A duplicate id adds a second placeholder, but each matching
    // row is still returned only once.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The same five tables are watched as in observeById, so a change to any track's favorite or
    // download state re-emits the list.
    return CoroutinesRoom.createFlow(db, true, new String[] {"tracks", "favorites", "playing_track", "downloads", "hero"}, new Callable<List<DbTrackData>>() {
      @Override
      public List<DbTrackData> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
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
            final HashMap<Long, DbFavoriteDto> _collectionFav = new HashMap<Long, DbFavoriteDto>();
            final HashMap<Long, DbPlayingTrackDto> _collectionPlay = new HashMap<Long, DbPlayingTrackDto>();
            final HashMap<Long, ArrayList<DbDownloadDto>> _collectionDownloads = new HashMap<Long, ArrayList<DbDownloadDto>>();
            final HashMap<Long, DbHeroDto> _collectionHero = new HashMap<Long, DbHeroDto>();
            // Key pass: only ids that matched a stored track are collected. Requested ids with no
            // row produce no item.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionFav.put(_tmpKey, null);
              _collectionPlay.put(_tmpKey, null);
              if (!_collectionDownloads.containsKey(_tmpKey)) {
                _collectionDownloads.put(_tmpKey, new ArrayList<DbDownloadDto>());
              }
              _collectionHero.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipfavoritesAsDbFavoriteDto(_collectionFav);
            __fetchRelationshipplayingtrackAsDbPlayingTrackDto(_collectionPlay);
            __fetchRelationshipdownloadsAsDbDownloadDto(_collectionDownloads);
            __fetchRelationshipheroAsDbHeroDto(_collectionHero);
            // The result holds one item per matched row, in name order, so it can be shorter than
            // the ids array.
            final List<DbTrackData> _result = new ArrayList<DbTrackData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbTrackDto _tmpParent;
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
              final int _tmp175;
              _tmp175 = _cursor.getInt(_cursorIndexOfIsPremium);
              _tmpIsPremium = _tmp175 != 0;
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
              final int _tmp176;
              _tmp176 = _cursor.getInt(_cursorIndexOfIsAppExclusive);
              _tmpIsAppExclusive = _tmp176 != 0;
              _tmpParent = new DbTrackDto(_tmpDocumentId,_tmpId,_tmpSeriesId,_tmpSection,_tmpName,_tmpSeriesName,_tmpPhoto,_tmpUrl,_tmpDescription,_tmpVersionString,_tmpCategoryName,_tmpSubCategoryName,_tmpCategoryColor,_tmpStatus,_tmpIsPremium,_tmpUpdatedAt,_tmpVideoPortraitUrl,_tmpVideoFirstFramePortraitUrl,_tmpVideoSquareUrl,_tmpVideoFirstFrameSquareUrl,_tmpIsAppExclusive);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final DbFavoriteDto _tmpFav = _collectionFav.get(_tmpKey_1);
              final DbPlayingTrackDto _tmpPlay = _collectionPlay.get(_tmpKey_1);
              final ArrayList<DbDownloadDto> _tmpDownloads = _collectionDownloads.get(_tmpKey_1);
              final DbHeroDto _tmpHero = _collectionHero.get(_tmpKey_1);
              final DbTrackData _item;
              // Each item combines the row with the related maps filled earlier, just as
              // observeAllBySeriesId does.
              _item = new DbTrackData(_tmpParent,_tmpFav,_tmpPlay,_tmpDownloads,_tmpHero);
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

  // Blocking lookup of one track with its related rows. Returns null when no row has this id.
  // Because the statement is used only once, it is released in the finally block instead of on
  // finalize.
  @Override
  public DbTrackData findById(final long id) {
    final String _sql = "SELECT * FROM tracks WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The assert rejects calls from inside a coroutine-based Room transaction. The transaction
    // that follows also rejects main-thread use unless the database allows it.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The cursor opens inside the transaction, so the four fetches below read the same state as
      // this row.
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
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
        final HashMap<Long, DbFavoriteDto> _collectionFav = new HashMap<Long, DbFavoriteDto>();
        final HashMap<Long, DbPlayingTrackDto> _collectionPlay = new HashMap<Long, DbPlayingTrackDto>();
        final HashMap<Long, ArrayList<DbDownloadDto>> _collectionDownloads = new HashMap<Long, ArrayList<DbDownloadDto>>();
        final HashMap<Long, DbHeroDto> _collectionHero = new HashMap<Long, DbHeroDto>();
        // Key pass for the single-id query: at most the rows that match this id go into the maps.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          _collectionFav.put(_tmpKey, null);
          _collectionPlay.put(_tmpKey, null);
          if (!_collectionDownloads.containsKey(_tmpKey)) {
            _collectionDownloads.put(_tmpKey, new ArrayList<DbDownloadDto>());
          }
          _collectionHero.put(_tmpKey, null);
        }
        // Rewinds after the key pass. The moveToFirst below then reads the first row.
        _cursor.moveToPosition(-1);
        __fetchRelationshipfavoritesAsDbFavoriteDto(_collectionFav);
        __fetchRelationshipplayingtrackAsDbPlayingTrackDto(_collectionPlay);
        __fetchRelationshipdownloadsAsDbDownloadDto(_collectionDownloads);
        __fetchRelationshipheroAsDbHeroDto(_collectionHero);
        final DbTrackData _result;
        // Only the first row is used. No matching row yields null.
        if (_cursor.moveToFirst()) {
          final DbTrackDto _tmpParent;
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
          final int _tmp177;
          _tmp177 = _cursor.getInt(_cursorIndexOfIsPremium);
          _tmpIsPremium = _tmp177 != 0;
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
          final int _tmp178;
          _tmp178 = _cursor.getInt(_cursorIndexOfIsAppExclusive);
          _tmpIsAppExclusive = _tmp178 != 0;
          _tmpParent = new DbTrackDto(_tmpDocumentId,_tmpId,_tmpSeriesId,_tmpSection,_tmpName,_tmpSeriesName,_tmpPhoto,_tmpUrl,_tmpDescription,_tmpVersionString,_tmpCategoryName,_tmpSubCategoryName,_tmpCategoryColor,_tmpStatus,_tmpIsPremium,_tmpUpdatedAt,_tmpVideoPortraitUrl,_tmpVideoFirstFramePortraitUrl,_tmpVideoSquareUrl,_tmpVideoFirstFrameSquareUrl,_tmpIsAppExclusive);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          final DbFavoriteDto _tmpFav = _collectionFav.get(_tmpKey_1);
          final DbPlayingTrackDto _tmpPlay = _collectionPlay.get(_tmpKey_1);
          final ArrayList<DbDownloadDto> _tmpDownloads = _collectionDownloads.get(_tmpKey_1);
          final DbHeroDto _tmpHero = _collectionHero.get(_tmpKey_1);
          // The result takes the track's related rows from the maps filled above, so favorite,
          // playback and hero may be null.
          _result = new DbTrackData(_tmpParent,_tmpFav,_tmpPlay,_tmpDownloads,_tmpHero);
        } else {
          _result = null;
        }
        // The read transaction is marked successful so that endTransaction commits it.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement goes back to Room's pool after the cursor closes. Nothing reuses it,
        // unlike in the flow methods.
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Blocking read of every track in one series with related rows. There is no ORDER BY, so the
  // list comes in whatever order SQLite returns, unlike observeAllBySeriesId, which sorts by name.
  @Override
  public List<DbTrackData> findBySeriesId(final long id) {
    final String _sql = "SELECT * FROM tracks WHERE series_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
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
        final HashMap<Long, DbFavoriteDto> _collectionFav = new HashMap<Long, DbFavoriteDto>();
        final HashMap<Long, DbPlayingTrackDto> _collectionPlay = new HashMap<Long, DbPlayingTrackDto>();
        final HashMap<Long, ArrayList<DbDownloadDto>> _collectionDownloads = new HashMap<Long, ArrayList<DbDownloadDto>>();
        final HashMap<Long, DbHeroDto> _collectionHero = new HashMap<Long, DbHeroDto>();
        // Key pass over every series row, so the related tables are queried once each for the
        // whole series.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          _collectionFav.put(_tmpKey, null);
          _collectionPlay.put(_tmpKey, null);
          if (!_collectionDownloads.containsKey(_tmpKey)) {
            _collectionDownloads.put(_tmpKey, new ArrayList<DbDownloadDto>());
          }
          _collectionHero.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipfavoritesAsDbFavoriteDto(_collectionFav);
        __fetchRelationshipplayingtrackAsDbPlayingTrackDto(_collectionPlay);
        __fetchRelationshipdownloadsAsDbDownloadDto(_collectionDownloads);
        __fetchRelationshipheroAsDbHeroDto(_collectionHero);
        // The list is sized to the row count. An unknown series id gives an empty list, never
        // null.
        final List<DbTrackData> _result = new ArrayList<DbTrackData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DbTrackDto _tmpParent;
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
          final int _tmp179;
          _tmp179 = _cursor.getInt(_cursorIndexOfIsPremium);
          _tmpIsPremium = _tmp179 != 0;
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
          final int _tmp180;
          _tmp180 = _cursor.getInt(_cursorIndexOfIsAppExclusive);
          _tmpIsAppExclusive = _tmp180 != 0;
          _tmpParent = new DbTrackDto(_tmpDocumentId,_tmpId,_tmpSeriesId,_tmpSection,_tmpName,_tmpSeriesName,_tmpPhoto,_tmpUrl,_tmpDescription,_tmpVersionString,_tmpCategoryName,_tmpSubCategoryName,_tmpCategoryColor,_tmpStatus,_tmpIsPremium,_tmpUpdatedAt,_tmpVideoPortraitUrl,_tmpVideoFirstFramePortraitUrl,_tmpVideoSquareUrl,_tmpVideoFirstFrameSquareUrl,_tmpIsAppExclusive);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          final DbFavoriteDto _tmpFav = _collectionFav.get(_tmpKey_1);
          final DbPlayingTrackDto _tmpPlay = _collectionPlay.get(_tmpKey_1);
          final ArrayList<DbDownloadDto> _tmpDownloads = _collectionDownloads.get(_tmpKey_1);
          final DbHeroDto _tmpHero = _collectionHero.get(_tmpKey_1);
          final DbTrackData _item;
          // One DbTrackData is added per row. Downloads is always a list, so callers can iterate
          // it without a null check.
          _item = new DbTrackData(_tmpParent,_tmpFav,_tmpPlay,_tmpDownloads,_tmpHero);
          _result.add(_item);
        }
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is released in the finally block, so it goes back to the pool even when
        // reading a row throws.
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Suspend count of rows with this id. It runs without a transaction because it is a single read.
  // The result is an Integer passed to $completion.
  @Override
  public Object count(final long id, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) from tracks WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is handed to execute so that cancelling the calling coroutine can also cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The cursor is read directly, without the copy option used by the multi-step readers.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one row. The fallback to 0 only covers a cursor with
          // no rows.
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
          // The statement is released in finally, so a second call acquires and binds a fresh one.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking count of all track rows. The statement takes no parameters, which is why acquire is
  // called with 0 arguments.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) from tracks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
    final int _result;
    // The single COUNT column is read by index 0, because the result has no named column to look
    // up.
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

  // Blocking check for an empty tracks table. NOT EXISTS returns 1 when the table has no rows and
  // 0 otherwise, and the non-zero test turns that into true or false.
  @Override
  public boolean isEmpty() {
    final String _sql = "SELECT NOT EXISTS(SELECT * FROM tracks)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
    final boolean _result;
    // The one-column result is read at index 0. For example, an empty table yields 1, and so true.
    if (_cursor.moveToFirst()) {
      final int _tmp;
      _tmp = _cursor.getInt(0);
      _result = _tmp != 0;
    } else {
      // The false fallback only applies if the cursor returns no row at all, which NOT EXISTS does
      // not produce.
      _result = false;
    }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this DAO uses no Room type converters. Enum columns are handled
  // by the private string-to-enum helpers in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Replaces each map value with the favorite row whose track_id equals that key. Keys with no
  // favorite keep their null. If several favorites share a track_id, put overwrites, so the last
  // row read wins.
  private void __fetchRelationshipfavoritesAsDbFavoriteDto(final HashMap<Long, DbFavoriteDto> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // An empty key set returns at once. This skips a query with zero placeholders and leaves the
    // map as it is.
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
    // Keys are bound in key-set order. The callers fill keys from getLong, so each one here is
    // non-null and bound as a long.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The query runs without its own transaction. The callers already hold one, so it sees the
    // same state as the parent rows.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. A result without track_id therefore leaves
      // every value null instead of failing the whole read.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "track_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The favorite's first constructor argument is read from the track_id column, so its id is
      // the track id.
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
        // Only rows whose track_id was requested are kept. Because the IN list filters the same
        // ids, this check only guards against surplus rows.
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
          final int _tmp162;
          _tmp162 = _cursor.getInt(_cursorIndexOfIsActive);
          // is_active and isOld are stored as 1 or 0. Any non-zero value reads as true.
          _tmpIsActive = _tmp162 != 0;
          final boolean _tmpIsOld;
          final int _tmp163;
          _tmp163 = _cursor.getInt(_cursorIndexOfIsOld);
          _tmpIsOld = _tmp163 != 0;
          _item_1 = new DbFavoriteDto(_tmpId,_tmpUserId,_tmpSequence,_tmpTimeStamp,_tmpMigrationDate,_tmpIsActive,_tmpIsOld);
          // For example, two favorite rows for track 5 are read in order, and the second put
          // replaces the first.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Fills each key with the playing_track row whose track_id matches, or leaves null.
  // playback_state is decoded from its stored name. Text that matches no PlayBackState constant
  // throws and fails the whole enclosing read.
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
      // A result missing track_id leaves every value null and returns early. The finally block
      // still closes the cursor and releases the statement.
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
          final String _tmp164;
          // The NULL check keeps a missing playback_state as null. The string-to-enum helper
          // passes null through unchanged.
          if (_cursor.isNull(_cursorIndexOfPlayBackState)) {
            _tmp164 = null;
          } else {
            _tmp164 = _cursor.getString(_cursorIndexOfPlayBackState);
          }
          _tmpPlayBackState = __PlayBackState_stringToEnum(_tmp164);
          _item_1 = new DbPlayingTrackDto(_tmpTrackId,_tmpSeriesId,_tmpPlayBackState);
          // At most one playing-track value is kept per track. With several matching rows, the
          // last one read wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Adds every downloads row to the list under its track_id. Unlike the single-valued fetches,
  // nothing is overwritten. For example, track 3 with a TRACK row and an IMAGE row ends up with a
  // list of two, in cursor order.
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
      // DbDownloadDto's first field is read from track_id, so download entries carry the track's
      // id.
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
        // get returns null for a track_id that was not requested. Those rows are skipped instead
        // of getting a new list.
        final ArrayList<DbDownloadDto> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DbDownloadDto _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final DownloadStatus _tmpDownloadStatus;
          final String _tmp165;
          // download_status and type are stored as enum constant names. NULL stays null, and text
          // with no matching constant throws IllegalArgumentException.
          if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
            _tmp165 = null;
          } else {
            _tmp165 = _cursor.getString(_cursorIndexOfDownloadStatus);
          }
          _tmpDownloadStatus = __DownloadStatus_stringToEnum(_tmp165);
          final DownloadType _tmpType;
          final String _tmp166;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp166 = null;
          } else {
            _tmp166 = _cursor.getString(_cursorIndexOfType);
          }
          _tmpType = __DownloadType_stringToEnum(_tmp166);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final long _tmpSize;
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final int _tmpProgress;
          // progress is read as an int and size as a long, unchanged from storage. No range check
          // is applied here.
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final boolean _tmpIsDownloadOnLowBatteryLevel;
          final int _tmp167;
          _tmp167 = _cursor.getInt(_cursorIndexOfIsDownloadOnLowBatteryLevel);
          // The low-battery flag is stored as 1 or 0 and reads as true for any non-zero value.
          _tmpIsDownloadOnLowBatteryLevel = _tmp167 != 0;
          _item_1 = new DbDownloadDto(_tmpId,_tmpName,_tmpDownloadStatus,_tmpType,_tmpUrl,_tmpSize,_tmpProgress,_tmpTimestamp,_tmpIsDownloadOnLowBatteryLevel);
          // The entry is appended to the list already in the map, so callers holding that list see
          // every download of the track.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Fills each key with the hero row whose track_id matches, or leaves null. As with favorites,
  // several rows for one track leave only the last one read in the map.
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
      // The key index comes from track_id. If that column is absent, the fetch returns early and
      // every hero stays null.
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
          // scheduled_date is read as plain text and is not parsed here.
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
          // put overwrites, so with duplicate hero rows for one track the last row read wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Fills each key with the tracks row that has that id. Only observeByListId calls it, because
  // there the parent rows are page keys. Ids with no stored track keep their null.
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
      // The key is the tracks id column, unlike the related tables, which key on track_id.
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
        // Only requested ids are stored. The IN clause already restricts rows to those ids, so
        // this check is a second filter.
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
          final int _tmp170;
          _tmp170 = _cursor.getInt(_cursorIndexOfIsPremium);
          _tmpIsPremium = _tmp170 != 0;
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
          final int _tmp171;
          _tmp171 = _cursor.getInt(_cursorIndexOfIsAppExclusive);
          _tmpIsAppExclusive = _tmp171 != 0;
          // The same 21-column mapping as the other track readers. Any column change must be made
          // here too.
          _item_1 = new DbTrackDto(_tmpDocumentId,_tmpId,_tmpSeriesId,_tmpSection,_tmpName,_tmpSeriesName,_tmpPhoto,_tmpUrl,_tmpDescription,_tmpVersionString,_tmpCategoryName,_tmpSubCategoryName,_tmpCategoryColor,_tmpStatus,_tmpIsPremium,_tmpUpdatedAt,_tmpVideoPortraitUrl,_tmpVideoFirstFramePortraitUrl,_tmpVideoSquareUrl,_tmpVideoFirstFrameSquareUrl,_tmpIsAppExclusive);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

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

  // Matches stored text against DownloadStatus names exactly and case-sensitively. For example,
  // "PAUSED" maps to PAUSED, but "paused" throws. null passes through as null. The exception
  // aborts the enclosing read, so the flow or blocking call fails instead of returning partial
  // data.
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

  // Decodes the type column: only "TRACK" and "IMAGE" are accepted, null stays null, and any other
  // text throws IllegalArgumentException.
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

  // Decodes playback_state by exact, case-sensitive constant name. For example, "Playing" maps to
  // Playing, but "PLAYING" throws IllegalArgumentException. null stays null.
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
