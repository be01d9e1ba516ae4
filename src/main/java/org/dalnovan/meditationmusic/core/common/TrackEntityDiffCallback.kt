package org.dalnovan.meditationmusic.core.common

import androidx.recyclerview.widget.DiffUtil
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity

/**
 * Items are the same track when their ids match; contents compare by data-class equality.
 */
val TRACK_ENTITY_DIFF_CALLBACK = object : DiffUtil.ItemCallback<TrackEntity>() {
    override fun areItemsTheSame(oldItem: TrackEntity, newItem: TrackEntity): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TrackEntity, newItem: TrackEntity): Boolean =
        oldItem == newItem
}
