/*
 * Provides the app's Room database as a singleton and exposes each of its DAOs for injection.
 * provideDb first builds the database with the 3-to-4 migration and with main-thread queries
 * allowed. If that build throws, it logs the exception and rebuilds with destructive migration.
 * Every DAO provider returns the DAO from that one database instance.
 */
package download_manager

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mm.common.Loggable
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import download_manager.data.Migrations
import download_manager.data.MmDatabase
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
import download_manager.data.dao.TracksDao
import javax.inject.Singleton

/**
 * Name that Room uses for the database file.
 */
private const val DATABASE_NAME = "mm-db"

@Module
class Modules:Loggable {

    @Provides
    @Singleton
    fun provideDb(@ApplicationContext appContext: Context):MmDatabase{

        // allowMainThreadQueries lets DAOs run on the main thread without Room rejecting the call.
        return try {

            getDatabaseBuilder(appContext).allowMainThreadQueries()
                .addMigrations(Migrations.FROM_3_TO_4)
                .build()

        } catch (ex: Exception) {
            // The fallback keeps only destructive migration, so Room may drop and recreate tables
            // it cannot migrate and lose their data; it also omits allowMainThreadQueries, so this
            // instance rejects queries on the main thread.
            error("provideDb:",ex)
            getDatabaseBuilder(appContext)
                .fallbackToDestructiveMigration()
                .build()
        }

    }

    /**
     * Both build paths share this base builder, so the context, the database class and the name
     * always match.
     */
    private fun getDatabaseBuilder(context: Context): RoomDatabase.Builder<MmDatabase> {

        return Room
            .databaseBuilder(
                context,
                MmDatabase::class.java,
                DATABASE_NAME
            )
    }

    @Provides
    fun providesDownloadsDao(database: MmDatabase): DownloadsDao {
        return database.downloadsV2Dao()
    }

    @Provides
    fun providesFavoritesDao(database:MmDatabase): FavoritesDao {
        return database.favoritesDao()
    }

    @Provides
    fun providesHeroDao(database: MmDatabase): HeroDao {
        return database.heroDao()
    }

    @Provides
    fun providesHistoryDao(database: MmDatabase): HistoryDao {
        return database.historyDao()
    }

    @Provides
    fun providesHomeSectionsDao(database: MmDatabase): HomeSectionDetailsDao {
        return database.homeSectionDetailsDao()
    }

    @Provides
    fun providesPageKeysDao(database: MmDatabase): PageKeysDao {
        return database.pageKeysDao()
    }

    @Provides
    fun providesPlayingTrackDao(database: MmDatabase): PlayingTrackDao {
        return database.playingTrackDao()
    }

    @Provides
    fun providesPlaylistItemsDao(database: MmDatabase): PlaylistItemsDao {
        return database.playlistItemsDao()
    }

    @Provides
    fun providesPlaylistsDao(database: MmDatabase): PlaylistsDao {
        return database.playlistsDao()
    }

    @Provides
    fun providesSeriesDao(database: MmDatabase): SeriesDao {
        return database.seriesDao()
    }

    @Provides
    fun providesTrackDao(database: MmDatabase): TracksDao {
        return database.tracksDao()
    }
}
