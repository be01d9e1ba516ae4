/*
 * Declares a generic click callback that receives the clicked item along with its ViewHolder.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

import androidx.recyclerview.widget.RecyclerView

interface OnItemClickedListener<T> {
    fun onItemClicked(item: T, holder: RecyclerView.ViewHolder)
}
