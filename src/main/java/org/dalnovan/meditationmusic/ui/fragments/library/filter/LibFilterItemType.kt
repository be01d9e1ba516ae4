/*
 * Names the kinds of filter a library filter list can hold.
 */
package org.dalnovan.meditationmusic.ui.fragments.library.filter

enum class LibFilterItemType {
    All,
    StartHere,
    Category,
    SubCategory,
    Tag
}
