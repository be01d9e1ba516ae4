/*
 * Robolectric tests for the library screen, which lists and filters series from the series
 * collection in Firestore. Helpers seed series documents with blocking writes, sign in with a
 * Google credential, wait for home, read the shown titles from the LibraryAdapter wrapped in an
 * AnimationAdapter, and click filter chips found by their text. The first test reaches the library
 * through the home hero's link and checks which series appear and how the Unlocked and category
 * chips narrow the list. The second test navigates with a category section and checks hidden
 * series, tag chips, search and sub-category filtering.
 */
package org.dalnovan.meditationmusic.ui.fragments.library

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.mm.common.domain.HomeSectionDetails
import com.mm.common.domain.enums.DataSubscriptionType
import com.mm.common.domain.enums.HomeSectionType
import jp.wasabeef.recyclerview.adapters.AnimationAdapter
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.idleUntil
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragment
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    /** Steps the main looper and its clock (layout waits for a frame) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        idleUntil(done = done)
    }

    /**
     * The controller of the activity's NavHostFragment, used to read and change the current
     * destination.
     */
    private fun MainActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The fragment on screen is the primary navigation fragment of the nav host's child manager;
     * this is null until one is set.
     */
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
     * Document ids are tA-lib- plus the id; entries in more override the defaults because map +
     * keeps the right-hand value, e.g. status draft replaces published.
     */
    private fun putSeries(id: Long, title: String, more: Map<String, Any> = emptyMap()) {
        val data = mapOf<String, Any>(
            "seriesID" to id, "seriesTitle" to title, "seriesSubtitle" to "$title sub", "status" to "published"
        ) + more
        // runBlocking with await makes the write complete before the app is started and reads it.
        runBlocking { FirebaseFirestore.getInstance().collection("series").document("tA-lib-$id").set(data).await() }
    }

    private fun startAsGoogleUser(): MainActivity {
        // Signing out first drops any session left by an earlier test, so the credential sign-in
        // yields a Google user.
        FirebaseAuth.getInstance().signOut()
        runBlocking { FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("tA-lib", null)).await() }
        return startAtHome()
    }

    /** The series titles the library list shows. */
    private fun MainActivity.shown(): List<String> {
        // Returns an empty list while the library view or its adapter is not in place, so waitFor
        // conditions can poll it before the screen exists.
        val rv = current()?.view?.findViewById<RecyclerView>(R.id.rv_library_list) ?: return emptyList()
        val adapter = (rv.adapter as? AnimationAdapter)?.wrappedAdapter as? LibraryAdapter ?: return emptyList()
        return adapter.currentList.map { it.title }
    }

    private fun MainActivity.clickFilter(title: String) {
        val chips = current()!!.requireView().findViewById<RecyclerView>(R.id.rv_advanced_search)!!
        // The chip list lays out only visible items, so each position is scrolled to and the
        // looper idled before the children are searched; an AssertionError ends the loop if no
        // chip shows the title.
        for (i in 0 until chips.adapter!!.itemCount) {
            chips.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val chip = (0 until chips.childCount).map { chips.getChildAt(it) }.firstOrNull { it.hasText(title) }
            if (chip != null) {
                chip.performClick()
                return
            }
        }
        throw AssertionError("no filter $title")
    }

    /**
     * Depth-first search: true if this view is a TextView with exactly this text, or if any
     * descendant is.
     */
    private fun View.hasText(text: String): Boolean = when (this) {
        is TextView -> this.text.toString() == text
        is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).hasText(text) }
        else -> false
    }

    @Test
    fun libraryLinkListsPublishedSeriesAndFilters() {
        // Of the four series, only 9300 is expected in the list: 9301 is premium, 9302 is a draft
        // and 9303 is hidden in the library.
        putSeries(9300, "tA Calm One", mapOf("seriesCategoryDisplayName" to "tA Calm"))
        putSeries(9301, "tA Focus Paid", mapOf("seriesCategoryDisplayName" to "tA Focus", "isPremium" to true))
        putSeries(9302, "tA Draft", mapOf("seriesCategoryDisplayName" to "tA Calm", "status" to "draft"))
        putSeries(9303, "tA Hidden", mapOf("seriesCategoryDisplayName" to "tA Calm", "hiddenInLibrary" to true))
        val activity = startAsGoogleUser()
        val main = activity.current() as MainFragment
        val rv = main.requireView().findViewById<RecyclerView>(R.id.rv_category_list)!!
        // Position 0 of home's list holds the hero with the Library link; the test waits until
        // that holder is bound.
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }

        // the hero's "Library" link
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_library)!!.performClick()
        waitFor { activity.shown().containsAll(listOf("tA Calm One", "tA Focus Paid")) }
        assertEquals(R.id.libraryFragment, activity.nav().currentDestination?.id)
        val all = activity.shown()
        // Only titles with the tA prefix are compared, since other series in the shared store may
        // be listed too, and they are sorted because order is not asserted.
        assertEquals(listOf("tA Calm One", "tA Focus Paid"), all.filter { it.startsWith("tA ") }.sorted())

        // The Unlocked chip is expected to drop the premium series.
        activity.clickFilter("Unlocked")
        // Also requiring a non-empty list keeps an empty list during reloading from passing too
        // early.
        waitFor { !activity.shown().contains("tA Focus Paid") && activity.shown().isNotEmpty() }
        assertFalse(activity.shown().contains("tA Focus Paid"))
        assertEquals(listOf("tA Calm One"), activity.shown().filter { it.startsWith("tA ") })

        // Category chips come from seriesCategoryDisplayName; only tA Focus Paid carries tA Focus,
        // so the list must be exactly that one title.
        activity.clickFilter("tA Focus")
        waitFor { activity.shown() == listOf("tA Focus Paid") }
        assertEquals(listOf("tA Focus Paid"), activity.shown())
    }

    @Test
    fun categorySectionShowsItsHiddenSeriesAndFiltersBySubCategory() {
        putSeries(9310, "tA Cat Hidden", mapOf("seriesCat" to "tA-cat", "hiddenInLibrary" to true, "seriesSubCategory" to "tA Rain", "tagItems" to listOf("tA Deep", "tA Calm")))
        putSeries(9311, "tA Cat Open", mapOf("seriesCat" to "tA-cat", "seriesSubCategory" to "tA Sea", "tagItems" to listOf("tA Calm")))
        putSeries(9312, "tA Cat Draft", mapOf("seriesCat" to "tA-cat", "status" to "draft", "seriesSubCategory" to "tA Sea"))
        val activity = startAsGoogleUser()
        // Category section details whose categoryId matches the seriesCat of the three seeded
        // series; the other fields are empty, zero or false.
        val details = HomeSectionDetails(
            id = 93100L, backgroundColor = "", cardType = "", categoryHeight = 0, categoryId = "tA-cat",
            categoryName = "tA cat", extraItems = emptyList(), sequence = 1, textColor = "",
            type = HomeSectionType.Category, viewAllSeriesId = 0L, shuffled = false, hideViewAll = false,
            dataSubscriptionType = DataSubscriptionType.All, description = ""
        )
        activity.nav().navigate(MainFragmentDirections.actionMainFragmentToLibraryFragment("tA cat", details))
        // 9310 is hidden in the library but belongs to the category, so it is shown; the draft
        // 9312 is not, which leaves two.
        waitFor { activity.shown().size == 2 }
        assertEquals(listOf("tA Cat Hidden", "tA Cat Open"), activity.shown().sorted())
        // a tag that two series share is one filter
        val chips = activity.current()!!.requireView().findViewById<RecyclerView>(R.id.rv_advanced_search)!!.adapter as LibraryFilterItemsAdapter
        waitFor { chips.items.isNotEmpty() }
        // Both listed series have tA Calm in tagItems, yet only one chip carries that title.
        assertEquals(1, chips.items.count { it.title == "tA Calm" })

        // two spaces between the words of a search make no word that every series holds
        val search = activity.current()!!.requireView().findViewById<EditText>(R.id.et_search)!!
        search.setText("x") // the first change is not acted on
        // Only tA Cat Open is expected to match this search.
        search.setText("Open  Sky")
        waitFor { activity.shown() == listOf("tA Cat Open") }
        assertEquals(listOf("tA Cat Open"), activity.shown())
        // Clearing the search brings both series back before the sub-category filter is tried.
        search.setText("")
        waitFor { activity.shown().size == 2 }

        // tA Rain is the seriesSubCategory of 9310 alone.
        activity.clickFilter("tA Rain")
        waitFor { activity.shown() == listOf("tA Cat Hidden") }
        assertEquals(listOf("tA Cat Hidden"), activity.shown())
    }
}
