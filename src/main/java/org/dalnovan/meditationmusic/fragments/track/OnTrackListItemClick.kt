/*
 * Receives a tap on a track row, with its view holder, view and position, and a request to start
 * downloading a track.
 */
package org.dalnovan.meditationmusic.fragments.track

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.model.Track

interface OnTrackListItemClick {
    fun onItemClick(viewHolder: RecyclerView.ViewHolder, itemView: View, model: Track, position: Int)
    fun onStartDownload(track: Track)
}
