/*
 * A favorited track ready for display, with added-time text and two flags.
 */
package org.dalnovan.meditationmusic.feature.favorite.entity

import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

data class FavoriteListItem(
    val track: TrackEntity,
    val addedTime: String,
    val isLocked: Boolean,
    val isNotMine: Boolean
)
