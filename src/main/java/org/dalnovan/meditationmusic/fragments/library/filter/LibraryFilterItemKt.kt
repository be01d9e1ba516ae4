/*
 * Builds filter items from series: one per distinct subcategory when isViewAll, else one per
 * category display name, with ALL and START_HERE inserted first.
 */
@file:JvmName("LibraryFilterItemKt")

package org.dalnovan.meditationmusic.fragments.library.filter

import org.dalnovan.meditationmusic.model.SeriesModel

private fun SeriesModel.toLibraryFilterItem(isViewAll: Boolean) : LibraryFilterItem {
    return LibraryFilterItem(
        if (isViewAll) seriesSubCategory else seriesCategoryDisplayName,
        if (isViewAll) seriesSubCatColor else seriesCatColor
    )
}

fun List<SeriesModel>.toLibraryFilterItems(isViewAll: Boolean) : List<LibraryFilterItem> {
    val map = HashSet<String>();
    // HashSet.add returns false for a repeat, so names A, B, A keep only the first two series.
    val distinctByName = filter { item -> map.add(if (isViewAll) item.seriesSubCategory else item.seriesCategoryDisplayName) }
    return distinctByName.map {
        it.toLibraryFilterItem(isViewAll)
    }.toMutableList().apply {
        add(0, LibraryFilterItem.ALL);
        add(1, LibraryFilterItem.START_HERE);
    }
}
