/*
 * Room entity that stores pagination keys for each list, with an order value and a flag showing
 * the list's end was reached.
 */
package org.dalnovan.meditationmusic.paging

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key lets the same id appear under different list ids.
 */
@Entity(tableName = PageKey.TABLE_NAME, primaryKeys = [PageKey.COLUMN_NAME_LIST_ID, "id"])
data class PageKey(
    @ColumnInfo(name = COLUMN_NAME_LIST_ID) val listId: String,
    val id: Long,
    val order: Int,
    @ColumnInfo(name = "end_of_pagination_reached") val endOfPaginationReached: Boolean = false,
) {
    companion object {
        const val TABLE_NAME = "page_keys"
        const val COLUMN_NAME_LIST_ID = "list_id"
    }
}
