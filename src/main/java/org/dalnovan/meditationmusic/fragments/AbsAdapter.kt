/*
 * Base RecyclerView adapter that owns its item list, which refresh replaces as a whole, and passes
 * holder creation to subclasses with an inflater taken from the parent's context.
 */
package org.dalnovan.meditationmusic.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class AbsAdapter<V : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<V>() {

    val items: ArrayList<T> = arrayListOf()

    val isNotEmpty get() = !isEmpty

    open val isEmpty get() = items.isEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V {
        val inflater = LayoutInflater.from(parent.context)
        return onCreateHolder(inflater, parent, viewType)
    }

    protected abstract fun onCreateHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): V

    open fun refresh(data: List<T>?) {
        internalRefresh(data)
    }

    /**
     * Clears the list and then copies the new data, so a null list empties the adapter;
     * notifyDataSetChanged then redraws every row.
     */
    protected open fun internalRefresh(data: List<T>?) {
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return  items.size
    }

    /**
     * Bounds-checked lookup: with 3 items, get(3) or get(-1) return null instead of throwing.
     */
    operator fun get(position: Int): T? {
        if (position < 0) {
            return null
        }
        if (position >= items.size) {
            return null
        }
        return items[position]
    }
}
