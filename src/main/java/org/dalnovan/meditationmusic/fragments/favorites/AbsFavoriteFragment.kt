/*
 * Shows the user's favorite tracks in one RecyclerView, with an optional migration banner above
 * the track rows, joined in a ConcatAdapter. Subclasses supply the list view, the uid, and the
 * login and subscription state. onViewCreated must run before showTracks, because both adapters
 * are created there. showTracks copies the player's current state onto the matching favorite,
 * decides whether the banner shows, then submits the list. Play-state callbacks later patch single
 * rows in place.
 */
package org.dalnovan.meditationmusic.fragments.favorites

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.dalnovan.meditationmusic.common.disableChangeAnimation
import org.dalnovan.meditationmusic.fragments.track.AbsTrackFragment
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.model.favorite.Favorite

abstract class AbsFavoriteFragment<V : ViewBinding> : AbsTrackFragment<V>(),
    OnFavoriteTracksAdapterListener, FavoritesUpgradedAdapter.OnFavoritesUpgradedAdapterListener {

    private lateinit var headerAdapter: FavoritesUpgradedAdapter
    /**
     * Once set, showTracks stops changing the banner's visibility for as long as this fragment
     * instance lives.
     */
    private var isOldFavoritesMigrateNotNowClicked = false

    protected lateinit var adapter: FavoriteTracksAdapter
    private lateinit var concatAdapter: ConcatAdapter

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getFirebaseUid(): String

    abstract fun getPremiumMembershipDirection(): NavDirections

    abstract fun isSubscribed(): Boolean

    abstract fun isLoggedIn(): Boolean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //header adapter
        headerAdapter = FavoritesUpgradedAdapter(this@AbsFavoriteFragment)

        //Tracks adapter
        adapter = FavoriteTracksAdapter(isSubscribed(), this@AbsFavoriteFragment)

        // The header adapter comes first, so the banner sits above the tracks.
        concatAdapter = ConcatAdapter(headerAdapter, adapter)
        getRecyclerView().adapter = concatAdapter
        getRecyclerView().disableChangeAnimation()
    }

    protected fun showTracks(favorites: List<Favorite>) {
        val playingTrack = getSongPlayer()?.currentPlayingTrack

        // Only the favorite whose id matches the playing track takes its playBackState, so that
        // row is drawn as playing on first display.
        playingTrack?.let {
            favorites.firstOrNull { fav -> fav.id == playingTrack.id }?.playBackState =
                playingTrack.playBackState
        }

        if (!isOldFavoritesMigrateNotNowClicked) {
            val hasOldFavorite = favorites.any { it.isOld }
            // True when any favorite's userId differs from the current uid.
            val hasCurrentUserLocalFavorites =
                favorites.any { it.userId != getFirebaseUid() }
            // The banner shows only for a logged-in user with old or other-uid favorites; when
            // logged out, the header is left as it was.
            if (isLoggedIn()) {
                headerAdapter.setShowingHeader(
                    hasOldFavorite || hasCurrentUserLocalFavorites
                )
            }
        }
        adapter.submitList(favorites)
    }

    override fun onMigrateOldFavoritesNotNow() {
        isOldFavoritesMigrateNotNowClicked = true
        headerAdapter.setShowingHeader(false)
    }

    override fun onDownloadProgressChanged(id: Long, progress: Int) {
        //No implementation required
    }

    override fun onTrackPlayStateChanged(mediaItem: MediaItem) {
        // The item is changed in place and only its row is rebound, with no new list submitted;
        // ids not in the list are ignored.
        val index = adapter.currentList.indexOfFirst { it.id == mediaItem.id }
        if (index >= 0) {
            val favItem = adapter.currentList[index]
            favItem.playBackState = mediaItem.playBackState
            adapter.notifyItemChanged(index)
        }
    }

    override fun onFavoriteListItemClick(model: Favorite?) {
        model?.let {
            playTrack(it as MediaItem)
        }
    }

}
