/*
 * Receives favourite-heart taps for a track at a position, and exposes subscription status.
 */
package org.dalnovan.meditationmusic.fragments.track

import org.dalnovan.meditationmusic.model.Track

interface OnFavoriteHeartClick {
    fun onFavoriteHeartClick(model: Track, postition: Int)
    val isSubscribed: Boolean
}
