/*
 * Base RecyclerView adapter that keeps its rows in one mutable list and leaves only holder
 * creation to subclasses. refresh goes through internalRefresh, which replaces the whole list and
 * redraws every row.
 */
package org.dalnovan.meditationmusic.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class AbsAdapter<V : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<V>() {
    @JvmField
    val items = ArrayList<T>()

    /**
     * Returns null instead of throwing for any index outside 0 until size, e.g. get(-1) or
     * get(items.size).
     */
    operator fun get(pos: Int): T? {
        if (pos < 0) return null
        return if (pos >= items.size) {
            null
        } else items[pos]

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItems(): ArrayList<T> = items

    protected abstract fun onCreateHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): V

    /**
     * A null list empties the adapter. notifyDataSetChanged redraws every row because no
     * difference between old and new data is computed.
     */
    protected open fun internalRefresh(data: List<T>?) {
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    open fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V {
        val inflater = LayoutInflater.from(parent.context)
        return onCreateHolder(inflater, parent, viewType)
    }

    open fun refresh(data: List<T>?) {
        internalRefresh(data)
    }
}
