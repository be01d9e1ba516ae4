/*
 * Moves an MmDatabase schema from version 4 to version 5 when Room runs this Migration. migrate
 * first creates five tables, each guarded by IF NOT EXISTS. It then creates two views that attach
 * playing_track state to track and series rows, the first also adding favorites and downloads
 * data.
 */
package download_manager.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MmDatabase_AutoMigration_4_5_Impl extends Migration {
  public MmDatabase_AutoMigration_4_5_Impl() {
    // Room picks this Migration for a database stored at version 4 and targets version 5.
    super(4, 5);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // The composite key (track_id, series_id) allows the same track once per series, and inserting
    // a second row for the same pair conflicts.
    db.execSQL("CREATE TABLE IF NOT EXISTS `playing_track` (`track_id` INTEGER NOT NULL, `series_id` INTEGER NOT NULL, `playback_state` TEXT NOT NULL, PRIMARY KEY(`track_id`, `series_id`))");
    // The key is (series_id, category), so one series can be stored once per category. Every
    // column is NOT NULL, and the is_ flag columns are INTEGER.
    db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`series_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `sub_title` TEXT NOT NULL, `description` TEXT NOT NULL, `thumb` TEXT NOT NULL, `header` TEXT NOT NULL, `category` TEXT NOT NULL, `category_color` TEXT NOT NULL, `category_display_name` TEXT NOT NULL, `sub_category` TEXT NOT NULL, `sub_category_color` TEXT NOT NULL, `status` TEXT NOT NULL, `is_direct_playback` INTEGER NOT NULL, `is_featured` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `is_single` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `is_hidden_in_lib` INTEGER NOT NULL, `direct_playback_id` INTEGER NOT NULL, `featured_sequence` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `sections` TEXT NOT NULL, `tag_items` TEXT NOT NULL, PRIMARY KEY(`series_id`, `category`))");
    // Keyed by track_id alone, so at most one history row exists per track even though user_id is
    // stored.
    db.execSQL("CREATE TABLE IF NOT EXISTS `history_items` (`track_id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `extent` INTEGER NOT NULL, `last_played_timestamp` INTEGER NOT NULL, PRIMARY KEY(`track_id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `home_section_details` (`id` INTEGER NOT NULL, `background_color` TEXT NOT NULL, `card_type` TEXT NOT NULL, `category_height` INTEGER NOT NULL, `category_id` TEXT NOT NULL, `category_name` TEXT NOT NULL, `extra_items` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `text_color` TEXT NOT NULL, `type` TEXT NOT NULL, `view_all_series_id` INTEGER NOT NULL, `shuffled` INTEGER NOT NULL, `hide_view_all` INTEGER NOT NULL, `data_subscription_type` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // order is backquoted because ORDER is an SQL keyword, and the key (list_id, id) keeps each id
    // once per list.
    db.execSQL("CREATE TABLE IF NOT EXISTS `page_keys` (`list_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `end_of_pagination_reached` INTEGER NOT NULL, PRIMARY KEY(`list_id`, `id`))");
    // The LEFT JOINs keep every track row: a track with no playing_track, favorites or downloads
    // row still appears, with those columns NULL. The downloads.type = 'TRACK' test sits in the ON
    // clause, so a track whose only downloads row has another type is kept with statusOfDownload
    // and downloadProgress NULL rather than dropped. Unlike the tables above, CREATE VIEW has no
    // IF NOT EXISTS, so it fails if the view already exists.
    db.execSQL("CREATE VIEW `track_database_view` AS SELECT track.track_id AS id, track.name AS name, track.series_id AS seriesId, track.is_premium AS isPremium, track.description AS description, track.photo AS photo, track.url AS url, track.category_name AS categoryName, track.version_string AS versionString, track.trackSection AS section, track.category_color AS trackCategoryColor, downloads.download_status AS statusOfDownload, downloads.progress AS downloadProgress, favorites.is_active AS isFavorite, playing_track.playback_state AS stateOfPlayBack FROM track LEFT JOIN playing_track ON playing_track.track_id = track.track_id LEFT JOIN favorites ON favorites.track_id = track.track_id LEFT JOIN downloads ON downloads.track_id = track.track_id AND downloads.type = 'TRACK'");
    // Joined on series_id only, so a series with two playing_track rows (say for tracks 7 and 9)
    // appears twice in the view. A series with none appears once, with playback_state NULL.
    db.execSQL("CREATE VIEW `series_database_view` AS SELECT series.series_id AS series_id, series.title AS title, series.header AS header, series.category AS category, series.sub_title AS sub_title, series.description AS description, series.status AS status, series.tag_items AS tag_items, series.sections AS sections, series.thumb as thumb, series.is_featured AS is_featured, series.category_color AS category_color, series.is_premium AS is_premium, series.is_new AS is_new, series.is_single AS is_single, series.category_display_name AS category_display_name, series.sub_category AS sub_category, series.sub_category_color AS sub_category_color, playing_track.playback_state AS playback_state FROM series LEFT JOIN playing_track ON playing_track.series_id = series.series_id");
  }
}
