/*
 * Holds one listening-history row: the track, how much of it was played, and when it was last
 * played.
 */
package org.dalnovan.meditationmusic.feature.history.entity

import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

data class ListeningHistoryItem(
    val track: TrackEntity,
    val extent: Long,
    val lastPlayedTimestamp: Long,
)
