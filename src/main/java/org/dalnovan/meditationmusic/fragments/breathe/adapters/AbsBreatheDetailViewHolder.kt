/*
 * Base holder that lets one adapter bind any DetailItem row through a shared bind call.
 */
package org.dalnovan.meditationmusic.fragments.breathe.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import org.dalnovan.meditationmusic.fragments.breathe.data.DetailItem

abstract class AbsBreatheDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: DetailItem)
}
