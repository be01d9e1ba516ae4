/*
 * Persists and reads series rows, keyed by the pair series_id and category, through a
 * RoomDatabase, plus one read that pairs page keys with rows of series_database_view. Each write
 * wraps a single adapter call or shared statement in a transaction that commits only when
 * setTransactionSuccessful runs; suspending writes go through CoroutinesRoom.execute, while delete
 * and clearFeatured block the caller. The sections and tags lists pass through a Converters
 * instance on their way into and out of single text columns. Observing reads bind their arguments
 * once, then return Flows that re-query whenever a watched table changes. Each bound statement is
 * released only when its query callable is finalized.
 */
package download_manager.data.dao;

import android.database.Cursor;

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

import download_manager.data.Converters;
import org.dalnovan.meditationmusic.model.HomeSeries;
import org.dalnovan.meditationmusic.model.PageKeyAndSeries;
import org.dalnovan.meditationmusic.model.SeriesDatabaseView;
import org.dalnovan.meditationmusic.model.SeriesDto;
import org.dalnovan.meditationmusic.paging.PageKey;
import org.dalnovan.meditationmusic.player.PlayBackState;

/**
 * Implements SeriesDao over the series table, keyed by series_id and category.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesDao_Impl implements SeriesDao {
  // Database that all adapters and shared statements are bound to, and the source of every
  // transaction and query here.
  private final RoomDatabase db;

  // Converts the sections and tag lists: fromListOfStrings on the way in and fromString on the way
  // out. Both adapters and both readers of list columns share this one instance.
  private final Converters __converters = new Converters();

  // INSERT OR REPLACE adapter: a row whose key matches an existing row replaces that whole row.
  private final EntityInsertionAdapter<SeriesDto> __insertionAdapterOfSeriesDto;

  // INSERT OR ABORT adapter: a key collision throws and rolls back the enclosing transaction.
  private final EntityInsertionAdapter<SeriesDto> __insertionAdapterOfSeriesDto_1;

  // Deletes by the composite key. A series with id 7 filed under two categories is two rows, and
  // deleting the copy in one category leaves the other.
  private final EntityDeletionOrUpdateAdapter<SeriesDto> __deletionAdapterOfSeriesDto;

  // Binds 26 parameters: 24 column values, then series_id and category again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<SeriesDto> __updateAdapterOfSeriesDto;

  // Shared delete used by clearFeatured; it is acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfClearFeatured;

  public SeriesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSeriesDto = new EntityInsertionAdapter<SeriesDto>(__db) {
      @Override
      public String createQuery() {
        // Twenty-four placeholders in the order bind fills them; the column list and the bind
        // indexes must stay in step.
        return "INSERT OR REPLACE INTO `series` (`series_id`,`title`,`sub_title`,`description`,`thumb`,`header`,`category`,`category_color`,`category_display_name`,`sub_category`,`sub_category_color`,`status`,`is_direct_playback`,`is_featured`,`is_premium`,`is_single`,`is_new`,`is_hidden_in_lib`,`direct_playback_id`,`featured_sequence`,`sequence`,`updated_at`,`sections`,`tag_items`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesDto value) {
        // The series id is a primitive long, so it is always bound as a number and never as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The photo field is stored in the thumb column; readers map thumb back to photo, so the
        // two names must stay paired.
        if (value.getPhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoto());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeader());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getCategoryColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryColor());
        }
        if (value.getCategoryDisplayName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryDisplayName());
        }
        if (value.getSubCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubCategory());
        }
        if (value.getSubCategoryColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubCategoryColor());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        // Six booleans are stored as 1 or 0 in columns 13 to 18; readers treat any nonzero value
        // as true.
        final int _tmp107 = value.isDirectPlayback() ? 1 : 0;
        stmt.bindLong(13, _tmp107);
        final int _tmp108 = value.isFeatured() ? 1 : 0;
        stmt.bindLong(14, _tmp108);
        final int _tmp109 = value.isPremium() ? 1 : 0;
        stmt.bindLong(15, _tmp109);
        final int _tmp110 = value.isSingle() ? 1 : 0;
        stmt.bindLong(16, _tmp110);
        final int _tmp111 = value.isNew() ? 1 : 0;
        stmt.bindLong(17, _tmp111);
        final int _tmp112 = value.isHiddenInLib() ? 1 : 0;
        stmt.bindLong(18, _tmp112);
        // The direct playback track id goes to the direct_playback_id column; readers read it back
        // with getInt.
        stmt.bindLong(19, value.getDirectPlaybackTrackId());
        stmt.bindLong(20, value.getFeaturedSequence());
        stmt.bindLong(21, value.getSequence());
        stmt.bindLong(22, value.getUpdatedAt());
        // Sections become a single string through the converter. If the converter returns null,
        // the column is set to SQL NULL.
        final String _tmp113 = __converters.fromListOfStrings(value.getSections());
        if (_tmp113 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp113);
        }
        // Tags use the same conversion and are stored in the tag_items column.
        final String _tmp114 = __converters.fromListOfStrings(value.getTags());
        if (_tmp114 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp114);
        }
      }
    };
    this.__insertionAdapterOfSeriesDto_1 = new EntityInsertionAdapter<SeriesDto>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the REPLACE adapter; only the conflict clause differs.
        return "INSERT OR ABORT INTO `series` (`series_id`,`title`,`sub_title`,`description`,`thumb`,`header`,`category`,`category_color`,`category_display_name`,`sub_category`,`sub_category_color`,`status`,`is_direct_playback`,`is_featured`,`is_premium`,`is_single`,`is_new`,`is_hidden_in_lib`,`direct_playback_id`,`featured_sequence`,`sequence`,`updated_at`,`sections`,`tag_items`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesDto value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoto());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeader());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getCategoryColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryColor());
        }
        if (value.getCategoryDisplayName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryDisplayName());
        }
        if (value.getSubCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubCategory());
        }
        if (value.getSubCategoryColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubCategoryColor());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        final int _tmp115 = value.isDirectPlayback() ? 1 : 0;
        stmt.bindLong(13, _tmp115);
        final int _tmp116 = value.isFeatured() ? 1 : 0;
        stmt.bindLong(14, _tmp116);
        final int _tmp117 = value.isPremium() ? 1 : 0;
        stmt.bindLong(15, _tmp117);
        final int _tmp118 = value.isSingle() ? 1 : 0;
        stmt.bindLong(16, _tmp118);
        final int _tmp119 = value.isNew() ? 1 : 0;
        stmt.bindLong(17, _tmp119);
        final int _tmp120 = value.isHiddenInLib() ? 1 : 0;
        stmt.bindLong(18, _tmp120);
        stmt.bindLong(19, value.getDirectPlaybackTrackId());
        stmt.bindLong(20, value.getFeaturedSequence());
        stmt.bindLong(21, value.getSequence());
        stmt.bindLong(22, value.getUpdatedAt());
        final String _tmp121 = __converters.fromListOfStrings(value.getSections());
        if (_tmp121 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp121);
        }
        final String _tmp122 = __converters.fromListOfStrings(value.getTags());
        if (_tmp122 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp122);
        }
      }
    };
    this.__deletionAdapterOfSeriesDto = new EntityDeletionOrUpdateAdapter<SeriesDto>(__db) {
      @Override
      public String createQuery() {
        // A null category is bound as NULL, which matches no row, so such an object deletes
        // nothing.
        return "DELETE FROM `series` WHERE `series_id` = ? AND `category` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesDto value) {
        stmt.bindLong(1, value.getId());
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
      }
    };
    this.__updateAdapterOfSeriesDto = new EntityDeletionOrUpdateAdapter<SeriesDto>(__db) {
      @Override
      public String createQuery() {
        // Under OR REPLACE, a SET that collides with another row's unique key deletes that other
        // row before the update applies.
        return "UPDATE OR REPLACE `series` SET `series_id` = ?,`title` = ?,`sub_title` = ?,`description` = ?,`thumb` = ?,`header` = ?,`category` = ?,`category_color` = ?,`category_display_name` = ?,`sub_category` = ?,`sub_category_color` = ?,`status` = ?,`is_direct_playback` = ?,`is_featured` = ?,`is_premium` = ?,`is_single` = ?,`is_new` = ?,`is_hidden_in_lib` = ?,`direct_playback_id` = ?,`featured_sequence` = ?,`sequence` = ?,`updated_at` = ?,`sections` = ?,`tag_items` = ? WHERE `series_id` = ? AND `category` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesDto value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoto());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeader());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getCategoryColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryColor());
        }
        if (value.getCategoryDisplayName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryDisplayName());
        }
        if (value.getSubCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubCategory());
        }
        if (value.getSubCategoryColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubCategoryColor());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        final int _tmp123 = value.isDirectPlayback() ? 1 : 0;
        stmt.bindLong(13, _tmp123);
        final int _tmp124 = value.isFeatured() ? 1 : 0;
        stmt.bindLong(14, _tmp124);
        final int _tmp125 = value.isPremium() ? 1 : 0;
        stmt.bindLong(15, _tmp125);
        final int _tmp126 = value.isSingle() ? 1 : 0;
        stmt.bindLong(16, _tmp126);
        final int _tmp127 = value.isNew() ? 1 : 0;
        stmt.bindLong(17, _tmp127);
        final int _tmp128 = value.isHiddenInLib() ? 1 : 0;
        stmt.bindLong(18, _tmp128);
        stmt.bindLong(19, value.getDirectPlaybackTrackId());
        stmt.bindLong(20, value.getFeaturedSequence());
        stmt.bindLong(21, value.getSequence());
        stmt.bindLong(22, value.getUpdatedAt());
        final String _tmp129 = __converters.fromListOfStrings(value.getSections());
        if (_tmp129 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp129);
        }
        final String _tmp130 = __converters.fromListOfStrings(value.getTags());
        if (_tmp130 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp130);
        }
        // Parameters 25 and 26 repeat the id and category from parameters 1 and 7, so the row
        // keeps its key and only the other columns change.
        stmt.bindLong(25, value.getId());
        if (value.getCategory() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCategory());
        }
      }
    };
    this.__preparedStmtOfClearFeatured = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes featured rows outright rather than setting is_featured to 0, so a series stored
        // only as featured disappears from the table.
        final String _query = "DELETE FROM series WHERE is_featured = 1";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrReplace(final SeriesDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSeriesDto.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrAbort(final SeriesDto item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSeriesDto_1.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final SeriesDto[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfSeriesDto.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrAbort(final List<? extends SeriesDto> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfSeriesDto_1.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplace(final List<? extends SeriesDto> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfSeriesDto.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final SeriesDto item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfSeriesDto.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrReplace(final SeriesDto[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfSeriesDto.handleMultiple(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final SeriesDto... item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfSeriesDto.handleMultiple(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Flow<SeriesDto> observeById(final long id) {
    final String _sql = "SELECT * FROM series WHERE series_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound once here; every re-query triggered by a change to series reuses this
    // binding.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(db, false, new String[] {"series"}, new Callable<SeriesDto>() {
      @Override
      public SeriesDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getColumnIndexOrThrow makes a missing column fail the emission with an exception
          // instead of reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_color");
          final int _cursorIndexOfCategoryDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_display_name");
          final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category");
          final int _cursorIndexOfSubCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_color");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsDirectPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "is_direct_playback");
          final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
          final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfIsHiddenInLib = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden_in_lib");
          final int _cursorIndexOfDirectPlaybackTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_playback_id");
          final int _cursorIndexOfFeaturedSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_sequence");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_items");
          final SeriesDto _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpPhoto;
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            final String _tmpHeader;
            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCategoryColor;
            _tmpCategoryColor = _cursor.getString(_cursorIndexOfCategoryColor);
            final String _tmpCategoryDisplayName;
            _tmpCategoryDisplayName = _cursor.getString(_cursorIndexOfCategoryDisplayName);
            final String _tmpSubCategory;
            _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
            final String _tmpSubCategoryColor;
            _tmpSubCategoryColor = _cursor.getString(_cursorIndexOfSubCategoryColor);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final boolean _tmpIsDirectPlayback;
            final int _tmp131;
            _tmp131 = _cursor.getInt(_cursorIndexOfIsDirectPlayback);
            _tmpIsDirectPlayback = _tmp131 != 0;
            final boolean _tmpIsFeatured;
            final int _tmp132;
            _tmp132 = _cursor.getInt(_cursorIndexOfIsFeatured);
            _tmpIsFeatured = _tmp132 != 0;
            final boolean _tmpIsPremium;
            final int _tmp133;
            _tmp133 = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp133 != 0;
            final boolean _tmpIsSingle;
            final int _tmp134;
            _tmp134 = _cursor.getInt(_cursorIndexOfIsSingle);
            _tmpIsSingle = _tmp134 != 0;
            final boolean _tmpIsNew;
            final int _tmp135;
            _tmp135 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp135 != 0;
            final boolean _tmpIsHiddenInLib;
            final int _tmp136;
            _tmp136 = _cursor.getInt(_cursorIndexOfIsHiddenInLib);
            _tmpIsHiddenInLib = _tmp136 != 0;
            final int _tmpDirectPlaybackTrackId;
            _tmpDirectPlaybackTrackId = _cursor.getInt(_cursorIndexOfDirectPlaybackTrackId);
            final int _tmpFeaturedSequence;
            _tmpFeaturedSequence = _cursor.getInt(_cursorIndexOfFeaturedSequence);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<String> _tmpSections;
            final String _tmp137;
            // A SQL NULL list column reaches the converter as null; what that becomes is up to
            // Converters.fromString.
            if (_cursor.isNull(_cursorIndexOfSections)) {
              _tmp137 = null;
            } else {
              _tmp137 = _cursor.getString(_cursorIndexOfSections);
            }
            _tmpSections = __converters.fromString(_tmp137);
            final List<String> _tmpTags;
            final String _tmp138;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp138 = null;
            } else {
              _tmp138 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __converters.fromString(_tmp138);
            // Constructor arguments follow the SeriesDto parameter order, which differs from
            // nothing but must match the 24 values read above.
            _result = new SeriesDto(_tmpId,_tmpTitle,_tmpSubTitle,_tmpDescription,_tmpPhoto,_tmpHeader,_tmpCategory,_tmpCategoryColor,_tmpCategoryDisplayName,_tmpSubCategory,_tmpSubCategoryColor,_tmpStatus,_tmpIsDirectPlayback,_tmpIsFeatured,_tmpIsPremium,_tmpIsSingle,_tmpIsNew,_tmpIsHiddenInLib,_tmpDirectPlaybackTrackId,_tmpFeaturedSequence,_tmpSequence,_tmpUpdatedAt,_tmpSections,_tmpTags);
          } else {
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
  public Flow<List<HomeSeries>> observeByIdHomeSeries(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT s.* FROM series AS s WHERE s.series_id IN (");
    final int _inputSize = ids.size();
    // With an empty list no placeholders are appended; the query text then ends in "IN ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as NULL and never matches, because IN does not treat NULL as equal
      // to NULL.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(db, false, new String[] {"series"}, new Callable<List<HomeSeries>>() {
      @Override
      public List<HomeSeries> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Only the columns HomeSeries needs are looked up, by name, so the s.* projection may
          // hold more columns than are read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "series_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndex(_cursor, "sub_title");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndex(_cursor, "is_premium");
          final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndex(_cursor, "is_single");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
          final int _cursorIndexOfSubCategoryColor = CursorUtil.getColumnIndex(_cursor, "sub_category_color");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndex(_cursor, "thumb");
          final int _cursorIndexOfCategoryDisplayName = CursorUtil.getColumnIndex(_cursor, "category_display_name");
          final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndex(_cursor, "sub_category");
          final int _cursorIndexOfSeriesCatColor = CursorUtil.getColumnIndex(_cursor, "category_color");
          final List<HomeSeries> _result = new ArrayList<HomeSeries>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeSeries _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final boolean _tmpIsPremium;
            final int _tmp139;
            _tmp139 = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp139 != 0;
            final boolean _tmpIsSingle;
            final int _tmp140;
            _tmp140 = _cursor.getInt(_cursorIndexOfIsSingle);
            _tmpIsSingle = _tmp140 != 0;
            final boolean _tmpIsNew;
            final int _tmp141;
            _tmp141 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp141 != 0;
            final String _tmpSubCategoryColor;
            _tmpSubCategoryColor = _cursor.getString(_cursorIndexOfSubCategoryColor);
            final String _tmpPhoto;
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            final String _tmpCategoryDisplayName;
            _tmpCategoryDisplayName = _cursor.getString(_cursorIndexOfCategoryDisplayName);
            final String _tmpSubCategory;
            _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
            final String _tmpSeriesCatColor;
            _tmpSeriesCatColor = _cursor.getString(_cursorIndexOfSeriesCatColor);
            // Playback state is not read from series; every HomeSeries from this query starts as
            // None.
            final PlayBackState _tmpPlayBackState = PlayBackState.None;
            _item = new HomeSeries(_tmpId,_tmpTitle,_tmpSubTitle,_tmpIsPremium,_tmpIsSingle,_tmpIsNew,_tmpSubCategoryColor,_tmpPhoto,_tmpCategoryDisplayName,_tmpSubCategory,_tmpSeriesCatColor,_tmpPlayBackState);
            _result.add(_item);
          }
          // There is no ORDER BY, so row order need not follow ids. A series stored under two
          // categories yields two entries.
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
  public Flow<List<HomeSeries>> observeByCategoryIdHomeSeries(final String categoryId, final List<Long> ids, final int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT s.* FROM series AS s WHERE s.category = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND s.series_id NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments, the category and the limit, plus one argument per excluded id.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null categoryId binds NULL, and `category = NULL` is never true, so the Flow emits empty
    // lists.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex++;
    for (Long _item : ids) {
      // A null id inside NOT IN makes the test unknown for every row, so no rows are returned at
      // all.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The limit is bound after the id list to match its place at the end of the SQL text.
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    return CoroutinesRoom.createFlow(db, false, new String[] {"series"}, new Callable<List<HomeSeries>>() {
      @Override
      public List<HomeSeries> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "series_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndex(_cursor, "sub_title");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndex(_cursor, "is_premium");
          final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndex(_cursor, "is_single");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
          final int _cursorIndexOfSubCategoryColor = CursorUtil.getColumnIndex(_cursor, "sub_category_color");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndex(_cursor, "thumb");
          final int _cursorIndexOfCategoryDisplayName = CursorUtil.getColumnIndex(_cursor, "category_display_name");
          final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndex(_cursor, "sub_category");
          final int _cursorIndexOfSeriesCatColor = CursorUtil.getColumnIndex(_cursor, "category_color");
          final List<HomeSeries> _result = new ArrayList<HomeSeries>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeSeries _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final boolean _tmpIsPremium;
            final int _tmp142;
            _tmp142 = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp142 != 0;
            final boolean _tmpIsSingle;
            final int _tmp143;
            _tmp143 = _cursor.getInt(_cursorIndexOfIsSingle);
            _tmpIsSingle = _tmp143 != 0;
            final boolean _tmpIsNew;
            final int _tmp144;
            _tmp144 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp144 != 0;
            final String _tmpSubCategoryColor;
            _tmpSubCategoryColor = _cursor.getString(_cursorIndexOfSubCategoryColor);
            final String _tmpPhoto;
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            final String _tmpCategoryDisplayName;
            _tmpCategoryDisplayName = _cursor.getString(_cursorIndexOfCategoryDisplayName);
            final String _tmpSubCategory;
            _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
            final String _tmpSeriesCatColor;
            _tmpSeriesCatColor = _cursor.getString(_cursorIndexOfSeriesCatColor);
            final PlayBackState _tmpPlayBackState = PlayBackState.None;
            _item = new HomeSeries(_tmpId,_tmpTitle,_tmpSubTitle,_tmpIsPremium,_tmpIsSingle,_tmpIsNew,_tmpSubCategoryColor,_tmpPhoto,_tmpCategoryDisplayName,_tmpSubCategory,_tmpSeriesCatColor,_tmpPlayBackState);
            _result.add(_item);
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
  public Flow<List<HomeSeries>> observeFeaturedHomeSeries(final int limit, final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT s.* FROM series AS s WHERE s.is_featured = 1 AND s.series_id NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One fixed argument, the limit, plus one argument per id; for example, two excluded ids give
    // 3 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    return CoroutinesRoom.createFlow(db, false, new String[] {"series"}, new Callable<List<HomeSeries>>() {
      @Override
      public List<HomeSeries> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "series_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndex(_cursor, "sub_title");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndex(_cursor, "is_premium");
          final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndex(_cursor, "is_single");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
          final int _cursorIndexOfSubCategoryColor = CursorUtil.getColumnIndex(_cursor, "sub_category_color");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndex(_cursor, "thumb");
          final int _cursorIndexOfCategoryDisplayName = CursorUtil.getColumnIndex(_cursor, "category_display_name");
          final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndex(_cursor, "sub_category");
          final int _cursorIndexOfSeriesCatColor = CursorUtil.getColumnIndex(_cursor, "category_color");
          final List<HomeSeries> _result = new ArrayList<HomeSeries>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeSeries _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final boolean _tmpIsPremium;
            final int _tmp145;
            _tmp145 = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp145 != 0;
            final boolean _tmpIsSingle;
            final int _tmp146;
            _tmp146 = _cursor.getInt(_cursorIndexOfIsSingle);
            _tmpIsSingle = _tmp146 != 0;
            final boolean _tmpIsNew;
            final int _tmp147;
            _tmp147 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp147 != 0;
            final String _tmpSubCategoryColor;
            _tmpSubCategoryColor = _cursor.getString(_cursorIndexOfSubCategoryColor);
            final String _tmpPhoto;
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            final String _tmpCategoryDisplayName;
            _tmpCategoryDisplayName = _cursor.getString(_cursorIndexOfCategoryDisplayName);
            final String _tmpSubCategory;
            _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
            final String _tmpSeriesCatColor;
            _tmpSeriesCatColor = _cursor.getString(_cursorIndexOfSeriesCatColor);
            final PlayBackState _tmpPlayBackState = PlayBackState.None;
            _item = new HomeSeries(_tmpId,_tmpTitle,_tmpSubTitle,_tmpIsPremium,_tmpIsSingle,_tmpIsNew,_tmpSubCategoryColor,_tmpPhoto,_tmpCategoryDisplayName,_tmpSubCategory,_tmpSeriesCatColor,_tmpPlayBackState);
            _result.add(_item);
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
  public Flow<List<PageKeyAndSeries>> seriesByListIdObservable(final String listId) {
    final String _sql = "SELECT * FROM page_keys WHERE list_id = ? ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listId);
    }
    // inTransaction is true because two queries, the page keys and the view lookup, must see the
    // same snapshot. A change to any of the four watched tables re-emits the list.
    return CoroutinesRoom.createFlow(db, true, new String[] {"page_keys", "series_database_view", "series", "playing_track"}, new Callable<List<PageKeyAndSeries>>() {
      @Override
      public List<PageKeyAndSeries> call() throws Exception {
        db.beginTransaction();
        try {
          // The cursor is walked twice below, first to collect ids and then to build results, so
          // it is fetched with maybeCopy set to true.
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfEndOfPaginationReached = CursorUtil.getColumnIndexOrThrow(_cursor, "end_of_pagination_reached");
            // The map's keys are the distinct series ids to fetch, each starting with a null
            // value; a repeated id collapses into one key.
            final HashMap<Long, SeriesDatabaseView> _collectionSeriesView = new HashMap<Long, SeriesDatabaseView>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionSeriesView.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second loop starts from row one again.
            _cursor.moveToPosition(-1);
            // Fills the map in place from series_database_view; ids with no view row keep their
            // null value.
            __fetchRelationshipseriesdatabaseviewAsSeriesDatabaseView(_collectionSeriesView);
            final List<PageKeyAndSeries> _result = new ArrayList<PageKeyAndSeries>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PageKey _tmpParent;
              final String _tmpListId;
              _tmpListId = _cursor.getString(_cursorIndexOfListId);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final boolean _tmpEndOfPaginationReached;
              final int _tmp155;
              _tmp155 = _cursor.getInt(_cursorIndexOfEndOfPaginationReached);
              _tmpEndOfPaginationReached = _tmp155 != 0;
              _tmpParent = new PageKey(_tmpListId,_tmpId,_tmpOrder,_tmpEndOfPaginationReached);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Several page keys with the same id share one view object, and a key with no
              // matching view row gets null.
              final SeriesDatabaseView _tmpSeriesView = _collectionSeriesView.get(_tmpKey_1);
              final PageKeyAndSeries _item;
              _item = new PageKeyAndSeries(_tmpParent,_tmpSeriesView);
              _result.add(_item);
            }
            // The transaction is marked successful only after both queries have been read, and
            // committing it changes no data.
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
  public void clearFeatured() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFeatured.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClearFeatured.release(_stmt);
    }
  }

  @Override
  public Object insertFeatured(final List<SeriesDto> items, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> SeriesDao.DefaultImpls.insertFeatured(SeriesDao_Impl.this, items, __cont), $completion);
  }

  // Returns an empty list, even though this class builds its own Converters instance above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipseriesdatabaseviewAsSeriesDatabaseView(final HashMap<Long, SeriesDatabaseView> _map) {
    // Fills each value of the map from series_database_view rows whose series_id is one of the
    // map's keys.
    final Set<Long> __mapKeySet = _map.keySet();
    // Returns early so no query is built with an empty IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `series_database_view` WHERE `series_id` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "series_id");
      // If the view has no series_id column, every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_color");
      final int _cursorIndexOfCategoryDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_display_name");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category");
      final int _cursorIndexOfSubCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_color");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
      final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
      final int _cursorIndexOfTagItems = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_items");
      final int _cursorIndexOfStateOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_state");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Skips view rows whose id was not requested; for a requested id that appears on several
        // rows, the last row read wins.
        if (_map.containsKey(_tmpKey)) {
          final SeriesDatabaseView _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpSubTitle;
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpThumb;
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
          final String _tmpHeader;
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
          final String _tmpCategory;
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          final String _tmpCategoryColor;
          _tmpCategoryColor = _cursor.getString(_cursorIndexOfCategoryColor);
          final String _tmpCategoryDisplayName;
          _tmpCategoryDisplayName = _cursor.getString(_cursorIndexOfCategoryDisplayName);
          final String _tmpSubCategory;
          _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
          final String _tmpSubCategoryColor;
          _tmpSubCategoryColor = _cursor.getString(_cursorIndexOfSubCategoryColor);
          final String _tmpStatus;
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          final boolean _tmpIsFeatured;
          final int _tmp148;
          _tmp148 = _cursor.getInt(_cursorIndexOfIsFeatured);
          _tmpIsFeatured = _tmp148 != 0;
          final boolean _tmpIsPremium;
          final int _tmp149;
          _tmp149 = _cursor.getInt(_cursorIndexOfIsPremium);
          _tmpIsPremium = _tmp149 != 0;
          final boolean _tmpIsSingle;
          final int _tmp150;
          _tmp150 = _cursor.getInt(_cursorIndexOfIsSingle);
          _tmpIsSingle = _tmp150 != 0;
          final boolean _tmpIsNew;
          final int _tmp151;
          _tmp151 = _cursor.getInt(_cursorIndexOfIsNew);
          _tmpIsNew = _tmp151 != 0;
          final List<String> _tmpSections;
          final String _tmp152;
          if (_cursor.isNull(_cursorIndexOfSections)) {
            _tmp152 = null;
          } else {
            _tmp152 = _cursor.getString(_cursorIndexOfSections);
          }
          _tmpSections = __converters.fromString(_tmp152);
          final List<String> _tmpTagItems;
          final String _tmp153;
          if (_cursor.isNull(_cursorIndexOfTagItems)) {
            _tmp153 = null;
          } else {
            _tmp153 = _cursor.getString(_cursorIndexOfTagItems);
          }
          _tmpTagItems = __converters.fromString(_tmp153);
          final PlayBackState _tmpStateOfPlayback;
          final String _tmp154;
          if (_cursor.isNull(_cursorIndexOfStateOfPlayback)) {
            _tmp154 = null;
          } else {
            _tmp154 = _cursor.getString(_cursorIndexOfStateOfPlayback);
          }
          // The stored text is turned into a PlayBackState by exact, case-sensitive name.
          _tmpStateOfPlayback = __PlayBackState_stringToEnum(_tmp154);
          _item_1 = new SeriesDatabaseView(_tmpId,_tmpTitle,_tmpSubTitle,_tmpDescription,_tmpThumb,_tmpHeader,_tmpCategory,_tmpCategoryColor,_tmpCategoryDisplayName,_tmpSubCategory,_tmpSubCategoryColor,_tmpStatus,_tmpIsFeatured,_tmpIsPremium,_tmpIsSingle,_tmpIsNew,_tmpSections,_tmpTagItems,_tmpStateOfPlayback);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Maps each PlayBackState constant to its own name and maps null to null, the inverse of the
  // string reader below.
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
      // Reached only for a constant not listed above, such as one added to the enum without a case
      // here.
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Exact names only: "None" maps to PlayBackState.None, while "none" throws, which fails the
  // whole Flow emission that is reading the row.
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
