package org.dalnovan.meditationmusic.feature.cast.ui

import android.content.Intent
import android.content.IntentFilter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.media3.common.Player
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import download_manager.DownloadStatus
import org.dalnovan.meditationmusic.App
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.idleUntil
import org.dalnovan.meditationmusic.SyncTestSupport.writeWav
import org.dalnovan.meditationmusic.player.MmMediaItemImpl
import org.dalnovan.meditationmusic.player.PlayBackState
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CastRouteChooserTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var activity: MainActivity

    /** Two cast devices as a network announces them to the media router. */
    private val devices = object : MediaRouteProvider(ApplicationProvider.getApplicationContext()) {
        init {
            descriptor = MediaRouteProviderDescriptor.Builder()
                .addRoute(device("living-room", "Living room TV", MediaRouter.RouteInfo.DEVICE_TYPE_TV))
                .addRoute(device("kitchen", "Kitchen speaker", MediaRouter.RouteInfo.DEVICE_TYPE_SPEAKER))
                .build()
        }
    }

    private fun device(id: String, name: String, type: Int) = MediaRouteDescriptor.Builder(id, name)
        .addControlFilter(IntentFilter().apply { addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK) })
        .setDeviceType(type)
        .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
        .setEnabled(true)
        .build()

    @Before
    fun setUp() {
        // androidx MediaRouter is process-wide and keeps the platform router of the first test;
        // creating one for this test's app restores the platform router state Robolectric resets.
        app.getSystemService(android.content.Context.MEDIA_ROUTER_SERVICE)
        activity = AppHost.start().get()
    }

    @After
    fun tearDown() {
        MediaRouter.getInstance(app).removeProvider(devices) // the router outlives the test
        AppHost.playerService.onDestroy() // media3 allows one live session per id in the process
    }

    private fun stepUntil(what: String, done: () -> Boolean) = assertTrue("timed out waiting for $what", idleUntil(done = done))

    /** Plays a downloaded track whose file holds five seconds of sound as a WAV. */
    private fun playTrack() {
        val item = MmMediaItemImpl(21, "Track 21", DownloadStatus.DOWNLOADED, 2, false, false, "desc",
            PlayBackState.None, "", "https://example.invalid/t21.mp3", "", "", false)
        writeWav(item.audioFile(app), seconds = 5)
        val pm = activity.mmPlayerManager
        stepUntil("the player") { pm.player != null }
        // Playback here runs faster than real time, so the start is caught as it happens.
        var played = false
        pm.player!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { played = played || isPlaying }
        })
        pm.play(item)
        stepUntil("playback") { played }
    }

    private fun RecyclerView.rowTexts(): List<String> = (0 until childCount).flatMap { i ->
        listOf(R.id.tv_title, R.id.tv_message, R.id.tv_device_name, R.id.tv_learn_more)
            .mapNotNull { getChildAt(i).findViewById<TextView>(it)?.text?.toString() }
    }

    @Test
    fun castButtonOpensChooserThatListsAnnouncedDevices() {
        playTrack()
        val router = MediaRouter.getInstance(app)
        router.addProvider(devices)
        val button = activity.findViewById<FrameLayout>(R.id.media_route_button_container)!!
            .getChildAt(0) as MediaRouteButton
        assertTrue(button.isShown)
        assertTrue(button.performClick())
        val tag = "android.support.v7.mediarouter:MediaRouteChooserDialogFragment"
        stepUntil("the chooser") { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        val chooser = activity.supportFragmentManager.findFragmentByTag(tag) as CustomMediaRouteChooserDialogFragment
        val list = chooser.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!

        // The Cast framework refuses the receiver id placeholder ("Invalid application ID") and
        // builds no CastContext here, so the button's selector stays empty and matches no route.
        stepUntil("the chooser's rows") { list.childCount > 0 }
        assertEquals(listOf(app.getString(R.string.connect_to_a_device),
            app.getString(R.string.searching_for_devices), "Learn more"), list.rowTexts())
        list.getChildAt(2).performClick()
        val browse = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals(CastRoutesDialogViewModel.INFO_URL, browse.dataString)

        // With a selector for what the devices announce, the chooser lists them from the router.
        chooser.routeSelector = MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build()
        stepUntil("the devices") { "Kitchen speaker" in list.rowTexts() }
        assertEquals(app.getString(R.string.cast_to_a_device), list.rowTexts().first())
        assertEquals(listOf("Kitchen speaker", "Living room TV"), list.rowTexts().drop(1).sorted())

        list.getChildAt(1).performClick()
        stepUntil("the selected route") { router.selectedRoute.name == list.rowTexts()[1] }
    }
}
