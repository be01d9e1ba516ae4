/*
 * A generic click callback that passes the item and, when available, its view holder.
 */
package org.dalnovan.meditationmusic.fragments.main

import androidx.recyclerview.widget.RecyclerView

interface OnItemClickedListener<T: Any> {
    fun onItemClicked(item: T, viewHolder: RecyclerView.ViewHolder?)
}
