/*
 * Callback contract for favorite-heart taps on a track row.
 */
package org.dalnovan.meditationmusic.ui.fragments.track

import org.dalnovan.meditationmusic.model.Track

interface OnFavoriteHeartClick {

    fun onFavoriteHeartClick(model: Track, postition: Int)

    fun isSubscribed(): Boolean
}
