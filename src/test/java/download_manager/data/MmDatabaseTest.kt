/*
 * Robolectric tests of the Room database. One test checks that TracksRepository copies Firestore
 * track documents into Room and overwrites them when fetched again. The other builds database
 * files at schema versions 3 and 6 by editing a freshly created current file. It then opens them
 * through Modules().provideDb, checking that old rows survive and that the version reaches 7.
 */
package download_manager.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import arrow.core.Either
import com.google.firebase.firestore.FirebaseFirestore
import download_manager.Modules
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.dalnovan.meditationmusic.SyncTestSupport.singleton
import org.dalnovan.meditationmusic.core.history.data.dto.DbListeningHistoryItemDto
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MmDatabaseTest {
    private val ctx = ApplicationProvider.getApplicationContext<Context>()

    private fun putTrack(doc: String, fields: Map<String, Any>) =
        FirebaseFirestore.getInstance().collection("tracks").document(doc).set(fields)

    @Test
    fun remoteTracksAreCachedInRoomAndUpdatedInPlace(): Unit = runBlocking {
        putTrack("tD-track-9101", mapOf("trackID" to 9101L, "seriesID" to 9100L, "trackName" to "Rain", "isAppExclusive" to true))
        putTrack("tD-track-9102", mapOf("trackID" to 9102L, "seriesID" to 9100L, "trackName" to "Wind"))
        val repository = singleton<TracksRepository>("bindsTracksRepositoryProvider")
        val db = singleton<MmDatabase>("provideDbProvider")

        // The cast throws ClassCastException if the fetch returned Left, which fails the test.
        val fetched = repository.fetchAndGetBySeriesId(9100) as Either.Right
        assertEquals(setOf("Rain", "Wind"), fetched.value!!.map { it!!.name }.toSet())
        assertTrue(db.trackDao().findById(9101)!!.trackDto!!.isAppExclusive)

        // The new document lacks isAppExclusive, so fetching again must reset the cached true to
        // false and rename the track in place. The series still holds two tracks.
        putTrack("tD-track-9101", mapOf("trackID" to 9101L, "seriesID" to 9100L, "trackName" to "Heavy rain"))
        assertTrue(repository.fetchById(9101) is Either.Right)
        assertEquals("Heavy rain", repository.findById(9101)!!.name)
        assertFalse(db.trackDao().findById(9101)!!.trackDto!!.isAppExclusive)
        assertEquals(2, repository.observeBySeriesId(9100).first()!!.size)
    }

    /** The current schema as Room writes it, brought back to an older version by [back]. */
    private fun olderFile(version: Int, back: SQLiteDatabase.() -> Unit) {
        // mm-db is also the file that provideDb opens, as the later row checks show, so the edited
        // file is the one it migrates.
        val file = ctx.getDatabasePath("mm-db")
        // Touching writableDatabase makes Room create the file at the current schema before it is
        // closed.
        Room.databaseBuilder(ctx, MmDatabase::class.java, "mm-db").build().apply { openHelper.writableDatabase; close() }
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            back()
            // Setting user_version last makes the next Room open treat the file as that old
            // version and run migrations from it.
            this.version = version
            close()
        }
    }

    @Test
    fun version3And6FilesMigrateToTheCurrentSchemaKeepingTheirRows(): Unit = runBlocking {
        olderFile(3) {
            // Drops the views and newer tables a version 3 file lacks, then adds one favorites row
            // for user tD-u to carry through.
            listOf("track_database_view", "series_database_view", "playlist_items_database_view").forEach { execSQL("DROP VIEW $it") }
            listOf("playing_track", "series", "history_items", "home_section_details", "page_keys", "playlists", "hero", "playlist_items", "tracks")
                .forEach { execSQL("DROP TABLE $it") }
            execSQL("INSERT INTO favorites (track_id, user_id, sequence, time_stamp, migration_date, is_active, isOld) VALUES (9201, 'tD-u', 0, 1, 0, 1, 0)")
        }
        Modules().provideDb(ctx).apply {
            assertEquals(1, favoritesDao().countOfItemsInDb("tD-u", 9201))
            // The history table, dropped above, must exist again after migration for this upsert
            // to work.
            historyDao().upsert(DbListeningHistoryItemDto(9201, "tD-u", true, 5, 100))
            assertEquals(1L, historyDao().countOfAllActive("tD-u"))
            assertEquals(7, openHelper.readableDatabase.version)
            close()
        }
        // Deleted so the version 6 file is built from scratch.
        ctx.deleteDatabase("mm-db")

        olderFile(6) {
            // Takes the current CREATE TABLE text and recreates tracks without is_app_exclusive.
            // The migration must bring the column back, and the old row must read it as false.
            val table = compileStatement("SELECT sql FROM sqlite_master WHERE name = 'tracks'").simpleQueryForString()
            execSQL("DROP TABLE tracks")
            execSQL(table.replace(", `is_app_exclusive` INTEGER NOT NULL DEFAULT 0", ""))
            execSQL("INSERT INTO tracks (document_id, id, series_id, section, name, series_name, photo, url, description, version_string, category_name, sub_category_name, category_color, status, is_premium, updated_at, video_portrait_url, video_first_frame_portrait_url, video_square_url, video_first_frame_square_url) VALUES ('d', 9301, 1, 0, 'Old', 's', 'p', 'u', 'd', 'v', 'c', 's', 'c', 'published', 0, 1, '', '', '', '')")
        }
        Modules().provideDb(ctx).apply {
            val track = trackDao().findById(9301)!!.trackDto!!
            assertEquals("Old", track.name)
            assertFalse(track.isAppExclusive)
            close()
        }
    }
}
