/*
 * Concrete RoomDB that sets up and maintains the single TrackModel table. createOpenHelper wraps a
 * delegate in a RoomOpenHelper, which decides whether to create the tables or check them after a
 * migration, and it stores the open database in the base class. The invalidation tracker watches
 * the TrackModel table. trackModelDao lazily builds one DAO per database and shares it.
 * clearAllTables empties the table inside a transaction, then checkpoints the log and compacts the
 * file.
 */
package org.dalnovan.meditationmusic.sqlite_db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  private volatile TrackModelDao _trackModelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version, and it must match the version declared on
    // RoomDB. The two hash strings passed at the end are compared with what is stored in the file
    // to detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order and nullability here must agree with validateMigration and with the DAO's
        // insert statement. trackID is the primary key, so a second row with the same trackID is
        // rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackModel` (`doc_id` TEXT, `baseAudioURL` TEXT, `isPremium` INTEGER NOT NULL, `photo` TEXT, `seriesID` INTEGER NOT NULL, `seriesName` TEXT, `status` TEXT, `trackCat` TEXT, `trackCategoryColor` TEXT, `trackDesc` TEXT, `trackID` INTEGER NOT NULL, `trackName` TEXT, `trackSection` INTEGER NOT NULL, `trackSubCatName` TEXT, `trackURL` TEXT, `updated_at` INTEGER NOT NULL, `versionString` TEXT, `playState` INTEGER NOT NULL, PRIMARY KEY(`trackID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row in room_master_table, so running creation again
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"453dcdf73f46f2753ccfc6406ae2cff7\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the TrackModel table is dropped. The destructive fallback uses this before
        // createAllTables rebuilds the table.
        _db.execSQL("DROP TABLE IF EXISTS `TrackModel`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were added to the builder, so the loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker starts, because the tracker and
        // later queries run against this handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected table shape, with the same 18 columns as createAllTables, and
        // compares it with what is actually in the file after a migration.
        final HashMap<String, TableInfo.Column> _columnsTrackModel = new HashMap<String, TableInfo.Column>(18);
        _columnsTrackModel.put("doc_id", new TableInfo.Column("doc_id", "TEXT", false, 0));
        _columnsTrackModel.put("baseAudioURL", new TableInfo.Column("baseAudioURL", "TEXT", false, 0));
        _columnsTrackModel.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0));
        _columnsTrackModel.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
        _columnsTrackModel.put("seriesID", new TableInfo.Column("seriesID", "INTEGER", true, 0));
        _columnsTrackModel.put("seriesName", new TableInfo.Column("seriesName", "TEXT", false, 0));
        _columnsTrackModel.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTrackModel.put("trackCat", new TableInfo.Column("trackCat", "TEXT", false, 0));
        _columnsTrackModel.put("trackCategoryColor", new TableInfo.Column("trackCategoryColor", "TEXT", false, 0));
        _columnsTrackModel.put("trackDesc", new TableInfo.Column("trackDesc", "TEXT", false, 0));
        // trackID is the only column with primary key position 1; every other column uses 0.
        _columnsTrackModel.put("trackID", new TableInfo.Column("trackID", "INTEGER", true, 1));
        _columnsTrackModel.put("trackName", new TableInfo.Column("trackName", "TEXT", false, 0));
        _columnsTrackModel.put("trackSection", new TableInfo.Column("trackSection", "INTEGER", true, 0));
        _columnsTrackModel.put("trackSubCatName", new TableInfo.Column("trackSubCatName", "TEXT", false, 0));
        _columnsTrackModel.put("trackURL", new TableInfo.Column("trackURL", "TEXT", false, 0));
        _columnsTrackModel.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0));
        _columnsTrackModel.put("versionString", new TableInfo.Column("versionString", "TEXT", false, 0));
        _columnsTrackModel.put("playState", new TableInfo.Column("playState", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackModel = new TableInfo("TrackModel", _columnsTrackModel, _foreignKeysTrackModel, _indicesTrackModel);
        final TableInfo _existingTrackModel = TableInfo.read(_db, "TrackModel");
        // Any difference in columns, types, nullability, keys or indices stops the open with an
        // exception that prints both shapes, so a mismatched schema is never used silently.
        if (! _infoTrackModel.equals(_existingTrackModel)) {
          throw new IllegalStateException("Migration didn't properly handle TrackModel(org.dalnovan.meditationmusic.model.TrackModel).\n"
                  + " Expected:\n" + _infoTrackModel + "\n"
                  + " Found:\n" + _existingTrackModel);
        }
      }
    }, "453dcdf73f46f2753ccfc6406ae2cff7", "64b19659f988dcbeeaf958ed286799d6");
    // Builds the open-helper configuration from the database name and context, with the callback
    // above, and lets the configured factory create the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Registers TrackModel as the only table whose changes are reported to observers.
    return new InvalidationTracker(this, "TrackModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, even though RoomDB allows other queries there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction. If it fails, setTransactionSuccessful is skipped and
      // endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TrackModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and the VACUUM run in finally, so they happen even when the delete fails.
      // VACUUM is skipped while an outer transaction is still open, because it cannot run inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TrackModelDao trackModelDao() {
    // Double-checked locking. The volatile field makes the fast path see a fully built DAO, and
    // the lock keeps concurrent first calls from creating two instances.
    if (_trackModelDao != null) {
      return _trackModelDao;
    } else {
      synchronized(this) {
        if(_trackModelDao == null) {
          _trackModelDao = new TrackModelDao_Impl(this);
        }
        return _trackModelDao;
      }
    }
  }
}
