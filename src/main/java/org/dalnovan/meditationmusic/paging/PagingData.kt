/*
 * One loaded page: its items and whether pagination ended.
 */
package org.dalnovan.meditationmusic.paging

import com.mm.common.domain.DtoItem

data class PagingData(val items: List<DtoItem>, val endOfPaginationReached: Boolean)
