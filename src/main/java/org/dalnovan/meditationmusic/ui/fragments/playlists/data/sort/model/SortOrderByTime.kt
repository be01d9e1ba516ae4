/*
 * Lists the time fields a sort can use, each with its SQL column name.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model

enum class SortOrderByTime(val sql: String) {
    Na(""),
    CreatedAt("created_at"),
    UpdatedAt("updated_at");
}
