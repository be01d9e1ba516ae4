/*
 * Sets up the Room database. createOpenHelper gives Room a delegate that creates, drops, validates
 * and opens the schema, createInvalidationTracker tells Room which tables each view reads, and the
 * DAO getters create each DAO lazily on first use. Room drives the delegate: a new file gets
 * createAllTables and then onCreate, an older file runs the migrations from getAutoMigrations and
 * must then pass onValidateSchema, and a successful open ends in onOpen. The table list, the view
 * SQL and the identity hash each appear in several places below and must change together.
 */
package download_manager.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import download_manager.data.dao.DownloadsDao;
import download_manager.data.dao.DownloadsDao_Impl;
import download_manager.data.dao.FavoritesDao;
import download_manager.data.dao.FavoritesDao_Impl;
import download_manager.data.dao.HeroDao;
import download_manager.data.dao.HeroDao_Impl;
import download_manager.data.dao.HistoryDao;
import download_manager.data.dao.HistoryDao_Impl;
import download_manager.data.dao.HomeSectionDetailsDao;
import download_manager.data.dao.HomeSectionDetailsDao_Impl;
import download_manager.data.dao.PageKeysDao;
import download_manager.data.dao.PageKeysDao_Impl;
import download_manager.data.dao.PlayingTrackDao;
import download_manager.data.dao.PlayingTrackDao_Impl;
import download_manager.data.dao.PlaylistItemsDao;
import download_manager.data.dao.PlaylistItemsDao_Impl;
import download_manager.data.dao.PlaylistsDao;
import download_manager.data.dao.PlaylistsDao_Impl;
import download_manager.data.dao.SeriesDao;
import download_manager.data.dao.SeriesDao_Impl;
import download_manager.data.dao.TrackDao;
import download_manager.data.dao.TrackDao_Impl;
import download_manager.data.dao.TracksDao;
import download_manager.data.dao.TracksDao_Impl;

/**
 * Creates and opens the version 7 schema: twelve tables and the three views that the 4 to 5, 5 to 6 and 6 to 7
 * auto-migrations leave, and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MmDatabase_Impl extends MmDatabase {
  // Each DAO field stays null until its getter first runs, then keeps the one instance for this
  // database object; volatile lets a getter read it without taking the lock and still see a fully
  // built DAO.
  private volatile DownloadsDao _downloadsDao;

  private volatile FavoritesDao _favoritesDao;

  private volatile HeroDao _heroDao;

  private volatile HistoryDao _historyDao;

  private volatile HomeSectionDetailsDao _homeSectionDetailsDao;

  private volatile PageKeysDao _pageKeysDao;

  private volatile PlayingTrackDao _playingTrackDao;

  private volatile PlaylistItemsDao _playlistItemsDao;

  private volatile PlaylistsDao _playlistsDao;

  private volatile SeriesDao _seriesDao;

  // TrackDao and TracksDao are separate types with separate fields and getters; their names differ
  // by one letter, so check which one a change touches.
  private volatile TrackDao _trackDao;

  // Like every field above, it is written only inside a synchronized getter and is read outside
  // it.
  private volatile TracksDao _tracksDao;

  // Room calls this once while building the database; the returned helper opens nothing until the
  // first database access, when the callback below creates, upgrades or opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 7 given to the delegate is the schema version. RoomOpenHelper also receives the identity
    // hash that createAllTables stores and a second hash it also accepts, and on open it takes the
    // stored hash only if it equals one of them. Raising the version without a migration from 7
    // makes Room fail the open, or drop everything through dropAllTables if destructive fallback
    // was allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The key is (track_id, type), so a track has at most one row per type string, and the
        // views below, which join only type 'TRACK', find at most one download per track. All nine
        // columns are NOT NULL with no defaults, so an insert must supply each one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`track_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `download_status` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `size` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `is_download_on_low_battery_level` INTEGER NOT NULL, PRIMARY KEY(`track_id`, `type`))");
        // track_id alone is the key, so a track has one favorites row whatever its user_id; flags
        // such as is_active and isOld are INTEGER because SQLite has no boolean type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`track_id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `migration_date` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `isOld` INTEGER NOT NULL, PRIMARY KEY(`track_id`))");
        // Keyed on track_id. Two of the views read this table, not the tracks table created last.
        // trackSection keeps its camel-case name, and the views select it by that exact name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `track` (`doc_id` TEXT NOT NULL, `base_audio_url` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, `photo` TEXT NOT NULL, `series_id` INTEGER NOT NULL, `series_name` TEXT NOT NULL, `status` TEXT NOT NULL, `category_name` TEXT NOT NULL, `category_color` TEXT NOT NULL, `description` TEXT NOT NULL, `track_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `trackSection` INTEGER NOT NULL, `track_sub_cat_name` TEXT NOT NULL, `url` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `version_string` TEXT NOT NULL, `download_progress` INTEGER NOT NULL, `download_status` TEXT NOT NULL, PRIMARY KEY(`track_id`))");
        // The key is (track_id, series_id): one playback_state row per pair of ids, so track 3 can
        // hold one row under series 1 and another under series 2.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playing_track` (`track_id` INTEGER NOT NULL, `series_id` INTEGER NOT NULL, `playback_state` TEXT NOT NULL, PRIMARY KEY(`track_id`, `series_id`))");
        // The key is (series_id, category), so series 5 stored under two categories is two rows.
        // sections and tag_items are plain TEXT, so whatever they hold is saved as a string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`series_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `sub_title` TEXT NOT NULL, `description` TEXT NOT NULL, `thumb` TEXT NOT NULL, `header` TEXT NOT NULL, `category` TEXT NOT NULL, `category_color` TEXT NOT NULL, `category_display_name` TEXT NOT NULL, `sub_category` TEXT NOT NULL, `sub_category_color` TEXT NOT NULL, `status` TEXT NOT NULL, `is_direct_playback` INTEGER NOT NULL, `is_featured` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `is_single` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `is_hidden_in_lib` INTEGER NOT NULL, `direct_playback_id` INTEGER NOT NULL, `featured_sequence` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `sections` TEXT NOT NULL, `tag_items` TEXT NOT NULL, PRIMARY KEY(`series_id`, `category`))");
        // One history row per track_id; extent and last_played_timestamp are stored as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_items` (`track_id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `extent` INTEGER NOT NULL, `last_played_timestamp` INTEGER NOT NULL, PRIMARY KEY(`track_id`))");
        // Keyed on id alone, so a second section with the same id breaks the key; type and
        // data_subscription_type are TEXT columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_section_details` (`id` INTEGER NOT NULL, `background_color` TEXT NOT NULL, `card_type` TEXT NOT NULL, `category_height` INTEGER NOT NULL, `category_id` TEXT NOT NULL, `category_name` TEXT NOT NULL, `extra_items` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `text_color` TEXT NOT NULL, `type` TEXT NOT NULL, `view_all_series_id` INTEGER NOT NULL, `shuffled` INTEGER NOT NULL, `hide_view_all` INTEGER NOT NULL, `data_subscription_type` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // order is an SQL keyword, so each statement naming this column has to quote it as here;
        // the key is (list_id, id), so one id may recur under different list ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS `page_keys` (`list_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `end_of_pagination_reached` INTEGER NOT NULL, PRIMARY KEY(`list_id`, `id`))");
        // Playlists are keyed on a TEXT id; images_joined_to_string is a single TEXT value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `name` TEXT NOT NULL, `owner_user_id` TEXT NOT NULL, `is_private` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `images_joined_to_string` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed on the scheduled_date string, so there is one hero row per date value, and dates
        // are compared as text, not as dates.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hero` (`scheduled_date` TEXT NOT NULL, `track_id` INTEGER NOT NULL, `series_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `call_to_action` TEXT NOT NULL, `title` TEXT NOT NULL, `sub_title` TEXT NOT NULL, `series_image` TEXT NOT NULL, `track_image` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`scheduled_date`))");
        // The key is (playlist_id, track_id), so a track appears at most once per playlist, and
        // the TEXT id column is not part of the key. sort_order is REAL, so a fractional order
        // such as 1.5 can be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_items` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `playlist_id` TEXT NOT NULL, `track_id` INTEGER NOT NULL, `sort_order` REAL NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`playlist_id`, `track_id`))");
        // is_app_exclusive is the only column with a DEFAULT, 0. Its validation entry carries the
        // same default, and the two must match or the schema check fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracks` (`document_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `series_id` INTEGER NOT NULL, `section` INTEGER NOT NULL, `name` TEXT NOT NULL, `series_name` TEXT NOT NULL, `photo` TEXT NOT NULL, `url` TEXT NOT NULL, `description` TEXT NOT NULL, `version_string` TEXT NOT NULL, `category_name` TEXT NOT NULL, `sub_category_name` TEXT NOT NULL, `category_color` TEXT NOT NULL, `status` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `video_portrait_url` TEXT NOT NULL, `video_first_frame_portrait_url` TEXT NOT NULL, `video_square_url` TEXT NOT NULL, `video_first_frame_square_url` TEXT NOT NULL, `is_app_exclusive` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Starts from track and LEFT JOINs playing_track, favorites and downloads, so a track with
        // none of those rows still appears, with NULL in their columns. For instance, isFavorite
        // is NULL, not 0, when no favorites row exists. Only downloads rows of type 'TRACK' take
        // part in the join.
        db.execSQL("CREATE VIEW `track_database_view` AS SELECT track.track_id AS id, track.name AS name, track.series_id AS seriesId, track.is_premium AS isPremium, track.description AS description, track.photo AS photo, track.url AS url, track.category_name AS categoryName, track.version_string AS versionString, track.trackSection AS section, track.category_color AS trackCategoryColor, downloads.download_status AS statusOfDownload, downloads.progress AS downloadProgress, favorites.is_active AS isFavorite, playing_track.playback_state AS stateOfPlayBack FROM track LEFT JOIN playing_track ON playing_track.track_id = track.track_id LEFT JOIN favorites ON favorites.track_id = track.track_id LEFT JOIN downloads ON downloads.track_id = track.track_id AND downloads.type = 'TRACK'");
        // Selects 18 of the series columns plus playback_state, matched by series id alone; with
        // no playing_track row for a series, playback_state is NULL.
        db.execSQL("CREATE VIEW `series_database_view` AS SELECT series.series_id AS series_id, series.title AS title, series.header AS header, series.category AS category, series.sub_title AS sub_title, series.description AS description, series.status AS status, series.tag_items AS tag_items, series.sections AS sections, series.thumb as thumb, series.is_featured AS is_featured, series.category_color AS category_color, series.is_premium AS is_premium, series.is_new AS is_new, series.is_single AS is_single, series.category_display_name AS category_display_name, series.sub_category AS sub_category, series.sub_category_color AS sub_category_color, playing_track.playback_state AS playback_state FROM series LEFT JOIN playing_track ON playing_track.series_id = series.series_id");
        // Starts from playlist_items, so every item row is kept even when track, favorites,
        // playing_track or downloads has no match, and their columns are then NULL. All four joins
        // match on the item's track_id.
        db.execSQL("CREATE VIEW `playlist_items_database_view` AS SELECT playlist_items.track_id AS trackId, playlist_items.id AS doc_id, playlist_items.track_id AS track_id, playlist_items.is_active AS is_active, playlist_items.playlist_id AS playlist_id, playlist_items.sort_order AS sort_order, track.name AS name, track.series_id AS series_id, track.is_premium AS is_premium, track.description AS description, track.photo AS photo, track.url AS url, track.category_name AS category_name, track.version_string AS version_string, track.trackSection AS track_section, track.category_color AS track_category_color, favorites.is_active AS is_favorite, playing_track.playback_state AS state_of_playBack, downloads.download_status AS status_of_download, downloads.progress AS download_progress FROM playlist_items LEFT JOIN track ON Track.track_id = playlist_items.track_id LEFT JOIN favorites ON favorites.track_id = playlist_items.track_id LEFT JOIN playing_track ON playing_track.track_id = playlist_items.track_id LEFT JOIN downloads ON downloads.track_id = playlist_items.track_id AND downloads.type = 'TRACK'");
        // Room's own bookkeeping table holding the identity hash; the drop, clear and validate
        // steps below leave it alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row. The hash must equal the first hash
        // passed to RoomOpenHelper, or the next open fails its identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'caf55613a33c4ed3b167464dce6f94d7')");
      }

      // Room calls this when it falls back to a destructive migration and then recreates the
      // schema with createAllTables, so all rows in these tables are lost.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops happen in the same order the tables are created; with no foreign keys declared,
        // the order has no effect.
        db.execSQL("DROP TABLE IF EXISTS `downloads`");
        db.execSQL("DROP TABLE IF EXISTS `favorites`");
        db.execSQL("DROP TABLE IF EXISTS `track`");
        db.execSQL("DROP TABLE IF EXISTS `playing_track`");
        db.execSQL("DROP TABLE IF EXISTS `series`");
        db.execSQL("DROP TABLE IF EXISTS `history_items`");
        db.execSQL("DROP TABLE IF EXISTS `home_section_details`");
        db.execSQL("DROP TABLE IF EXISTS `page_keys`");
        db.execSQL("DROP TABLE IF EXISTS `playlists`");
        db.execSQL("DROP TABLE IF EXISTS `hero`");
        db.execSQL("DROP TABLE IF EXISTS `playlist_items`");
        db.execSQL("DROP TABLE IF EXISTS `tracks`");
        // SQLite lets a table be dropped while a view still names it, so dropping the three views
        // after the tables works.
        db.execSQL("DROP VIEW IF EXISTS `track_database_view`");
        db.execSQL("DROP VIEW IF EXISTS `series_database_view`");
        db.execSQL("DROP VIEW IF EXISTS `playlist_items_database_view`");
        // mCallbacks is null when the builder got no callbacks, hence the check; callbacks hear of
        // the drop only after all tables and views are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables, so callbacks can already write to the new tables.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase is set before anything else so that the tracker setup and the callbacks use this
      // connection.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        // Sets up Room's change tracking on this connection on every open, before any callback
        // runs, so queries a callback issues are already tracked.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS content sync triggers before migrations run; this schema declares no
        // FTS table, which the empty shadow-table map also shows.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Runs after migrations, and on creation when the file already held tables. It checks the
      // tables in order and returns at the first mismatch with an Expected/Found message, which
      // Room turns into the exception that stops the open. For example, a downloads table with an
      // extra column ends the check there, before favorites is looked at.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The map's capacity matches the column count, 9. The Column arguments are name, type
        // affinity, NOT NULL flag, position in the primary key (0 means not in it) and default
        // value.
        final HashMap<String, TableInfo.Column> _columnsDownloads = new HashMap<String, TableInfo.Column>(9);
        _columnsDownloads.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("download_status", new TableInfo.Column("download_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type has key position 2 and track_id has position 1, so the expected key is (track_id,
        // type), in that order.
        _columnsDownloads.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("is_download_on_low_battery_level", new TableInfo.Column("is_download_on_low_battery_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for downloads, nor for any table after it.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloads = new TableInfo("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
        // TableInfo.read reads the live table from the file; a table that does not exist reads
        // back with no columns and so fails the comparison.
        final TableInfo _existingDownloads = TableInfo.read(db, "downloads");
        // Equality covers columns, foreign keys and indices; the expected sets are empty, so an
        // extra index or foreign key in the file also fails.
        if (!_infoDownloads.equals(_existingDownloads)) {
          // The text names the table and its entity class and prints both schemas for the error.
          return new RoomOpenHelper.ValidationResult(false, "downloads(org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto).\n"
                  + " Expected:\n" + _infoDownloads + "\n"
                  + " Found:\n" + _existingDownloads);
        }
        // favorites has 7 columns, with track_id as the whole key at position 1.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(7);
        _columnsFavorites.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("migration_date", new TableInfo.Column("migration_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isOld is checked under its camel-case name, exactly as the CREATE statement spells it.
        _columnsFavorites.put("isOld", new TableInfo.Column("isOld", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(db, "favorites");
        if (!_infoFavorites.equals(_existingFavorites)) {
          // The message follows the downloads one: table, entity class, then the expected and
          // found schemas.
          return new RoomOpenHelper.ValidationResult(false, "favorites(org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        final HashMap<String, TableInfo.Column> _columnsTrack = new HashMap<String, TableInfo.Column>(19);
        _columnsTrack.put("doc_id", new TableInfo.Column("doc_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("base_audio_url", new TableInfo.Column("base_audio_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("series_id", new TableInfo.Column("series_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("series_name", new TableInfo.Column("series_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // track_id has key position 1 although it is the eleventh column, because the position
        // counts places in the key, not in the table.
        _columnsTrack.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // trackSection is checked by its exact camel-case name; renaming it here alone would fail
        // the check.
        _columnsTrack.put("trackSection", new TableInfo.Column("trackSection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("track_sub_cat_name", new TableInfo.Column("track_sub_cat_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("version_string", new TableInfo.Column("version_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("download_progress", new TableInfo.Column("download_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("download_status", new TableInfo.Column("download_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrack = new TableInfo("track", _columnsTrack, _foreignKeysTrack, _indicesTrack);
        final TableInfo _existingTrack = TableInfo.read(db, "track");
        if (!_infoTrack.equals(_existingTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "track(org.dalnovan.meditationmusic.model.Track).\n"
                  + " Expected:\n" + _infoTrack + "\n"
                  + " Found:\n" + _existingTrack);
        }
        // In playing_track, track_id (1) and series_id (2) are both key columns, matching PRIMARY
        // KEY(track_id, series_id).
        final HashMap<String, TableInfo.Column> _columnsPlayingTrack = new HashMap<String, TableInfo.Column>(3);
        _columnsPlayingTrack.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayingTrack.put("series_id", new TableInfo.Column("series_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // playback_state is TEXT, so whatever state name the DAO writes is stored as a string.
        _columnsPlayingTrack.put("playback_state", new TableInfo.Column("playback_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayingTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayingTrack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayingTrack = new TableInfo("playing_track", _columnsPlayingTrack, _foreignKeysPlayingTrack, _indicesPlayingTrack);
        final TableInfo _existingPlayingTrack = TableInfo.read(db, "playing_track");
        if (!_infoPlayingTrack.equals(_existingPlayingTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "playing_track(org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto).\n"
                  + " Expected:\n" + _infoPlayingTrack + "\n"
                  + " Found:\n" + _existingPlayingTrack);
        }
        // series has 24 columns; the key positions are series_id 1 and category 2.
        final HashMap<String, TableInfo.Column> _columnsSeries = new HashMap<String, TableInfo.Column>(24);
        // series_id alone is not unique here; only its pair with category is.
        _columnsSeries.put("series_id", new TableInfo.Column("series_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("sub_title", new TableInfo.Column("sub_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("header", new TableInfo.Column("header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("category", new TableInfo.Column("category", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("category_display_name", new TableInfo.Column("category_display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("sub_category", new TableInfo.Column("sub_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("sub_category_color", new TableInfo.Column("sub_category_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("is_direct_playback", new TableInfo.Column("is_direct_playback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("is_featured", new TableInfo.Column("is_featured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("is_single", new TableInfo.Column("is_single", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("is_hidden_in_lib", new TableInfo.Column("is_hidden_in_lib", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("direct_playback_id", new TableInfo.Column("direct_playback_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("featured_sequence", new TableInfo.Column("featured_sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sections and tag_items are checked as TEXT; the series view selects both.
        _columnsSeries.put("sections", new TableInfo.Column("sections", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("tag_items", new TableInfo.Column("tag_items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeries = new TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final TableInfo _existingSeries = TableInfo.read(db, "series");
        if (!_infoSeries.equals(_existingSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "series(org.dalnovan.meditationmusic.model.SeriesDto).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        // history_items has 5 columns and is keyed on track_id alone, like favorites.
        final HashMap<String, TableInfo.Column> _columnsHistoryItems = new HashMap<String, TableInfo.Column>(5);
        _columnsHistoryItems.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryItems.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryItems.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryItems.put("extent", new TableInfo.Column("extent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryItems.put("last_played_timestamp", new TableInfo.Column("last_played_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryItems = new TableInfo("history_items", _columnsHistoryItems, _foreignKeysHistoryItems, _indicesHistoryItems);
        final TableInfo _existingHistoryItems = TableInfo.read(db, "history_items");
        if (!_infoHistoryItems.equals(_existingHistoryItems)) {
          return new RoomOpenHelper.ValidationResult(false, "history_items(org.dalnovan.meditationmusic.core.history.data.dto.DbListeningHistoryItemDto).\n"
                  + " Expected:\n" + _infoHistoryItems + "\n"
                  + " Found:\n" + _existingHistoryItems);
        }
        // home_section_details has 15 columns, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsHomeSectionDetails = new HashMap<String, TableInfo.Column>(15);
        _columnsHomeSectionDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSectionDetails.put("background_color", new TableInfo.Column("background_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSectionDetails.put("card_type", new TableInfo.Column("card_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSectionDetails.put("category_height", new TableInfo.Column("category_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSectionDetails.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSectionDetails.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSectionDetails.put("extra_items", new TableInfo.Column("extra_items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSectionDetails.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSectionDetails.put("text_color", new TableInfo.Column("text_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type and data_subscription_type are plain TEXT here, so the schema itself accepts any
        // string.
        _columnsHomeSectionDetails.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSectionDetails.put("view_all_series_id", new TableInfo.Column("view_all_series_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSectionDetails.put("shuffled", new TableInfo.Column("shuffled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSectionDetails.put("hide_view_all", new TableInfo.Column("hide_view_all", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSectionDetails.put("data_subscription_type", new TableInfo.Column("data_subscription_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSectionDetails.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeSectionDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeSectionDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeSectionDetails = new TableInfo("home_section_details", _columnsHomeSectionDetails, _foreignKeysHomeSectionDetails, _indicesHomeSectionDetails);
        final TableInfo _existingHomeSectionDetails = TableInfo.read(db, "home_section_details");
        if (!_infoHomeSectionDetails.equals(_existingHomeSectionDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "home_section_details(org.dalnovan.meditationmusic.model.DbHomeSectionDetails).\n"
                  + " Expected:\n" + _infoHomeSectionDetails + "\n"
                  + " Found:\n" + _existingHomeSectionDetails);
        }
        // page_keys has the key (list_id, id), with list_id first as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPageKeys = new HashMap<String, TableInfo.Column>(4);
        _columnsPageKeys.put("list_id", new TableInfo.Column("list_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Here order is only a map key and a column-name string, so it needs no quoting.
        _columnsPageKeys.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageKeys.put("end_of_pagination_reached", new TableInfo.Column("end_of_pagination_reached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageKeys = new TableInfo("page_keys", _columnsPageKeys, _foreignKeysPageKeys, _indicesPageKeys);
        final TableInfo _existingPageKeys = TableInfo.read(db, "page_keys");
        if (!_infoPageKeys.equals(_existingPageKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "page_keys(org.dalnovan.meditationmusic.paging.PageKey).\n"
                  + " Expected:\n" + _infoPageKeys + "\n"
                  + " Found:\n" + _existingPageKeys);
        }
        // playlists has 9 columns, with the TEXT id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsPlaylists = new HashMap<String, TableInfo.Column>(9);
        _columnsPlaylists.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("created_by", new TableInfo.Column("created_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("owner_user_id", new TableInfo.Column("owner_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("images_joined_to_string", new TableInfo.Column("images_joined_to_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylists = new TableInfo("playlists", _columnsPlaylists, _foreignKeysPlaylists, _indicesPlaylists);
        final TableInfo _existingPlaylists = TableInfo.read(db, "playlists");
        if (!_infoPlaylists.equals(_existingPlaylists)) {
          return new RoomOpenHelper.ValidationResult(false, "playlists(org.dalnovan.meditationmusic.core.playlists.list.data.dto.DbPlaylistDto).\n"
                  + " Expected:\n" + _infoPlaylists + "\n"
                  + " Found:\n" + _existingPlaylists);
        }
        // hero has 10 columns; only scheduled_date carries a key position, so track_id and
        // series_id may repeat across dates.
        final HashMap<String, TableInfo.Column> _columnsHero = new HashMap<String, TableInfo.Column>(10);
        _columnsHero.put("scheduled_date", new TableInfo.Column("scheduled_date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHero.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHero.put("series_id", new TableInfo.Column("series_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHero.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHero.put("call_to_action", new TableInfo.Column("call_to_action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHero.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHero.put("sub_title", new TableInfo.Column("sub_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHero.put("series_image", new TableInfo.Column("series_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHero.put("track_image", new TableInfo.Column("track_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHero.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHero = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHero = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHero = new TableInfo("hero", _columnsHero, _foreignKeysHero, _indicesHero);
        final TableInfo _existingHero = TableInfo.read(db, "hero");
        if (!_infoHero.equals(_existingHero)) {
          return new RoomOpenHelper.ValidationResult(false, "hero(org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto).\n"
                  + " Expected:\n" + _infoHero + "\n"
                  + " Found:\n" + _existingHero);
        }
        final HashMap<String, TableInfo.Column> _columnsPlaylistItems = new HashMap<String, TableInfo.Column>(6);
        // id has position 0, so it is outside the key; playlist_id (1) and track_id (2) form the
        // key.
        _columnsPlaylistItems.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistItems.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistItems.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistItems.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // sort_order is checked with REAL affinity; an INTEGER column here would not match.
        _columnsPlaylistItems.put("sort_order", new TableInfo.Column("sort_order", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistItems.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylistItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylistItems = new TableInfo("playlist_items", _columnsPlaylistItems, _foreignKeysPlaylistItems, _indicesPlaylistItems);
        final TableInfo _existingPlaylistItems = TableInfo.read(db, "playlist_items");
        if (!_infoPlaylistItems.equals(_existingPlaylistItems)) {
          return new RoomOpenHelper.ValidationResult(false, "playlist_items(org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemDto).\n"
                  + " Expected:\n" + _infoPlaylistItems + "\n"
                  + " Found:\n" + _existingPlaylistItems);
        }
        // tracks has 21 columns keyed on id, and it is a different table from track.
        final HashMap<String, TableInfo.Column> _columnsTracks = new HashMap<String, TableInfo.Column>(21);
        _columnsTracks.put("document_id", new TableInfo.Column("document_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id has key position 1; document_id, the TEXT column before it, is not in the key.
        _columnsTracks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("series_id", new TableInfo.Column("series_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("section", new TableInfo.Column("section", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("series_name", new TableInfo.Column("series_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("version_string", new TableInfo.Column("version_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("sub_category_name", new TableInfo.Column("sub_category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The four video URL columns are NOT NULL without defaults, unlike is_app_exclusive.
        _columnsTracks.put("video_portrait_url", new TableInfo.Column("video_portrait_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("video_first_frame_portrait_url", new TableInfo.Column("video_first_frame_portrait_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("video_square_url", new TableInfo.Column("video_square_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("video_first_frame_square_url", new TableInfo.Column("video_first_frame_square_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the only expected default, the string '0', and it must match DEFAULT 0 in the
        // CREATE statement; a table whose column lacks that default fails the check.
        _columnsTracks.put("is_app_exclusive", new TableInfo.Column("is_app_exclusive", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTracks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTracks = new TableInfo("tracks", _columnsTracks, _foreignKeysTracks, _indicesTracks);
        // TableInfo.read also reads each column's default, which is what the '0' above is checked
        // against.
        final TableInfo _existingTracks = TableInfo.read(db, "tracks");
        if (!_infoTracks.equals(_existingTracks)) {
          return new RoomOpenHelper.ValidationResult(false, "tracks(org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto).\n"
                  + " Expected:\n" + _infoTracks + "\n"
                  + " Found:\n" + _existingTracks);
        }
        // Views are compared by name and SQL text, not by the columns they yield, so this string
        // must stay identical, character for character, to the CREATE VIEW in createAllTables.
        final ViewInfo _infoTrackDatabaseView = new ViewInfo("track_database_view", "CREATE VIEW `track_database_view` AS SELECT track.track_id AS id, track.name AS name, track.series_id AS seriesId, track.is_premium AS isPremium, track.description AS description, track.photo AS photo, track.url AS url, track.category_name AS categoryName, track.version_string AS versionString, track.trackSection AS section, track.category_color AS trackCategoryColor, downloads.download_status AS statusOfDownload, downloads.progress AS downloadProgress, favorites.is_active AS isFavorite, playing_track.playback_state AS stateOfPlayBack FROM track LEFT JOIN playing_track ON playing_track.track_id = track.track_id LEFT JOIN favorites ON favorites.track_id = track.track_id LEFT JOIN downloads ON downloads.track_id = track.track_id AND downloads.type = 'TRACK'");
        // ViewInfo.read takes the stored SQL of the view from sqlite_master.
        final ViewInfo _existingTrackDatabaseView = ViewInfo.read(db, "track_database_view");
        if (!_infoTrackDatabaseView.equals(_existingTrackDatabaseView)) {
          return new RoomOpenHelper.ValidationResult(false, "track_database_view(org.dalnovan.meditationmusic.model.TrackDatabaseView).\n"
                  + " Expected:\n" + _infoTrackDatabaseView + "\n"
                  + " Found:\n" + _existingTrackDatabaseView);
        }
        // The same text rule applies as for the track view: any edit must be made in both places.
        final ViewInfo _infoSeriesDatabaseView = new ViewInfo("series_database_view", "CREATE VIEW `series_database_view` AS SELECT series.series_id AS series_id, series.title AS title, series.header AS header, series.category AS category, series.sub_title AS sub_title, series.description AS description, series.status AS status, series.tag_items AS tag_items, series.sections AS sections, series.thumb as thumb, series.is_featured AS is_featured, series.category_color AS category_color, series.is_premium AS is_premium, series.is_new AS is_new, series.is_single AS is_single, series.category_display_name AS category_display_name, series.sub_category AS sub_category, series.sub_category_color AS sub_category_color, playing_track.playback_state AS playback_state FROM series LEFT JOIN playing_track ON playing_track.series_id = series.series_id");
        final ViewInfo _existingSeriesDatabaseView = ViewInfo.read(db, "series_database_view");
        if (!_infoSeriesDatabaseView.equals(_existingSeriesDatabaseView)) {
          return new RoomOpenHelper.ValidationResult(false, "series_database_view(org.dalnovan.meditationmusic.model.SeriesDatabaseView).\n"
                  + " Expected:\n" + _infoSeriesDatabaseView + "\n"
                  + " Found:\n" + _existingSeriesDatabaseView);
        }
        // The same rule again; this view's SQL is the longest copy to keep identical to the one in
        // createAllTables.
        final ViewInfo _infoPlaylistItemsDatabaseView = new ViewInfo("playlist_items_database_view", "CREATE VIEW `playlist_items_database_view` AS SELECT playlist_items.track_id AS trackId, playlist_items.id AS doc_id, playlist_items.track_id AS track_id, playlist_items.is_active AS is_active, playlist_items.playlist_id AS playlist_id, playlist_items.sort_order AS sort_order, track.name AS name, track.series_id AS series_id, track.is_premium AS is_premium, track.description AS description, track.photo AS photo, track.url AS url, track.category_name AS category_name, track.version_string AS version_string, track.trackSection AS track_section, track.category_color AS track_category_color, favorites.is_active AS is_favorite, playing_track.playback_state AS state_of_playBack, downloads.download_status AS status_of_download, downloads.progress AS download_progress FROM playlist_items LEFT JOIN track ON Track.track_id = playlist_items.track_id LEFT JOIN favorites ON favorites.track_id = playlist_items.track_id LEFT JOIN playing_track ON playing_track.track_id = playlist_items.track_id LEFT JOIN downloads ON downloads.track_id = playlist_items.track_id AND downloads.type = 'TRACK'");
        final ViewInfo _existingPlaylistItemsDatabaseView = ViewInfo.read(db, "playlist_items_database_view");
        // A mismatch on any view fails the open, just as a table mismatch does.
        if (!_infoPlaylistItemsDatabaseView.equals(_existingPlaylistItemsDatabaseView)) {
          return new RoomOpenHelper.ValidationResult(false, "playlist_items_database_view(org.dalnovan.meditationmusic.model.PlaylistItemDatabaseView).\n"
                  + " Expected:\n" + _infoPlaylistItemsDatabaseView + "\n"
                  + " Found:\n" + _existingPlaylistItemsDatabaseView);
        }
        // Reached only when all twelve tables and three views matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "caf55613a33c4ed3b167464dce6f94d7", "4ebda3ed0f6e3d7b58a5dc79128309df");
    // config.name is the file name, and null gives an in-memory database; the callback built above
    // is attached here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the factory in the configuration, so the builder's choice of SQLite
    // implementation applies.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the tracker which tables each view reads, so observers of a view hear about writes to
  // those tables. For example, a write to favorites invalidates both track_database_view and
  // playlist_items_database_view, but not series_database_view.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table has an FTS shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Capacity 3 for three views; each set's capacity is its table count: 4, 2 and 5.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(3);
    final HashSet<String> _tables = new HashSet<String>(4);
    _tables.add("track");
    _tables.add("playing_track");
    _tables.add("favorites");
    _tables.add("downloads");
    // track_database_view reads track, playing_track, favorites and downloads, the four tables in
    // its FROM and JOINs.
    _viewTables.put("track_database_view", _tables);
    final HashSet<String> _tables_1 = new HashSet<String>(2);
    _tables_1.add("series");
    _tables_1.add("playing_track");
    // series_database_view depends only on series and playing_track.
    _viewTables.put("series_database_view", _tables_1);
    final HashSet<String> _tables_2 = new HashSet<String>(5);
    _tables_2.add("playlist_items");
    _tables_2.add("track");
    _tables_2.add("favorites");
    _tables_2.add("playing_track");
    _tables_2.add("downloads");
    // playlist_items_database_view reads five tables; tracks, hero, page_keys and the remaining
    // tables are in no view's set.
    _viewTables.put("playlist_items_database_view", _tables_2);
    // The twelve observable tables; a table left out of this list would not notify observers of
    // its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloads","favorites","track","playing_track","series","history_items","home_section_details","page_keys","playlists","hero","playlist_items","tracks");
  }

  // Empties every table in one transaction but keeps the schema and room_master_table; afterwards
  // it checkpoints the write-ahead log and runs VACUUM to give file space back.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database here may run the open callbacks above if the file was not open
    // yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All twelve deletes commit together or, if one throws, none do.
      super.beginTransaction();
      // DELETE without WHERE empties the table but keeps its definition.
      _db.execSQL("DELETE FROM `downloads`");
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `track`");
      _db.execSQL("DELETE FROM `playing_track`");
      _db.execSQL("DELETE FROM `series`");
      _db.execSQL("DELETE FROM `history_items`");
      _db.execSQL("DELETE FROM `home_section_details`");
      _db.execSQL("DELETE FROM `page_keys`");
      _db.execSQL("DELETE FROM `playlists`");
      _db.execSQL("DELETE FROM `hero`");
      _db.execSQL("DELETE FROM `playlist_items`");
      // No table declares foreign keys, so the delete order has no effect.
      _db.execSQL("DELETE FROM `tracks`");
      // Reached only if all twelve deletes succeeded.
      super.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was not reached, endTransaction rolls the deletes back; the
      // steps below run either way.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file; the cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so that the space freed by the deletes is returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists, for each DAO interface, the converter classes its implementation needs; Room checks
  // them against the converters given to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry is keyed by the DAO interface class, while the list comes from the
    // implementation.
    _typeConvertersMap.put(DownloadsDao.class, DownloadsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoritesDao.class, FavoritesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeroDao.class, HeroDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeSectionDetailsDao.class, HomeSectionDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageKeysDao.class, PageKeysDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayingTrackDao.class, PlayingTrackDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaylistItemsDao.class, PlaylistItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaylistsDao.class, PlaylistsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesDao.class, SeriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackDao.class, TrackDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TracksDao.class, TracksDao_Impl.getRequiredConverters());
    // One entry per DAO, twelve in all, matching the twelve getters.
    return _typeConvertersMap;
  }

  // Empty, so none of the three auto-migrations needs a spec object.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Room adds these to the builder's migrations when it looks for an upgrade path. A file at
  // version 5 runs 5 to 6, then 6 to 7, and must then pass onValidateSchema. A file older than 4
  // is not covered by this list.
  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // List order does not choose the path; Room picks migrations by their start and end versions.
    _autoMigrations.add(new MmDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new MmDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new MmDatabase_AutoMigration_6_7_Impl());
    return _autoMigrations;
  }

  // Creation is double-checked. The unsynchronized read returns the DAO once it is built;
  // otherwise the lock is taken and the field is checked again. If two threads both see null, only
  // the first creates a DownloadsDao_Impl and the second returns it. The getter's name differs
  // from its field's name.
  @Override
  public DownloadsDao downloadsV2Dao() {
    if (_downloadsDao != null) {
      return _downloadsDao;
    } else {
      // Locks the database object itself, the same monitor every getter here uses.
      synchronized(this) {
        if(_downloadsDao == null) {
          // The constructor receives this database before the field is published through the
          // volatile write.
          _downloadsDao = new DownloadsDao_Impl(this);
        }
        // Returns inside the lock, so a caller that lost the race gets the instance the winner
        // stored.
        return _downloadsDao;
      }
    }
  }

  // Same pattern as the downloads getter; a call after creation never takes the lock.
  @Override
  public FavoritesDao favoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDao_Impl(this);
        }
        return _favoritesDao;
      }
    }
  }

  // Same pattern; while another getter holds the lock creating its own DAO, this one waits even
  // though it needs a different field.
  @Override
  public HeroDao heroDao() {
    if (_heroDao != null) {
      return _heroDao;
    } else {
      synchronized(this) {
        if(_heroDao == null) {
          _heroDao = new HeroDao_Impl(this);
        }
        return _heroDao;
      }
    }
  }

  // Created on the first call, with this database as its only argument.
  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  // Returns the same HomeSectionDetailsDao instance for the life of this database object.
  @Override
  public HomeSectionDetailsDao homeSectionDetailsDao() {
    if (_homeSectionDetailsDao != null) {
      return _homeSectionDetailsDao;
    } else {
      synchronized(this) {
        if(_homeSectionDetailsDao == null) {
          _homeSectionDetailsDao = new HomeSectionDetailsDao_Impl(this);
        }
        return _homeSectionDetailsDao;
      }
    }
  }

  // The inner null check is what stops a second PageKeysDao_Impl from being built when two first
  // calls race.
  @Override
  public PageKeysDao pageKeysDao() {
    if (_pageKeysDao != null) {
      return _pageKeysDao;
    } else {
      synchronized(this) {
        if(_pageKeysDao == null) {
          _pageKeysDao = new PageKeysDao_Impl(this);
        }
        return _pageKeysDao;
      }
    }
  }

  // Once set, the field is never cleared here, so later calls skip the lock.
  @Override
  public PlayingTrackDao playingTrackDao() {
    if (_playingTrackDao != null) {
      return _playingTrackDao;
    } else {
      synchronized(this) {
        if(_playingTrackDao == null) {
          _playingTrackDao = new PlayingTrackDao_Impl(this);
        }
        return _playingTrackDao;
      }
    }
  }

  // Lazy like the others: nothing for playlist items is built until something asks for this DAO.
  @Override
  public PlaylistItemsDao playlistItemsDao() {
    if (_playlistItemsDao != null) {
      return _playlistItemsDao;
    } else {
      synchronized(this) {
        if(_playlistItemsDao == null) {
          _playlistItemsDao = new PlaylistItemsDao_Impl(this);
        }
        return _playlistItemsDao;
      }
    }
  }

  // playlistsDao and playlistItemsDao are separate getters with separate fields; creating one does
  // not create the other.
  @Override
  public PlaylistsDao playlistsDao() {
    if (_playlistsDao != null) {
      return _playlistsDao;
    } else {
      synchronized(this) {
        if(_playlistsDao == null) {
          _playlistsDao = new PlaylistsDao_Impl(this);
        }
        return _playlistsDao;
      }
    }
  }

  // Same double-checked creation for SeriesDao.
  @Override
  public SeriesDao seriesDao() {
    if (_seriesDao != null) {
      return _seriesDao;
    } else {
      synchronized(this) {
        if(_seriesDao == null) {
          _seriesDao = new SeriesDao_Impl(this);
        }
        return _seriesDao;
      }
    }
  }

  // Builds TrackDao_Impl, which is distinct from the TracksDao getter that follows.
  @Override
  public TrackDao trackDao() {
    if (_trackDao != null) {
      return _trackDao;
    } else {
      synchronized(this) {
        if(_trackDao == null) {
          _trackDao = new TrackDao_Impl(this);
        }
        return _trackDao;
      }
    }
  }

  // The last of the twelve getters, one per DAO field above, all using the same lazy pattern.
  @Override
  public TracksDao tracksDao() {
    if (_tracksDao != null) {
      return _tracksDao;
    } else {
      synchronized(this) {
        if(_tracksDao == null) {
          _tracksDao = new TracksDao_Impl(this);
        }
        return _tracksDao;
      }
    }
  }
}
