/*
 * Robolectric tests checking that the favourites screen follows the signed-in user's
 * favoriteTracks documents in the Firestore store reached through SyncTestSupport. Each test signs
 * in its own user id, seeds track and favourite documents, starts the app through AppHost and
 * opens the favourites destination. It then polls with waitUntil until the listed items or the
 * remote document reach the expected state. tearDown signs out after every test, so the next
 * sign-in starts from no session.
 */
package org.dalnovan.meditationmusic.ui.fragments.favorites

import androidx.lifecycle.ViewModelProvider
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.host
import org.dalnovan.meditationmusic.SyncTestSupport.listed
import org.dalnovan.meditationmusic.SyncTestSupport.open
import org.dalnovan.meditationmusic.SyncTestSupport.putTrack
import org.dalnovan.meditationmusic.SyncTestSupport.signIn
import org.dalnovan.meditationmusic.SyncTestSupport.signOut
import org.dalnovan.meditationmusic.SyncTestSupport.store
import org.dalnovan.meditationmusic.SyncTestSupport.ts
import org.dalnovan.meditationmusic.SyncTestSupport.waitUntil
import org.dalnovan.meditationmusic.feature.favorite.entity.FavoriteListItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    @After
    fun tearDown() = signOut()

    /**
     * Favourites live per user under users_data/{uid}/favoriteTracks, one document per track, with
     * the track id as the document id.
     */
    private fun favorites(uid: String) = store.collection("users_data").document(uid).collection("favoriteTracks")

    @Test
    fun listsRemoteFavoriteAndRemovingItIsSyncedBack() {
        val uid = signIn("tC-fav-1")
        putTrack(810001L, "Calm Lake")
        // The document id matches trackID, so the removal below can be checked by reading this
        // same document.
        favorites(uid).document("810001").set(
            mapOf("trackID" to 810001L, "isRecordActive" to true, "sequence" to 0L, "timestamp" to ts(System.currentTimeMillis()))
        )
        val activity = AppHost.start().get()

        val fragment = open(activity, R.id.action_mainFragment_to_favoriteFragment)
        assertEquals(R.id.favoriteFragment, host(activity).navController.currentDestination?.id)
        waitUntil("favourite listed") { listed(fragment).size == 1 }
        val item = listed(fragment).single() as FavoriteListItem
        assertEquals("Calm Lake", item.track.name)

        // Removal goes through the view model scoped to this fragment, the same instance the
        // screen uses, rather than through a click.
        ViewModelProvider(fragment)[FavoriteTracksFragmentViewModel::class.java].removeFromFavorites(item)
        // Removing keeps the document and turns isRecordActive to false, so the poll reads that
        // flag and not whether the document exists.
        waitUntil("favourite removed remotely") {
            favorites(uid).document("810001").get().result.getBoolean("isRecordActive") == false
        }
        waitUntil("favourite gone from list") { listed(fragment).isEmpty() }
    }

    @Test
    fun remoteDeleteOrDeactivationDropsFavoritesFromList() {
        val uid = signIn("tC-fav-2")
        putTrack(810002L, "Rain")
        putTrack(810003L, "Wind")
        listOf(810002L, 810003L).forEach {
            // These documents carry only trackID and isRecordActive, with no sequence or
            // timestamp, and are still expected to be listed.
            favorites(uid).document("$it").set(mapOf("trackID" to it, "isRecordActive" to true))
        }
        val activity = AppHost.start().get()
        val fragment = open(activity, R.id.action_mainFragment_to_favoriteFragment)
        waitUntil("two favourites listed") { listed(fragment).size == 2 }

        // Another device deletes one document and switches the other off.
        favorites(uid).document("810002").delete()
        // The writes are not awaited; waitUntil keeps polling until the screen's listener has
        // applied both the delete and the switch-off.
        favorites(uid).document("810003").set(mapOf("trackID" to 810003L, "isRecordActive" to false))
        waitUntil("both gone from list") { listed(fragment).isEmpty() }
        // Two favourites set together elsewhere are both listed.
        listOf(810002L, 810003L).forEach {
            favorites(uid).document("$it").set(mapOf("trackID" to it, "isRecordActive" to true))
        }
        waitUntil("both listed again") { listed(fragment).size == 2 }
    }
}
