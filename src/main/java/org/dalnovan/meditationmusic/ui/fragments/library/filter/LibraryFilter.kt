/*
 * Describes one library filter by kind, display title, hex colour string and a mutable selection
 * flag, with two preset filters.
 */
package org.dalnovan.meditationmusic.ui.fragments.library.filter

data class LibraryFilter(
    val type: LibFilterItemType,
    val title: String,
    val color: String,
    var isSelected: Boolean = false,
) {
    companion object {
        /**
         * Each access builds a fresh instance, so changing isSelected on one never changes the
         * preset; data-class equality still matches two ALL values whose fields are equal.
         */
        val ALL: LibraryFilter
            get() {
                return LibraryFilter(
                    type = LibFilterItemType.All,
                    title = "All",
                    color = "#797FEB",
                    isSelected = true
                )
            }

        val START_HERE: LibraryFilter
            get() {
                return LibraryFilter(
                    type = LibFilterItemType.StartHere,
                    title = "Unlocked",
                    color = "#4CAF50",
                )
            }
    }
}
