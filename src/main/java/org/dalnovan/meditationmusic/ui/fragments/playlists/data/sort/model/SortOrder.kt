package org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model

/**
 * sql is the ORDER BY direction. Na has none and only backs PlaylistsSort.NA.
 */
enum class SortOrder(val sql: String) {
    Na(""),
    Ascending("ASC"),
    Descending("DESC");
}
