/*
 * Pairs a page key with an optional series; the id is the series id, or -1 when there is no
 * series.
 */
package org.dalnovan.meditationmusic.model

import org.dalnovan.meditationmusic.paging.PageKey
import org.dalnovan.meditationmusic.paging.PagedItem

data class PageKeyAndSeries(
    val pageKey: PageKey,
    val series: SeriesDatabaseView?
) : PagedItem {
    override val id: Long
        get() = series?.id ?: -1
}
