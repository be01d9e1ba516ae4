/*
 * Declares the click and removal callbacks for favorite tracks, with the removed item's position,
 * plus a userId property.
 */
package org.dalnovan.meditationmusic.fragments.favorites

import org.dalnovan.meditationmusic.model.favorite.Favorite

interface OnFavoriteTracksAdapterListener {
    val userId: String
    fun onFavoriteListItemClick(model: Favorite)
    fun onFavoriteRemoved(model: Favorite, position: Int)
}
