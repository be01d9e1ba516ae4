/*
 * Callback contract for a track list row: delete receives the Track, while an item tap receives
 * the holder, view, nullable model and position.
 */
package org.dalnovan.meditationmusic.fragments.downloads

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import org.dalnovan.meditationmusic.model.Track

interface OnDownloadListItemClick {
    fun onDeleteClick(track: Track)
    fun onItemClick(
        viewHolder: RecyclerView.ViewHolder?, itemView: View?, model: Track?, position: Int
    )
}
