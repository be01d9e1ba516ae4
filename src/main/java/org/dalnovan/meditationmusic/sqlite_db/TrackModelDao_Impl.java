/*
 * Implements TrackModelDao with prepared SQLite statements against the TrackModel table. The
 * constructor builds three reusable statement holders: insertion, deletion by entity, and deletion
 * by id. Each write method then wraps its statement in a transaction that commits only if the
 * statement finished. getAllOfflineTracks reads every row through a cursor and rebuilds one
 * TrackModel per row with setters, turning the stored integers back into a boolean and numbers.
 * Statement parameter indices and cursor column names both follow the 18-column layout of the
 * table.
 */
package org.dalnovan.meditationmusic.sqlite_db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.dalnovan.meditationmusic.model.TrackModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackModelDao_Impl implements TrackModelDao {
  // The database every statement runs on and every transaction is opened on.
  private final RoomDatabase __db;

  // Holds the INSERT OR ABORT statement and the code that binds one TrackModel to it.
  private final EntityInsertionAdapter __insertionAdapterOfTrackModel;

  // Holds the delete-by-primary-key statement for a whole TrackModel.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrackModel;

  // A reusable DELETE statement shared across calls to deleteTrackModel. Each call must acquire it
  // and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTrackModel;

  public TrackModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indices 1 to 18 follow the column list in createQuery, so adding or reordering a column
    // means changing both together.
    this.__insertionAdapterOfTrackModel = new EntityInsertionAdapter<TrackModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TrackModel`(`doc_id`,`baseAudioURL`,`isPremium`,`photo`,`seriesID`,`seriesName`,`status`,`trackCat`,`trackCategoryColor`,`trackDesc`,`trackID`,`trackName`,`trackSection`,`trackSubCatName`,`trackURL`,`updated_at`,`versionString`,`playState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackModel value) {
        // Each text field is bound as SQL NULL when the getter returns null, because bindString
        // cannot take null.
        if (value.getDoc_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDoc_id());
        }
        if (value.getBaseAudioURL() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseAudioURL());
        }
        final int _tmp;
        // The boolean is stored as an integer. For example, a premium track binds 1 to parameter 3
        // and a free one binds 0.
        _tmp = value.isPremium() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getPhoto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoto());
        }
        stmt.bindLong(5, value.getSeriesID());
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
        if (value.getTrackCat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrackCat());
        }
        if (value.getTrackCategoryColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTrackCategoryColor());
        }
        if (value.getTrackDesc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTrackDesc());
        }
        // trackID fills the primary key. An existing trackID makes the insert abort with a
        // constraint error.
        stmt.bindLong(11, value.getTrackID());
        if (value.getTrackName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTrackName());
        }
        stmt.bindLong(13, value.getTrackSection());
        if (value.getTrackSubCatName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTrackSubCatName());
        }
        if (value.getTrackURL() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTrackURL());
        }
        // updated_at is bound as a long, and getAllOfflineTracks reads it back with getLong.
        stmt.bindLong(16, value.getUpdated_at());
        if (value.getVersionString() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVersionString());
        }
        // playState is the last of the 18 placeholders.
        stmt.bindLong(18, value.getPlayState());
      }
    };
    // Only trackID is bound, so deleting with a TrackModel removes the row matching its id,
    // whatever its other fields hold.
    this.__deletionAdapterOfTrackModel = new EntityDeletionOrUpdateAdapter<TrackModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TrackModel` WHERE `trackID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackModel value) {
        stmt.bindLong(1, value.getTrackID());
      }
    };
    // Same SQL as the entity delete, but it takes a bare int id.
    this.__preparedStmtOfDeleteTrackModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TrackModel WHERE trackID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TrackModel trackModel) {
    // The transaction makes the insert all-or-nothing. If the aborted insert throws,
    // setTransactionSuccessful is never reached and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackModel.insert(trackModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deleting a trackID that has no row changes nothing and throws no error.
  @Override
  public void delete(final TrackModel trackModel) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTrackModel.handle(trackModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTrackModel(final int id) {
    // The statement is acquired before the transaction and released in finally, so it goes back to
    // the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrackModel.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The id is the first and only placeholder in the DELETE.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTrackModel.release(_stmt);
    }
  }

  @Override
  public List<TrackModel> getAllOfflineTracks() {
    final String _sql = "SELECT * FROM TrackModel";
    // The query has zero bind arguments, so the pooled statement is acquired with size 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, so the order of SELECT * does
      // not matter. A missing column throws here instead of giving wrong values later.
      final int _cursorIndexOfDocId = _cursor.getColumnIndexOrThrow("doc_id");
      final int _cursorIndexOfBaseAudioURL = _cursor.getColumnIndexOrThrow("baseAudioURL");
      final int _cursorIndexOfIsPremium = _cursor.getColumnIndexOrThrow("isPremium");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfSeriesID = _cursor.getColumnIndexOrThrow("seriesID");
      final int _cursorIndexOfSeriesName = _cursor.getColumnIndexOrThrow("seriesName");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTrackCat = _cursor.getColumnIndexOrThrow("trackCat");
      final int _cursorIndexOfTrackCategoryColor = _cursor.getColumnIndexOrThrow("trackCategoryColor");
      final int _cursorIndexOfTrackDesc = _cursor.getColumnIndexOrThrow("trackDesc");
      final int _cursorIndexOfTrackID = _cursor.getColumnIndexOrThrow("trackID");
      final int _cursorIndexOfTrackName = _cursor.getColumnIndexOrThrow("trackName");
      final int _cursorIndexOfTrackSection = _cursor.getColumnIndexOrThrow("trackSection");
      final int _cursorIndexOfTrackSubCatName = _cursor.getColumnIndexOrThrow("trackSubCatName");
      final int _cursorIndexOfTrackURL = _cursor.getColumnIndexOrThrow("trackURL");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfVersionString = _cursor.getColumnIndexOrThrow("versionString");
      final int _cursorIndexOfPlayState = _cursor.getColumnIndexOrThrow("playState");
      // The list is sized to the row count in advance. An empty table returns an empty list, not
      // null.
      final List<TrackModel> _result = new ArrayList<TrackModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackModel _item;
        _item = new TrackModel();
        _item.setDoc_id(_cursor.getString(_cursorIndexOfDocId));
        _item.setBaseAudioURL(_cursor.getString(_cursorIndexOfBaseAudioURL));
        final int _tmp;
        // Any nonzero value reads as premium. For example, 1 becomes true and 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
        _item.setPremium(_tmp != 0);
        _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        _item.setSeriesID(_cursor.getInt(_cursorIndexOfSeriesID));
        _item.setSeriesName(_cursor.getString(_cursorIndexOfSeriesName));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setTrackCat(_cursor.getString(_cursorIndexOfTrackCat));
        _item.setTrackCategoryColor(_cursor.getString(_cursorIndexOfTrackCategoryColor));
        _item.setTrackDesc(_cursor.getString(_cursorIndexOfTrackDesc));
        // Integer columns are read with getInt, which matches the int setters.
        _item.setTrackID(_cursor.getInt(_cursorIndexOfTrackID));
        _item.setTrackName(_cursor.getString(_cursorIndexOfTrackName));
        _item.setTrackSection(_cursor.getInt(_cursorIndexOfTrackSection));
        _item.setTrackSubCatName(_cursor.getString(_cursorIndexOfTrackSubCatName));
        _item.setTrackURL(_cursor.getString(_cursorIndexOfTrackURL));
        _item.setUpdated_at(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _item.setVersionString(_cursor.getString(_cursorIndexOfVersionString));
        _item.setPlayState(_cursor.getInt(_cursorIndexOfPlayState));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, including when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
