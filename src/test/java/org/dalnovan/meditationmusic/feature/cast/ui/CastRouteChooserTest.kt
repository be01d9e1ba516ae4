package org.dalnovan.meditationmusic.feature.cast.ui

import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import org.dalnovan.meditationmusic.App
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CastRouteChooserTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val category = "org.dalnovan.meditationmusic.test.CAST"
    private val selector = MediaRouteSelector.Builder().addControlCategory(category).build()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // androidx MediaRouter is process-wide and keeps the platform router of the first test;
        // creating one for this test's app restores the platform router state Robolectric resets.
        app.getSystemService(android.content.Context.MEDIA_ROUTER_SERVICE)
        activity = AppHost.start().get()
    }

    private fun idle(ms: Long) {
        var t = 0L
        while (t < ms) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(10); t += 50 }
    }

    /** Opens the chooser the way MediaRouteButton does with the player's dialog factory. */
    private fun openChooser(): RecyclerView {
        val chooser = CustomMediaRouteDialogFactory().onCreateChooserDialogFragment()
        chooser.routeSelector = selector
        chooser.show(activity.supportFragmentManager, "cast-chooser")
        idle(1_000)
        return (activity.supportFragmentManager.findFragmentByTag("cast-chooser") as CustomMediaRouteChooserDialogFragment)
            .dialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!
    }

    private fun RecyclerView.rowTexts(): List<String> = (0 until childCount).flatMap { i ->
        val row = getChildAt(i)
        if (row is TextView) listOf(row.text.toString())
        else listOf(R.id.tv_title, R.id.tv_message, R.id.tv_device_name, R.id.tv_learn_more)
            .mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }
    }

    @Test
    fun withoutDevicesShowsSearchingAndLinksToHelp() {
        val list = openChooser()
        val texts = list.rowTexts()
        assertEquals(app.getString(R.string.connect_to_a_device), texts.first())
        assertTrue(texts.contains(app.getString(R.string.searching_for_devices)))

        list.getChildAt(list.childCount - 1).performClick()
        val browse = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals(CastRoutesDialogViewModel.INFO_URL, browse.dataString)
    }

    @Test
    fun listsFoundDeviceAndSelectsItsRoute() {
        val router = MediaRouter.getInstance(app)
        val speakers = object : MediaRouteProvider(app) {
            init {
                descriptor = MediaRouteProviderDescriptor.Builder().addRoute(
                    MediaRouteDescriptor.Builder("living-room", "Living room speaker")
                        .addControlFilter(IntentFilter().apply { addCategory(category) })
                        .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_SPEAKER)
                        .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                        .setConnectionState(MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED)
                        .setEnabled(true)
                        .build()
                ).build()
            }
        }
        router.addProvider(speakers)
        idle(200)
        val list = openChooser()
        val texts = list.rowTexts()
        assertEquals(listOf(app.getString(R.string.cast_to_a_device), "Living room speaker"), texts)

        list.getChildAt(1).performClick()
        idle(200)
        assertEquals("Living room speaker", router.selectedRoute.name)
        router.removeProvider(speakers) // the router outlives the test
    }
}
