/*
 * Base holder that lets one inner adapter bind rows for any DetailItem subtype through bind.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.DetailItem

abstract class AbsBreatheDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: DetailItem)
}
