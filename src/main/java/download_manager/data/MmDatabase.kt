package download_manager.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import download_manager.data.dao.DownloadsDao
import download_manager.data.dao.FavoritesDao
import download_manager.data.dao.HeroDao
import download_manager.data.dao.HistoryDao
import download_manager.data.dao.HomeSectionDetailsDao
import download_manager.data.dao.PageKeysDao
import download_manager.data.dao.PlayingTrackDao
import download_manager.data.dao.PlaylistItemsDao
import download_manager.data.dao.PlaylistsDao
import download_manager.data.dao.SeriesDao
import download_manager.data.dao.TrackDao
import download_manager.data.dao.TracksDao
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadData

/**
 * Changing version needs a migration from every installed version; Migrations defines FROM_3_TO_4.
 */
@Database(
    entities = [
        DbDownloadData::class,
    ],
    version = DB_VERSION,
)
/**
 * Registered at database level, so every DAO stores these lists as comma-joined text.
 */
@TypeConverters(
    Converters::class
)
/**
 * Room generates the implementation and each DAO accessor below.
 */
abstract class MmDatabase : RoomDatabase() {
    abstract fun downloadsV2Dao(): DownloadsDao

    abstract fun favoritesDao(): FavoritesDao

    abstract fun heroDao(): HeroDao

    abstract fun historyDao(): HistoryDao

    abstract fun homeSectionDetailsDao(): HomeSectionDetailsDao

    abstract fun pageKeysDao(): PageKeysDao

    abstract fun playingTrackDao(): PlayingTrackDao

    abstract fun playlistItemsDao(): PlaylistItemsDao

    abstract fun playlistsDao(): PlaylistsDao

    abstract fun seriesDao(): SeriesDao

    abstract fun trackDao(): TrackDao

    abstract fun tracksDao(): TracksDao
}
