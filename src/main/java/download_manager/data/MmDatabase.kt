/*
 * Declares the app's Room database: the tables and views it holds, its schema version, the upgrade
 * steps from version 4 to 7, and the list-to-string converters that apply to all entities. Each
 * abstract getter returns a DAO whose implementation Room generates, so all DAOs share one
 * database instance and its connection.
 */
package download_manager.data

import androidx.room.AutoMigration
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
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto
import org.dalnovan.meditationmusic.core.history.data.dto.DbListeningHistoryItemDto
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto
import org.dalnovan.meditationmusic.core.playlists.items.data.dto.DbPlaylistItemDto
import org.dalnovan.meditationmusic.core.playlists.list.data.dto.DbPlaylistDto
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto
import org.dalnovan.meditationmusic.model.DbHomeSectionDetails
import org.dalnovan.meditationmusic.model.PlaylistItemDatabaseView
import org.dalnovan.meditationmusic.model.SeriesDatabaseView
import org.dalnovan.meditationmusic.model.SeriesDto
import org.dalnovan.meditationmusic.model.Track
import org.dalnovan.meditationmusic.model.TrackDatabaseView
import org.dalnovan.meditationmusic.paging.PageKey

/**
 * Version 3 to 4 is the manual migration in Migrations, while 4 to 5, 5 to 6 and 6 to 7 are
 * generated by Room from the exported schema files of each version pair, so those files must stay
 * available at build time. Adding or changing an entity or view changes the schema and needs a
 * DB_VERSION bump plus a migration, or Room will refuse to open an existing database.
 */
@Database(
    entities = [
        DbDownloadDto::class,
        DbFavoriteDto::class,
        Track::class,
        DbPlayingTrackDto::class,
        SeriesDto::class,
        DbListeningHistoryItemDto::class,
        DbHomeSectionDetails::class,
        PageKey::class,
        DbPlaylistDto::class,
        DbHeroDto::class,
        DbPlaylistItemDto::class,
        DbTrackDto::class,
    ],
    views = [
        TrackDatabaseView::class,
        SeriesDatabaseView::class,
        PlaylistItemDatabaseView::class,
    ],
    version = DB_VERSION,
    autoMigrations = [
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
    ],
)
/**
 * Registers the comma-list converters for every entity, view and DAO of this database, so
 * List<Long> and List<String> fields are stored as single TEXT values.
 */
@TypeConverters(
    Converters::class
)
/**
 * Room generates the concrete subclass, and instances come from Room's database builder rather
 * than being constructed directly.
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
