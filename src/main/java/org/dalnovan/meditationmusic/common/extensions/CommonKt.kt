/*
 * Small helpers: justTry runs a block, returning Unit instead of throwing;
 * linearLayoutManagerOrNull casts without throwing.
 */
package org.dalnovan.meditationmusic.common.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun <T> justTry(block: () -> T) = runCatching { block() }.getOrDefault(Unit)

fun RecyclerView.linearLayoutManagerOrNull(): LinearLayoutManager? {
    return layoutManager as? LinearLayoutManager
}
