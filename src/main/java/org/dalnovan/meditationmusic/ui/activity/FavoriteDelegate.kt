/*
 * Callback that toggles the favorite state of an item, which may be null.
 */
package org.dalnovan.meditationmusic.ui.activity

import org.dalnovan.meditationmusic.model.MmMediaItem

interface FavoriteDelegate {
    fun onToggleFavorite(item: MmMediaItem?)
}
