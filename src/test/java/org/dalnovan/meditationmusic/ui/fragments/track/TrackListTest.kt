/*
 * Runs the track list screen against Firestore documents written before each test: one series with
 * two sections, a free track in the first and a premium track in the second. seed writes them
 * through blocking awaits and signs in one fixed Google account. openSeries then starts at home
 * and navigates to the list with the series id as an argument. Rows are read in two ways: as the
 * TrackListAdapter's currentList, which mixes section titles and TrackEntity items, and as the
 * attached child views, searched for a given text. Every wait idles the main looper, and its clock
 * moves on too, so delayed and debounced work gets to run.
 */
package org.dalnovan.meditationmusic.ui.fragments.track

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import download_manager.DownloadService
import org.dalnovan.meditationmusic.App
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.control
import org.dalnovan.meditationmusic.SyncTestSupport.idleUntil
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.feature.usecase.TrackListState
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.dalnovan.meditationmusic.ui.fragments.dialogs.no_data.NoDataDialogFragment
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrackListTest {
    /** The app posts delayed work (list updates, debounce): the looper's clock moves on too. */
    private fun waitFor(done: () -> Boolean) {
        // The timed-out flag from idleUntil is dropped here, so each test asserts its condition
        // again after waiting.
        idleUntil(done = done)
    }

    private fun MainActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The nav host marks the fragment of the current destination as primary, so this returns that
     * fragment, or null while none is set.
     */
    private fun MainActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The app starts behind its session check; home is shown once that has passed. */
    private fun startAtHome(): MainActivity {
        val activity = AppHost.start().get()
        // Both the fragment type and its view are awaited: the fragment can exist before its view
        // has been created.
        waitFor { activity.current() is MainFragment && activity.current()!!.view != null }
        return activity
    }

    /**
     * runBlocking with await makes each write finish before the next line, so the app reads
     * complete data from its first query.
     */
    private fun put(collection: String, id: String, data: Map<String, Any>) =
        runBlocking { FirebaseFirestore.getInstance().collection(collection).document(id).set(data).await() }

    @Before
    fun seed() {
        // The two section names give the list two headers, and trackSection picks a header by
        // index: 0 is tA Intro and 1 is tA Deep.
        put("series", "tA-tl-series", mapOf(
            "seriesID" to 9400L, "seriesTitle" to "tA Series", "seriesSubtitle" to "tA sub", "status" to "published",
            "seriesSections" to listOf("tA Intro", "tA Deep")
        ))
        put("tracks", "tA-tl-1", mapOf("trackID" to 9401L, "seriesID" to 9400L, "trackName" to "tA Track One", "trackSection" to 0, "status" to "published"))
        put("tracks", "tA-tl-2", mapOf("trackID" to 9402L, "seriesID" to 9400L, "trackName" to "tA Track Two", "trackSection" to 1, "status" to "published", "isPremium" to true))
        // Signing out first makes every listener hear a change of user. Then the same Google
        // account signs in, and its token has no dots, so the account, and with it the uid, is
        // identical in every test.
        FirebaseAuth.getInstance().signOut()
        runBlocking { FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("tA-tracks", null)).await() }
    }

    private fun openSeries(id: Long): MainActivity {
        val activity = startAtHome()
        activity.navigate(R.id.trackListFragment, bundleOf("seriesID" to id))
        waitFor { activity.current() is TrackListFragment && activity.current()!!.view != null }
        return activity
    }

    private fun MainActivity.trackList(): RecyclerView = current()!!.requireView().findViewById(R.id.rv_track_list)!!

    /**
     * The first adapter of the ConcatAdapter is the track list. Its currentList holds the section
     * titles as strings, placed between the TrackEntity items.
     */
    private fun MainActivity.rows(): List<Any> =
        ((trackList().adapter as ConcatAdapter).adapters[0] as TrackListAdapter).currentList

    private fun MainActivity.track(id: Long) = rows().filterIsInstance<TrackEntity>().first { it.id == id }

    /**
     * Only views currently attached as children are searched, so a row must be on screen. The wait
     * covers rows that are still being bound after a list update.
     */
    private fun MainActivity.row(name: String): View {
        val rv = trackList()
        waitFor { (0 until rv.childCount).any { rv.getChildAt(it).hasText(name) } }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.hasText(name) }
    }

    /**
     * Searches depth-first through view groups and compares the whole text of each TextView, not a
     * substring.
     */
    private fun View.hasText(text: String): Boolean = when (this) {
        is TextView -> this.text.toString() == text
        is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).hasText(text) }
        else -> false
    }

    @Test
    fun seriesShowsItsTracksBySectionAndPlaysOne() {
        val activity = openSeries(9400L)
        // Four rows means two headers and two tracks.
        waitFor { activity.rows().size == 4 }
        // Tracks are mapped to their ids and headers kept as strings, so the expected order is
        // header, track, header, track: tA Intro, 9401, tA Deep, 9402.
        assertEquals(listOf("tA Intro", 9401L, "tA Deep", 9402L), activity.rows().map { (it as? TrackEntity)?.id ?: it })
        val filter = activity.current()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_track_filter)!!
        // The filter list shows one entry per section, which gives two here.
        assertEquals(2, filter.adapter!!.itemCount)

        activity.row("tA Track One").findViewById<View>(R.id.top_content)!!.performClick()
        val player = activity.findViewById<View>(R.id.player_view)!!
        // The player fills in the track name through later work, so its text is awaited and not
        // read at once.
        waitFor { player.hasText("tA Track One") }
        assertTrue(player.hasText("tA Track One"))
    }

    @Test
    fun favouriteAndDownloadActOnTheTrack() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The broadcast is sticky, so a receiver registered later, once the list is open, still
        // gets this full reading of level 100 on scale 100.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val activity = openSeries(9400L)
        waitFor { activity.rows().size == 4 }

        activity.row("tA Track One").findViewById<View>(R.id.iv_fav)!!.performClick()
        // The favourite flag is read from the adapter's item, so the wait lasts until the updated
        // list has been submitted.
        waitFor { activity.track(9401L).isFavorite }
        assertTrue(activity.track(9401L).isFavorite)

        activity.row("tA Track One").findViewById<View>(R.id.iv_download_status)!!.performClick()
        var started: Intent? = null
        waitFor {
            // generateSequence takes queued started services until none is left and keeps the
            // first DownloadService intent. Any other intent taken on the way is dropped, and a
            // later pass of the wait sees only services started after this one.
            generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == DownloadService::class.java.name }
                ?.let { started = it }
            started != null
        }
        assertTrue(started != null)
    }

    @Test
    fun aPremiumTrackSendsAFreeUserToMembership() {
        val activity = openSeries(9400L)
        waitFor { activity.rows().size == 4 }
        activity.row("tA Track Two").findViewById<View>(R.id.top_content)!!.performClick()
        // Track Two is marked premium and the user has no subscription, so a tap goes to
        // membership and does not play.
        waitFor { activity.nav().currentDestination?.id == R.id.premiumMembershipFragment }
        assertEquals(R.id.premiumMembershipFragment, activity.nav().currentDestination?.id)
        // Back on the list, its new filter row has its spacing again.
        activity.onBackPressed()
        waitFor { activity.current() is TrackListFragment && activity.current()!!.view != null && activity.rows().size == 4 }
        // Exactly two decorations are expected, so decorations stacking up each time the view is
        // rebuilt would fail here.
        assertEquals(2, activity.current()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_track_filter)!!.itemDecorationCount)
    }

    @Test
    fun viewAllOfAMissingSeriesOpensTheNoDataDialogWhoseCloseGoesBackAndRefreshLoadsIt() {
        // A home tracks section whose "View all" names a series that no document holds yet.
        put("tracks", "tA-tl-lost", mapOf("trackID" to 9491L, "seriesID" to 9490L, "trackName" to "tA Lost Track", "status" to "published"))
        // This home section is of type tracks, lists only the lost track, and points its View all
        // at series 9490, for which no series document exists yet.
        put("home_data_v2", "tA-tl-lost-section", mapOf(
            "category_name" to "tA lost series", "type" to "tracks", "sequence" to 0, "extraItems" to listOf(9491L),
            "viewAllSeriesId" to 9490L, "publishStatus" to "published", "dataSubscriptionType" to "all"
        ))
        val activity = startAtHome()
        // Each call waits for home to be shown again, finds the section and taps its View all,
        // then checks that the no-data dialog became the destination.
        fun viewAll() {
            waitFor { activity.current() is MainFragment && activity.current()!!.view != null }
            val main = activity.current() as MainFragment
            val rv = main.requireView().findViewById<RecyclerView>(R.id.rv_category_list)!!
            // The position is looked up again on each use, because the home list can be
            // resubmitted while the test waits.
            fun position() = main.homeSectionsAdapter.currentList.indexOfFirst { it.sectionDetails?.categoryName == "tA lost series" }
            waitFor { position() >= 0 }
            rv.scrollToPosition(position())
            // After scrolling, the holder exists only once a layout pass has bound that position.
            waitFor { rv.findViewHolderForAdapterPosition(position()) != null }
            control(rv.findViewHolderForAdapterPosition(position())!!.itemView, "View all").performClick()
            waitFor { activity.nav().currentDestination?.id == R.id.noDataDialogFragment }
            assertEquals(R.id.noDataDialogFragment, activity.nav().currentDestination?.id)
        }
        // The dialog is looked up among all the child fragments of the nav host, because it is not
        // the primary navigation fragment.
        fun dialog() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.first { it is NoDataDialogFragment }

        // Back leaves the dialog open; close leaves the track list for home.
        viewAll()
        (dialog() as DialogFragment).requireDialog().onBackPressed()
        // Idling lets any navigation the back press posted take effect before the destination is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.noDataDialogFragment, activity.nav().currentDestination?.id)
        dialog().requireView().findViewById<View>(R.id.iv_dialog_cancel)!!.performClick()
        waitFor { activity.nav().currentDestination?.id == R.id.mainFragment }
        assertEquals(R.id.mainFragment, activity.nav().currentDestination?.id)

        // The second visit leaves the dialog open over the track list, which is why its ViewModel
        // can be read from the current fragment.
        viewAll()
        // The error stands behind the dialog: later lookups of the still missing series don't
        // put the list back to loading.
        assertTrue(ViewModelProvider(activity.current()!!)[TrackFragmentViewModel::class.java].listStateObservable.value is TrackListState.Error)
        // Refresh, once the series is in the store, loads it again and shows its track.
        put("series", "tA-tl-found", mapOf("seriesID" to 9490L, "seriesTitle" to "tA Found", "seriesSubtitle" to "tA sub", "status" to "published"))
        dialog().requireView().findViewById<View>(R.id.btn_refresh)!!.performClick()
        waitFor { activity.current() is TrackListFragment && activity.rows().isNotEmpty() }
        // After the refresh, the list holds only the lost track, since the series document names
        // no sections.
        assertEquals(listOf(9491L), activity.rows().map { (it as TrackEntity).id })
    }
}
