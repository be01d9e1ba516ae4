/*
 * Robolectric tests for the listening history screen and for the documents written to
 * users_data/{uid}/listeningHistory. The first test seeds entries, opens the history destination
 * and checks that only active entries are listed, newest played first. It then checks that a row's
 * Series control navigates away and back, and that an entry removed here or switched off remotely
 * leaves the list. The second test reaches the app's own ExtentUseCase by reflection through the
 * activity's player manager and checks what sendExtent stores. Signing out after each test keeps
 * users apart.
 */
package org.dalnovan.meditationmusic.ui.fragments.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.control
import org.dalnovan.meditationmusic.SyncTestSupport.current
import org.dalnovan.meditationmusic.SyncTestSupport.idle
import org.dalnovan.meditationmusic.SyncTestSupport.listed
import org.dalnovan.meditationmusic.SyncTestSupport.open
import org.dalnovan.meditationmusic.SyncTestSupport.putTrack
import org.dalnovan.meditationmusic.SyncTestSupport.signIn
import org.dalnovan.meditationmusic.SyncTestSupport.signOut
import org.dalnovan.meditationmusic.SyncTestSupport.store
import org.dalnovan.meditationmusic.SyncTestSupport.ts
import org.dalnovan.meditationmusic.SyncTestSupport.waitUntil
import org.dalnovan.meditationmusic.feature.history.entity.ListeningHistoryItem
import org.dalnovan.meditationmusic.feature.history.usecase.ExtentUseCase
import org.dalnovan.meditationmusic.ui.fragments.track.TrackListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListeningHistoryTest {
    @After
    fun tearDown() = signOut()

    private fun history(uid: String) = store.collection("users_data").document(uid).collection("listeningHistory")

    /**
     * Writes one history document keyed by the track id; extent is always 40, and playedAt becomes
     * lastPlayedTimestamp through ts.
     */
    private fun putEntry(uid: String, id: Long, active: Boolean, playedAt: Long) = history(uid).document("$id").set(
        mapOf("trackID" to id, "isRecordActive" to active, "extent" to 40L, "lastPlayedTimestamp" to ts(playedAt))
    )

    @Test
    fun listsActiveHistoryAndRemovingAnItemIsSyncedBack() {
        val uid = signIn("tC-hist-1")
        val now = System.currentTimeMillis()
        putTrack(820001L, "Morning")
        putTrack(820002L, "Evening")
        putTrack(820003L, "Hidden")
        putEntry(uid, 820001L, true, now - 60_000)
        putEntry(uid, 820002L, true, now)
        // The inactive entry has the newest timestamp, so its absence shows filtering by
        // isRecordActive rather than a cut by order.
        putEntry(uid, 820003L, false, now)
        val activity = AppHost.start().get()

        val fragment = open(activity, R.id.action_mainFragment_to_listeningHistoryFragment)
        waitUntil("history listed") { listed(fragment).size == 2 }
        val items = listed(fragment).map { it as ListeningHistoryItem }
        // Evening was played at now and Morning 60 000 ms earlier, so newest-first order gives
        // Evening, then Morning.
        assertEquals(listOf("Evening", "Morning"), items.map { it.track.name })
        assertEquals(40L, items[0].extent)

        // A row's Series control opens its series; back on history, the edit control still shows
        // and removes the row it is used on.
        store.collection("series").document("hist-series-7").set(
            mapOf("seriesID" to 7L, "seriesTitle" to "Series 7", "status" to "published")
        )
        // Looks the fragment up again on each call, since returning from the series screen gives a
        // new view; returns the first laid-out row holding a view with this exact text, and first
        // throws if none is on screen.
        fun row(name: String) = current(activity).requireView().requireViewById<RecyclerView>(R.id.rv_favorite_list)
            .let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .first { ArrayList<View>().also { found -> it.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        control(row("Evening"), "Series").performClick()
        // Success here means the current fragment has become a TrackListFragment.
        waitUntil("series opened") { current(activity) is TrackListFragment }
        activity.onBackPressed()
        // Both the fragment type and a full list of two are awaited, because the list is loaded
        // again after back.
        waitUntil("history again") { current(activity) is ListeningHistoryFragment && listed(current(activity)).size == 2 }
        // The toolbar's Remove control is clicked and the looper idled before any row's Remove
        // control is clicked.
        control(current(activity).requireView().requireViewById(R.id.toolbar), "Remove").performClick()
        idle()
        control(row("Evening"), "Remove").performClick()
        // Removing switches the same document's isRecordActive to false rather than deleting it.
        waitUntil("entry switched off remotely") {
            history(uid).document("820002").get().result.getBoolean("isRecordActive") == false
        }
        waitUntil("entry gone from list") { listed(current(activity)).map { (it as ListeningHistoryItem).track.name } == listOf("Morning") }
        // An entry switched off elsewhere leaves the list too.
        putEntry(uid, 820001L, false, now - 60_000)
        waitUntil("entry switched off elsewhere gone") { listed(current(activity)).isEmpty() }
    }

    @Test
    fun extentIsSentAsPlayedPercentage() {
        val uid = signIn("tC-hist-2")
        val activity = AppHost.start().get()
        // The player manager's extent manager holds the app's own ExtentUseCase.
        val extentManager = activity.mmPlayerManager.javaClass.getDeclaredField("extentManager")
            .apply { isAccessible = true }.get(activity.mmPlayerManager)
        val extentUseCase = extentManager.javaClass.getDeclaredField("extentUseCase")
            .apply { isAccessible = true }.get(extentManager) as ExtentUseCase

        extentUseCase.sendExtent(820010L, 30_000L, 120_000L)
        // The second call passes -1 as its last argument; the assert below expects -1 stored as
        // that track's extent.
        extentUseCase.sendExtent(820011L, 30_000L, -1L)
        // Writes land asynchronously, so the poll waits until both documents exist before any
        // field is read.
        waitUntil("extents posted") { listOf("820010", "820011").all { history(uid).document(it).get().result.exists() } }
        val played = history(uid).document("820010").get().result
        // For 30 000 and 120 000 the stored extent must be 26.0 within 0.001; any change in how
        // the percentage is computed shows up here.
        assertEquals(26.0, (played.get("extent") as Number).toDouble(), 0.001)
        // Sending an extent also marks the history entry active.
        assertEquals(true, played.getBoolean("isRecordActive"))
        assertEquals(-1.0, (history(uid).document("820011").get().result.get("extent") as Number).toDouble(), 0.001)
    }
}
