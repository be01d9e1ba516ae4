/*
 * Robolectric tests of track downloads driven through MainActivity. Each test starts a local
 * HttpServer serving a 50,000-byte body, sets free space, battery and notification permission,
 * starts the app through AppHost and signs in. It then calls onToggleDownload and runs the
 * DownloadService start by hand. The checks cover the file on disk, the downloads list, dialogs,
 * local broadcasts and service stops, stepping the main looper through idle and idleUntil.
 */
package download_manager

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.sun.net.httpserver.HttpServer
import download_manager.data.MmDatabase
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.dalnovan.meditationmusic.App
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.control
import org.dalnovan.meditationmusic.SyncTestSupport.idleUntil
import org.dalnovan.meditationmusic.SyncTestSupport.singleton
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.player.MmMediaItemImpl
import org.dalnovan.meditationmusic.player.PlayBackState
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.dalnovan.meditationmusic.ui.activity.MainActivityViewModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Each byte is its index wrapped into a byte (index 300 gives 44), so an offset or doubled
     * copy fails assertArrayEquals.
     */
    private val body = ByteArray(50_000) { it.toByte() }
    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which track reads back through
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            ex.responseHeaders.add("Content-Length", "${body.size}")
            // A HEAD reply carries the length and no body (-1). Every other request, including one
            // with a Range header, gets 200 and the whole body, which the resume test relies on.
            if (ex.requestMethod == "HEAD") ex.sendResponseHeaders(200, -1)
            else { ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.write(body) }
            ex.close()
        }
        server.start()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // 1 GB free, so storage checks pass unless a test lowers it.
        freeSpace(1_000_000_000L)
        // 80 % and discharging keeps the low-battery prompt away by default.
        battery(level = 80, charging = false)
        activity = AppHost.start().get()
        // A signed-in free user may keep up to three downloads of free tracks.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-tB", null))
        idle(200)
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        server.stop(0)
    }

    private fun freeSpace(bytes: Long) =
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, (bytes / 4096).toInt(), (bytes / 4096).toInt())

    /**
     * Sticky, so a receiver registered later still reads this level out of a scale of 100.
     */
    private fun battery(level: Int, charging: Boolean) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(
                BatteryManager.EXTRA_STATUS,
                if (charging) BatteryManager.BATTERY_STATUS_CHARGING else BatteryManager.BATTERY_STATUS_DISCHARGING
            )
    )

    /**
     * Runs the main looper's tasks due within ms, advancing its clock.
     */
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Builds a not-downloaded item whose url by default points at the local server, e.g. /t301.mp3
     * for id 301.
     */
    private fun track(id: Long, url: String = "http://127.0.0.1:${server.address.port}/t$id.mp3") =
        MmMediaItemImpl(id, "Track $id", DownloadStatus.NOT_DOWNLOADED, 2, false, false, "desc",
            PlayBackState.None, "", url, "", "", false)

    /** The DownloadService starts asked for since the last call (the player's own starts left aside). */
    private fun downloadServiceStarts(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedService }.toList()
            .filter { it.component?.className == DownloadService::class.java.name }

    /** Runs the DownloadService that the app asked for, as the system would. */
    private fun runStartedDownloadService(): DownloadService {
        // single() fails the test unless exactly one download start was asked for.
        val intent = downloadServiceStarts().single()
        // startCommand(0, 1) passes no flags and start id 1.
        return Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1).get()
    }

    private fun downloadsList(): RecyclerView? =
        activity.findViewById<RecyclerView>(R.id.rv_downloads_list)

    @Test
    fun downloadsTrackThenListsAndDeletesIt() {
        val item = track(301)
        // The track list of its series brings the track from Firestore into Room, as in the app.
        FirebaseFirestore.getInstance().collection("tracks").document("tB-301").set(
            mapOf("trackID" to 301L, "seriesID" to 9301L, "trackName" to "Track 301", "trackURL" to item.audioUrl,
                "status" to "published")
        )
        activity.navigate(R.id.trackListFragment, bundleOf("seriesID" to 9301L))
        val tracks = singleton<TracksRepository>("bindsTracksRepositoryProvider")
        // Waits until opening the series has stored track 301 in Room before the download is asked
        // for.
        assertTrue(idleUntil { runBlocking { tracks.findById(301) } != null })
        activity.onToggleDownload(item)
        idle(200)
        val service = runStartedDownloadService()
        // The service must have gone foreground with a notification.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // A file of the full body length on disk marks the download as done.
        assertTrue(idleUntil { item.audioFile(app).length() == body.size.toLong() })

        activity.navigate(R.id.downloadsFragment)
        assertTrue(idleUntil { downloadsList()?.adapter?.itemCount == 1 })
        val row = downloadsList()!!.findViewHolderForAdapterPosition(0)!!.itemView
        // Collects the first row's views whose text is Track 301; exactly one is expected.
        val texts = ArrayList<android.view.View>().also { row.findViewsWithText(it, "Track 301", android.view.View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, texts.size)

        // After the row's Delete control is clicked, both the list row and the audio file must go.
        control(row, "Delete").performClick()
        assertTrue(idleUntil { downloadsList()?.adapter?.itemCount == 0 })
        assertFalse(item.audioFile(app).exists())
    }

    @Test
    fun lowBatteryAsksBeforeDownloadingUnlessCharging() {
        battery(level = 5, charging = false)
        activity.onToggleDownload(track(302))
        idle(200)
        // At 5 % and discharging, no service starts until the dialog's positive button is pressed.
        assertTrue(downloadServiceStarts().isEmpty())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(200)
        assertEquals(1, downloadServiceStarts().size)

        // While charging at the same 5 %, the start goes through without a dialog. The count is 1
        // because the earlier call already drained the first start.
        battery(level = 5, charging = true)
        activity.onToggleDownload(track(303))
        idle(200)
        assertEquals(1, downloadServiceStarts().size)
    }

    @Test
    fun lackOfStorageLeavesTrackNotDownloaded() {
        freeSpace(10_000_000L) // less than the 10 MiB buffer plus the file
        val item = track(304)
        activity.onToggleDownload(item)
        idle(200)
        runStartedDownloadService()
        // The service stops itself once the downloader is done with the queue.
        assertTrue(idleUntil { shadowOf(app).nextStoppedService?.component?.className == DownloadService::class.java.name })
        // The service ran and stopped without writing the track. File.length also gives 0 when the
        // file was never made.
        assertEquals(0L, item.audioFile(app).length())
    }

    @Test
    fun resumingAPartialFileWhenTheServerIgnoresRangeRewritesIt() {
        val item = track(306)
        // A partial file from an earlier try; this server answers the Range request with 200 and the whole body.
        item.audioFile(app).apply { parentFile?.mkdirs() }.writeBytes(body.copyOf(20_000))
        activity.onToggleDownload(item)
        idle(200)
        runStartedDownloadService()
        assertTrue(idleUntil { shadowOf(app).nextStoppedService?.component?.className == DownloadService::class.java.name })
        // The file must equal the body, not the 20,000 kept bytes followed by a full copy (70,000
        // bytes).
        assertArrayEquals(body, item.audioFile(app).readBytes())
    }

    @Test
    fun aTrackDownloadsThoughItsImageRowIsDownloaded() {
        val item = track(308)
        val db = singleton<MmDatabase>("provideDbProvider")
        // An IMAGE row for id 308, already DOWNLOADED, must not keep the audio of the same id from
        // downloading.
        runBlocking { db.downloadsV2Dao().upsert(arrayOf(DbDownloadDto(308, "Track 308", DownloadStatus.DOWNLOADED,
            DownloadType.IMAGE, "", 0, 100, 0))) }
        activity.onToggleDownload(item)
        idle(200)
        runStartedDownloadService()
        assertTrue(idleUntil { item.audioFile(app).length() == body.size.toLong() })
    }

    @Test
    fun completionIsBroadcastWithoutNotificationPermission() {
        // With the permission denied no notification can be shown, yet completion must still reach
        // local broadcast receivers.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var completed = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { completed++ }
        }, IntentFilter(DownloadService.ACTION_DOWNLOAD_COMPLETED))
        activity.onToggleDownload(track(307))
        idle(200)
        runStartedDownloadService()
        assertTrue(idleUntil { completed > 0 })
    }

    @Test
    fun pendingDownloadsAreRescannedOnWifiOnly() {
        // Drains earlier starts, so the later checks see only this test's.
        downloadServiceStarts()
        // The server can't be reached, so the download stays queued (pending).
        val item = track(305, "http://127.0.0.1:1/t305.mp3")
        activity.onToggleDownload(item)
        idle(200)
        runStartedDownloadService()
        // The instance scoped to the activity's ViewModelStore, the same one the app uses.
        val viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        assertTrue(idleUntil { runBlocking { viewModel.hasPendingDownloads() } })

        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val cm = shadowOf(connectivity)
        // Reports the active network with one transport, fires each registered callback's
        // onAvailable, then runs 1.5 s of main-looper work.
        fun connect(transport: Int) {
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(transport)
            cm.setNetworkCapabilities(connectivity.activeNetwork, caps)
            cm.networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
            idle(1_500)
        }
        connect(NetworkCapabilities.TRANSPORT_CELLULAR)
        // Cellular must not trigger a rescan.
        assertTrue(downloadServiceStarts().isEmpty())
        connect(NetworkCapabilities.TRANSPORT_WIFI)
        var starts = emptyList<Intent>()
        assertTrue(idleUntil { downloadServiceStarts().also { starts = it }.isNotEmpty() })
        val scan = starts.single()
        // The rescan start carries no media item, unlike a start for one track.
        assertFalse(scan.hasExtra(DownloadService.ARG_MEDIA_ITEM))
    }
}
