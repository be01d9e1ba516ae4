/*
 * Moves MmDatabase from version 5 to 6. It drops the two views made in the 4→5 step, creates four
 * tables, recreates those views with unchanged SQL, and adds a third view that joins playlist
 * items with track, favorites, playing_track and downloads data. The drops must come first because
 * the CREATE VIEW statements lack IF NOT EXISTS and would fail on views that are still present.
 */
package download_manager.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MmDatabase_AutoMigration_5_6_Impl extends Migration {
  public MmDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // DROP VIEW has no IF EXISTS here, so this step expects both views to be present, as the 4→5
    // migration leaves them, and throws otherwise.
    db.execSQL("DROP VIEW track_database_view");
    db.execSQL("DROP VIEW series_database_view");
    // Playlists use a TEXT id as key, and images_joined_to_string holds image data in one TEXT
    // column.
    db.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `name` TEXT NOT NULL, `owner_user_id` TEXT NOT NULL, `is_private` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `images_joined_to_string` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // One hero row per scheduled_date, which is TEXT, so inserting a second row for the same date
    // conflicts on the key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `hero` (`scheduled_date` TEXT NOT NULL, `track_id` INTEGER NOT NULL, `series_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `call_to_action` TEXT NOT NULL, `title` TEXT NOT NULL, `sub_title` TEXT NOT NULL, `series_image` TEXT NOT NULL, `track_image` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`scheduled_date`))");
    // The key (playlist_id, track_id) lets a track appear at most once in a playlist, and id is
    // stored but not part of the key. sort_order is REAL, so a value between two neighbours, such
    // as 1.5 between 1 and 2, can be stored without renumbering the others.
    db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_items` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `playlist_id` TEXT NOT NULL, `track_id` INTEGER NOT NULL, `sort_order` REAL NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`playlist_id`, `track_id`))");
    // Keyed by the INTEGER id, with document_id kept as a separate TEXT column, and all twenty
    // columns are NOT NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `tracks` (`document_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `series_id` INTEGER NOT NULL, `section` INTEGER NOT NULL, `name` TEXT NOT NULL, `series_name` TEXT NOT NULL, `photo` TEXT NOT NULL, `url` TEXT NOT NULL, `description` TEXT NOT NULL, `version_string` TEXT NOT NULL, `category_name` TEXT NOT NULL, `sub_category_name` TEXT NOT NULL, `category_color` TEXT NOT NULL, `status` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `video_portrait_url` TEXT NOT NULL, `video_first_frame_portrait_url` TEXT NOT NULL, `video_square_url` TEXT NOT NULL, `video_first_frame_square_url` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // Same definition as in the 4→5 step, recreated after the drop above.
    db.execSQL("CREATE VIEW `track_database_view` AS SELECT track.track_id AS id, track.name AS name, track.series_id AS seriesId, track.is_premium AS isPremium, track.description AS description, track.photo AS photo, track.url AS url, track.category_name AS categoryName, track.version_string AS versionString, track.trackSection AS section, track.category_color AS trackCategoryColor, downloads.download_status AS statusOfDownload, downloads.progress AS downloadProgress, favorites.is_active AS isFavorite, playing_track.playback_state AS stateOfPlayBack FROM track LEFT JOIN playing_track ON playing_track.track_id = track.track_id LEFT JOIN favorites ON favorites.track_id = track.track_id LEFT JOIN downloads ON downloads.track_id = track.track_id AND downloads.type = 'TRACK'");
    db.execSQL("CREATE VIEW `series_database_view` AS SELECT series.series_id AS series_id, series.title AS title, series.header AS header, series.category AS category, series.sub_title AS sub_title, series.description AS description, series.status AS status, series.tag_items AS tag_items, series.sections AS sections, series.thumb as thumb, series.is_featured AS is_featured, series.category_color AS category_color, series.is_premium AS is_premium, series.is_new AS is_new, series.is_single AS is_single, series.category_display_name AS category_display_name, series.sub_category AS sub_category, series.sub_category_color AS sub_category_color, playing_track.playback_state AS playback_state FROM series LEFT JOIN playing_track ON playing_track.series_id = series.series_id");
    // The view starts from playlist_items, so each playlist entry yields a row even when no track,
    // favorites, playing_track or matching downloads row exists, and those columns are then NULL.
    // playlist_items.track_id is exposed twice, as trackId and track_id. For example, an item for
    // track 12 with no downloads row of type 'TRACK' shows status_of_download and
    // download_progress as NULL.
    db.execSQL("CREATE VIEW `playlist_items_database_view` AS SELECT playlist_items.track_id AS trackId, playlist_items.id AS doc_id, playlist_items.track_id AS track_id, playlist_items.is_active AS is_active, playlist_items.playlist_id AS playlist_id, playlist_items.sort_order AS sort_order, track.name AS name, track.series_id AS series_id, track.is_premium AS is_premium, track.description AS description, track.photo AS photo, track.url AS url, track.category_name AS category_name, track.version_string AS version_string, track.trackSection AS track_section, track.category_color AS track_category_color, favorites.is_active AS is_favorite, playing_track.playback_state AS state_of_playBack, downloads.download_status AS status_of_download, downloads.progress AS download_progress FROM playlist_items LEFT JOIN track ON Track.track_id = playlist_items.track_id LEFT JOIN favorites ON favorites.track_id = playlist_items.track_id LEFT JOIN playing_track ON playing_track.track_id = playlist_items.track_id LEFT JOIN downloads ON downloads.track_id = playlist_items.track_id AND downloads.type = 'TRACK'");
  }
}
