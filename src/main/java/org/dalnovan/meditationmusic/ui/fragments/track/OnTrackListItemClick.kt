/*
 * Callback contract for track row taps and for starting a track download.
 */
package org.dalnovan.meditationmusic.ui.fragments.track

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.model.Track

interface OnTrackListItemClick {
    fun onItemClick(
        viewHolder: RecyclerView.ViewHolder,
        itemView: View,
        model: Track,
        position: Int
    )

    fun onStartDownload(track: Track)
}
