/*
 * Drives the breathe flow from home through to the video player. It writes a track, a home tracks
 * section naming it and a breathe document with exercise and rules subcollections to Firestore
 * before starting the app. It then opens the list through home's "View all" control and checks its
 * layout. Going back, it scrolls the tracks section on screen so its track is kept on the device,
 * which the details need to list it as recommended. It then opens the details and checks them, and
 * ends on the video player. The helpers wait by moving the looper's clock in 50 ms steps.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.control
import org.dalnovan.meditationmusic.SyncTestSupport.current
import org.dalnovan.meditationmusic.SyncTestSupport.host
import org.dalnovan.meditationmusic.SyncTestSupport.idle
import org.dalnovan.meditationmusic.SyncTestSupport.listed
import org.dalnovan.meditationmusic.SyncTestSupport.putTrack
import org.dalnovan.meditationmusic.SyncTestSupport.store
import org.dalnovan.meditationmusic.SyncTestSupport.waitUntil
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDetailsType
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheDto
import org.dalnovan.meditationmusic.ui.fragments.main.BreatheSectionViewHolder
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragment
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class BreatheTest {

    /** Home debounces its sections and lays rows out in frames, so the looper's clock moves on. */
    private fun waitFor(what: String, done: () -> Boolean) = waitUntil(what) {
        // waitUntil only runs what is already due; this extra step moves the clock, so debounced
        // sections and frames come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /**
     * Collects the text of every TextView under the view, depth first, nested groups included;
     * other views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The home's breathe row, once it is on screen and lists [name]. */
    private fun breatheRow(activity: MainActivity, name: String): BreatheSectionViewHolder {
        // Right after start or popBackStack, home may not yet be the primary fragment or may have
        // no view.
        waitFor("home") { current(activity) is MainFragment && current(activity).view != null }
        val main = current(activity) as MainFragment
        val rv = main.requireView().requireViewById<RecyclerView>(R.id.rv_category_list)
        waitFor("breathe section") { main.homeSectionsAdapter.currentList.any { it is Section.BreatheSection } }
        val position = main.homeSectionsAdapter.currentList.indexOfFirst { it is Section.BreatheSection }
        // Scrolling brings the section on screen so it gets bound. Until then
        // findViewHolderForAdapterPosition returns null, which the safe cast in the wait turns
        // into a retry.
        rv.scrollToPosition(position)
        waitFor("exercise shown") {
            (rv.findViewHolderForAdapterPosition(position) as? BreatheSectionViewHolder)?.recyclerView?.texts()?.contains(name) == true
        }
        return rv.findViewHolderForAdapterPosition(position) as BreatheSectionViewHolder
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun homeBreatheSectionOpensDetailsWithTracksTheVideoAndTheList() {
        // Id 9301 is named both in the section's extraItems and in the breathe document's tracks,
        // which links the recommended track to the exercise.
        putTrack(9301L, "tC Calm Track")
        // the home's tracks section keeps the track on the device, where the details look it up
        store.collection("home_data_v2").document("tC-sec-tracks").set(
            mapOf(
                "category_name" to "tC tracks", "type" to "tracks", "sequence" to 1, "extraItems" to listOf(9301L),
                "publishStatus" to "published", "dataSubscriptionType" to "all"
            )
        )
        val doc = store.collection("breathe").document("tC-box")
        doc.set(
            mapOf(
                "name" to "tC Box breathing", "description" to "Four counts each", "duration" to 125L,
                "imageUrl" to "", "recommended" to listOf("Sit upright"), "tracks" to listOf(9301L),
                "videoUrl" to mapOf("iphone_light" to "https://example.org/light.mp4", "iphone_dark" to "https://example.org/dark.mp4")
            )
        )
        // These subcollections feed the details' exercise and rules lists checked below.
        doc.collection("exercise").document("e1").set(mapOf("name" to "Inhale", "duration" to "4s"))
        doc.collection("rules").document("r1").set(mapOf("name" to "Breathe through the nose"))
        // All data is written before the start, so the app's first loads already include it.
        val activity = AppHost.start().get()
        val nav = host(activity).navController

        // "view all" opens the breathe list
        control(breatheRow(activity, "tC Box breathing").itemView, "View all").performClick()
        idle()
        assertEquals(R.id.breatheListFragment, nav.currentDestination?.id)
        assertEquals(true, listed(current(activity)).any { (it as BreatheDto).name == "tC Box breathing" })
        // Each row shows its name in the window, below its image.
        val list = current(activity).requireView()
        // Searches again on each call, since rows may be rebound while the list lays out.
        fun names() = ArrayList<View>().also { list.findViewsWithText(it, "tC Box breathing", View.FIND_VIEWS_WITH_TEXT) }
        waitFor("name laid out") { names().isNotEmpty() }
        val name = names().single()
        val nameRect = Rect()
        val imageRect = Rect()
        assertTrue(name.getGlobalVisibleRect(nameRect))
        assertTrue((name.parent as View).requireViewById<View>(R.id.cv_breathe_image).getGlobalVisibleRect(imageRect))
        // Window coordinates: the name's top at or below the image's bottom puts the name under
        // its image; both must be visible.
        assertTrue(nameRect.top >= imageRect.bottom)

        // the home's tracks row loads its track onto the device when it comes on screen
        nav.popBackStack()
        breatheRow(activity, "tC Box breathing")
        val main = current(activity) as MainFragment
        // If no section had this name, the index would be -1, and the read below would throw
        // instead of timing out.
        val tracksSection = main.homeSectionsAdapter.currentList.indexOfFirst { it.sectionDetails?.categoryName == "tC tracks" }
        main.requireView().requireViewById<RecyclerView>(R.id.rv_category_list).scrollToPosition(tracksSection)
        // The section counts as loaded once it holds page items.
        waitFor("tracks section loaded") { main.homeSectionsAdapter.currentList[tracksSection].pageItems.isNullOrEmpty() == false }

        // a tap on the exercise opens its details, with the recommended track
        val row = breatheRow(activity, "tC Box breathing").recyclerView
        (0 until row.childCount).map { row.getChildAt(it) }.first { "tC Box breathing" in it.texts() }.performClick()
        // Runs the navigation the click posted.
        idle()
        assertEquals(R.id.breatheFragment, nav.currentDestination?.id)
        val details = current(activity)
        // Reads the view model from the fragment's own store, the one its screen was built from.
        val types = ViewModelProvider(details)[BreatheFragmentViewModel::class.java].getDetailsTypes()
        // Assumes the description comes first among the detail types.
        val description = types[0] as BreatheDetailsType.DescriptionType
        // 125 seconds is 2 × 60 + 5, shown as 2m 5s.
        assertEquals("Duration 2m 5s", description.description.duration)
        assertEquals(listOf("Inhale"), types.filterIsInstance<BreatheDetailsType.ExerciseType>().single().exercise.map { it.name })
        assertEquals(listOf("Breathe through the nose"), types.filterIsInstance<BreatheDetailsType.RulesType>().single().rules.map { it.name })
        waitFor("recommended track listed") { "tC Calm Track" in details.requireView().texts() }

        details.requireView().requireViewById<View>(R.id.cv_breathe).performClick()
        idle()
        assertEquals(R.id.breatheVideoPlayerFragment, nav.currentDestination?.id)
        // Under this test's configuration, the iphone_light entry of videoUrl is the one passed to
        // the player.
        assertEquals("https://example.org/light.mp4", current(activity).requireArguments().getString("videoUrl"))
    }
}
