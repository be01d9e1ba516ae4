/*
 * Turns a list of library series into the filter list shown for a home section. When a section is
 * given, tag filters and, for Category sections, subcategory filters are shuffled and ALL is
 * placed first. When the section is absent or not a Category, category filters are appended, ALL
 * is ensured at the front and START_HERE is put second.
 */
package org.dalnovan.meditationmusic.ui.fragments.library.filter

import com.mm.common.domain.HomeSectionDetails
import com.mm.common.domain.enums.HomeSectionType
import org.dalnovan.meditationmusic.model.LibrarySeries

fun List<LibrarySeries>.toLibraryFilterItems(section: HomeSectionDetails?): List<LibraryFilter> {
    val filters = mutableListOf<LibraryFilter>()
    // sectionType stays null when section is null, because let is skipped.
    val sectionType = section?.let {
        // Tags from all series are pooled and deduplicated, so each tag yields a single Tag filter.
        val tags = listOf(this.flatMap { lib -> lib.tags }.distinct())
        filters.addAll(tags.flatMap { tagList ->
            tagList.map { tag ->
                LibraryFilter(
                    type = LibFilterItemType.Tag,
                    title = tag,
                    color = "#C956FF",
                )
            }
        })

        if (it.type == HomeSectionType.Category) {
            // One filter per distinct subcategory name, coloured by the first series carrying that
            // name.
            filters.addAll(this.distinctBy { s -> s.subCategory }.map { s ->
                LibraryFilter(
                    type = LibFilterItemType.SubCategory,
                    title = s.subCategory,
                    color = s.subCategoryColor,
                )
            })
        }

        // Shuffling happens before ALL is inserted, so tag and subcategory order changes on each
        // call while ALL stays first.
        filters.shuffle()
        filters.add(0, LibraryFilter.ALL)
        it.type
    }

    // Category filters
    if (sectionType != HomeSectionType.Category) {
        // With a null section these category filters are the only entries before ALL and
        // START_HERE are added.
        filters.addAll(this.distinctBy { s -> s.categoryDisplayName }.map { s ->
            LibraryFilter(
                type = LibFilterItemType.Category,
                title = s.categoryDisplayName,
                color = s.categoryColor,
            )
        })

        // Ensures the "All" filter is present
        if (!filters.contains(LibraryFilter.ALL)) {
            // After the section branch, ALL already sits at index 0 and equality with a fresh ALL
            // prevents a duplicate.
            filters.add(0, LibraryFilter.ALL)
        }
        // Example: tags A and B with a non-Category section gives ALL, START_HERE, the shuffled A
        // and B, then the category filters.
        filters.add(1, LibraryFilter.START_HERE) // Always add at index 1
    }

    return filters
}
