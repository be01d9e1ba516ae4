package org.dalnovan.meditationmusic.paging

/**
 * Paging position stored for one list. endOfPaginationReached is false unless set.
 */
data class PageKey(val listId: String, val id: Long, val order: Int, val endOfPaginationReached: Boolean = false)
