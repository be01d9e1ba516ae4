/*
 * Robolectric tests for the home screen, which is built from the hero, series, tracks and
 * home_data_v2 collections in Firestore. Helpers seed documents with blocking writes, start the
 * app as a guest or a Google user, and wait until MainFragment has a view. The tests check which
 * sections a guest sees and their first inner pages, paging of a tracks row after home's view was
 * gone and came back, the side menu's navigation and sign-in prompt, the Sleep Music link into the
 * library, and the day/night button's cycle. followTheSystemAgain restores the process-wide night
 * mode after every test.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import jp.wasabeef.recyclerview.adapters.AnimationAdapter
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.idleUntil
import org.dalnovan.meditationmusic.SyncTestSupport.putTrack
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged
import org.dalnovan.meditationmusic.ui.fragments.library.LibraryAdapter
import org.dalnovan.meditationmusic.ui.fragments.login.AuthDialogFragment
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A getter, so each use calls FirebaseFirestore.getInstance() anew.
     */
    private val store get() = FirebaseFirestore.getInstance()

    /** The app posts delayed work (list updates, debounce): the looper's clock moves on too. */
    private fun waitFor(done: () -> Boolean) {
        idleUntil(done = done)
    }

    private fun MainActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun MainActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The app starts behind its session check; home is shown once that has passed. */
    private fun startAtHome(): MainActivity {
        val activity = AppHost.start().get()
        waitFor { activity.current() is MainFragment && activity.current()!!.view != null }
        return activity
    }

    /**
     * Blocking write, so the document is stored before the app starts and reads it.
     */
    private fun put(collection: String, id: String, data: Map<String, Any>) {
        runBlocking { store.collection(collection).document(id).set(data).await() }
    }

    /**
     * Builds a home_data_v2 section document; by default it is published and for all users, so a
     * guest sees it unless status or forUsers is overridden, and ids become its extraItems.
     */
    private fun section(name: String, type: String, sequence: Int, ids: List<Long>, status: String = "published", forUsers: String = "all") =
        mapOf(
            "category_name" to name, "type" to type, "sequence" to sequence, "extraItems" to ids,
            "publishStatus" to status, "dataSubscriptionType" to forUsers
        )

    /**
     * Signing out, then signing in anonymously, gives a fresh guest session.
     */
    private fun startAsGuest(): MainActivity {
        FirebaseAuth.getInstance().signOut()
        runBlocking { FirebaseAuth.getInstance().signInAnonymously().await() }
        return startAtHome()
    }

    /**
     * Only laid-out children are searched, so this returns null for rows that are off screen.
     */
    private fun RecyclerView.rowWithText(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.hasText(text) }

    private fun View.hasText(text: String): Boolean = when (this) {
        is TextView -> this.text.toString() == text
        is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).hasText(text) }
        else -> false
    }

    @Test
    fun homeShowsTheHeroAndThePublishedSectionsPagedFromFirestore() {
        put("series", "tA-home-series", mapOf("seriesID" to 9200L, "seriesTitle" to "tA Home Series", "seriesSubtitle" to "tA sub", "status" to "published"))
        put("tracks", "tA-home-track", mapOf("trackID" to 9201L, "seriesID" to 9200L, "trackName" to "tA Home Track", "status" to "published"))
        // Home shows one hero: this one, not the sample's that an earlier start may have loaded.
        store.collection("hero").get().result.documents.forEach { store.collection("hero").document(it.id).delete() }
        put("hero", "tA-hero", mapOf("heroCallToAction" to "default", "heroTrackID" to 9201L, "heroSeriesID" to 9200L, "heroTitle" to "tA hero"))
        put("home_data_v2", "tA-sec-series", section("tA series", "series", 1, listOf(9200L)))
        put("home_data_v2", "tA-sec-tracks", section("tA tracks", "tracks", 2, listOf(9201L)))
        put("home_data_v2", "tA-sec-draft", section("tA draft", "series", 3, listOf(9200L), status = "draft"))
        put("home_data_v2", "tA-sec-paid", section("tA paid", "series", 4, listOf(9200L), forUsers = "subscribed"))

        val activity = startAsGuest()
        val main = activity.current() as MainFragment
        val adapter = main.homeSectionsAdapter
        val rv = main.requireView().findViewById<RecyclerView>(R.id.rv_category_list)!!
        // Finds a section in the adapter's list by category name; null when it is absent, which is
        // how the draft and paid sections are checked below.
        fun find(name: String) = adapter.currentList.firstOrNull { it.sectionDetails?.categoryName == name }

        waitFor { find("tA series") != null && find("tA tracks") != null }
        // The hero is the first entry of the home list.
        assertEquals(Section.Hero, adapter.currentList.first())
        for (name in listOf("tA series", "tA tracks")) {
            // a section loads its first inner page when its row comes on screen
            rv.scrollToPosition(adapter.currentList.indexOf(find(name)))
            waitFor { find(name)?.pageItems.isNullOrEmpty() == false }
        }
        // Each section's first page holds only the single id from its extraItems.
        assertEquals(listOf(9200L), find("tA series")!!.pageItems!!.map { it.id })
        assertEquals(listOf(9201L), find("tA tracks")!!.pageItems!!.map { it.id })
        // an unpublished section and one for subscribers only are not shown to a guest
        assertNull(find("tA draft"))
        assertNull(find("tA paid"))

        // The hero model is filled separately from the sections, so it is awaited on its own.
        waitFor { adapter.heroModel != null }
        // The hero's heroTrackID 9201 resolves to the track seeded above.
        assertEquals(9201L, adapter.heroModel!!.track.id)
    }

    @Test
    fun aTracksRowLoadsItsNextPageAfterHomeWasLeft() {
        // Eleven track ids, 9240 through 9250 inclusive.
        val ids = (9240L..9250L).toList()
        ids.forEach { putTrack(it, "tA Row $it") }
        put("home_data_v2", "tA-sec-long", section("tA long tracks", "tracks", 0, ids))
        val activity = startAsGuest()
        // the row's inner list, once home shows it on screen
        fun row(): RecyclerView? {
            val main = activity.current() as? MainFragment ?: return null
            val rv = main.view?.findViewById<RecyclerView>(R.id.rv_category_list) ?: return null
            val position = main.homeSectionsAdapter.currentList.indexOfFirst { it.sectionDetails?.categoryName == "tA long tracks" }
            if (position < 0) return null
            rv.scrollToPosition(position)
            return (rv.findViewHolderForAdapterPosition(position) as? HomeTrackListViewHolder)?.recyclerView
        }
        fun shown() = (row()?.adapter as? ListAdapter<*, *>)?.currentList?.size ?: 0
        // The first page shows 10 of the 11 tracks, so the eleventh can only come from a next
        // page.
        waitFor { shown() == 10 }

        // Leaving for settings destroys home's view.
        activity.nav().navigate(R.id.settingsFragment)
        waitFor { activity.nav().currentDestination?.id == R.id.settingsFragment }
        // home's flows stop 5 s after its view is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Back on home, the row shows its 10 tracks again.
        activity.nav().popBackStack()
        waitFor { shown() == 10 }
        // scrolled to its end, the row asks for its next page
        row()!!.smoothScrollToPosition(9)
        // The eleventh track arrives with the next page.
        waitFor { shown() == 11 }
        assertEquals(11, shown())
    }

    @Test
    fun menuOpensSettingsAndAsksAGuestToSignInForExplore() {
        val activity = startAsGuest()
        val view = activity.current()!!.requireView()
        val menu = view.findViewById<RecyclerView>(R.id.rv_menu)!!

        // Tapping the menu icon fills the menu list, whose Settings row is then awaited.
        view.findViewById<View>(R.id.iv_menu)!!.performClick()
        waitFor { menu.rowWithText(activity.getString(R.string.nav_settings)) != null }
        menu.rowWithText(activity.getString(R.string.nav_settings))!!.performClick()
        waitFor { activity.nav().currentDestination?.id == R.id.settingsFragment }
        assertEquals(R.id.settingsFragment, activity.nav().currentDestination?.id)

        activity.nav().popBackStack()
        waitFor { activity.current() is MainFragment && activity.current()!!.view != null }
        val again = activity.current()!!.requireView()
        val menu2 = again.findViewById<RecyclerView>(R.id.rv_menu)!!
        // The menu is opened only if its container is not already visible on the returned home.
        if (again.findViewById<View>(R.id.menu_container)!!.visibility != View.VISIBLE)
            again.findViewById<View>(R.id.iv_menu)!!.performClick()
        waitFor { menu2.rowWithText(activity.getString(R.string.explore_and_search)) != null }
        menu2.rowWithText(activity.getString(R.string.explore_and_search))!!.performClick()
        // For a guest, Explore and search brings up the auth dialog while home stays the
        // destination.
        waitFor { activity.supportFragmentManager.fragments.any { it is AuthDialogFragment } }
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is AuthDialogFragment })
        assertEquals(R.id.mainFragment, activity.nav().currentDestination?.id)
    }

    @Test
    fun sleepMusicLinkListsTheSeriesOfThatSubCategory() {
        // Only 9210 has the Sleep Music sub-category; 9211 is the control that must not appear.
        put("series", "tA-sleep", mapOf("seriesID" to 9210L, "seriesTitle" to "tA Sleep One", "seriesSubtitle" to "tA sub", "seriesSubCategory" to "Sleep Music", "status" to "published"))
        put("series", "tA-awake", mapOf("seriesID" to 9211L, "seriesTitle" to "tA Awake", "seriesSubtitle" to "tA sub", "seriesSubCategory" to "Focus", "status" to "published"))
        FirebaseAuth.getInstance().signOut()
        // A Google session here rather than a guest one.
        runBlocking { FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("tA-home", null)).await() }
        val activity = startAtHome()
        val rv = activity.current()!!.requireView().findViewById<RecyclerView>(R.id.rv_category_list)!!
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }

        // The Sleep Music link sits in the hero row at position 0.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_sleep_music)!!.performClick()
        // Titles in the library list, or an empty list until that screen and its adapter exist.
        fun shown() = ((activity.current()?.view?.findViewById<RecyclerView>(R.id.rv_library_list)?.adapter as? AnimationAdapter)
            ?.wrappedAdapter as? LibraryAdapter)?.currentList.orEmpty().map { it.title }
        waitFor { shown().contains("tA Sleep One") }
        assertEquals(R.id.libraryFragment, activity.nav().currentDestination?.id)
        // Filtered to the tA prefix, since other series in the shared store may also be in that
        // sub-category.
        assertEquals(listOf("tA Sleep One"), shown().filter { it.startsWith("tA ") })
    }

    @After
    fun followTheSystemAgain() {
        // the default night mode is process-wide: later tests start from the system's
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun dayNightButtonSwitchesBetweenDayAndNight() {
        FirebaseAuth.getInstance().signOut()
        runBlocking { FirebaseAuth.getInstance().signInAnonymously().await() }
        // The controller is kept and read through get() at each step, instead of holding one
        // activity.
        val controller = AppHost.start()
        waitFor { controller.get().current() is MainFragment && controller.get().current()!!.view != null }
        val userData = (controller.get().current() as MainFragment).userData
        // Setting Auto first makes the cycle start from a known mode.
        userData.dayNightMode = OnDayNightModeChanged.Auto

        fun click() =
            controller.get().current()!!.requireView().findViewById<View>(R.id.iv_day_night_mode)!!.performClick()
        // Auto goes to Day, Day to Night; a new mode is stored and applied at once (the activity
        // is then recreated with it)
        click()
        // Idling lets the click's work on the main looper run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OnDayNightModeChanged.Day, userData.dayNightMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        click()
        assertEquals(OnDayNightModeChanged.Night, userData.dayNightMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
