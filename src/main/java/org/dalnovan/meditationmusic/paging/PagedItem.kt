/*
 * Contract for paged items that expose a numeric Long id.
 */
package org.dalnovan.meditationmusic.paging

interface PagedItem {
    val id: Long
}
