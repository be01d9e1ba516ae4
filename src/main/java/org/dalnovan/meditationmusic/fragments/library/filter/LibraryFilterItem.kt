/*
 * Holds one library filter's title, color string and selection flag; the shared ALL entry starts
 * selected.
 */
package org.dalnovan.meditationmusic.fragments.library.filter

data class LibraryFilterItem(
    val title : String,
    val color : String,
    var isSelected : Boolean = false
) {
    companion object {
        internal val ALL = LibraryFilterItem("All", "#797FEB", true);
        internal val START_HERE = LibraryFilterItem("Start Here", "#4CAF50");
    }
}
