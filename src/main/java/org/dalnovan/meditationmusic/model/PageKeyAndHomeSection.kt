/*
 * Pairs a page key with an optional home section as one paged item; the id is -1 when there is no
 * section.
 */
package org.dalnovan.meditationmusic.model

import org.dalnovan.meditationmusic.paging.PageKey
import org.dalnovan.meditationmusic.paging.PagedItem

data class PageKeyAndHomeSection(
    val pageKey: PageKey,
    val section: DbHomeSectionDetails?
) : PagedItem {
    override val id: Long
        get() = section?.id?.hashCode()?.toLong() ?: -1
}
