/*
 * Describes the kinds of rows a sectioned list can hold, each with a numeric id. Fixed rows are
 * singletons. Track and series rows pair their details with a flow to observe and a mutable list
 * holding the latest loaded items. The two getters at the end read those values without callers
 * having to match on the type.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.data

import com.mm.common.domain.HomeSectionDetails
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.model.SeriesDatabaseView
import org.dalnovan.meditationmusic.paging.PagedItem

sealed class Section(val id: Long) {

    object Hero: Section(1)

    /**
     * The id is details.id plus 10, so details with id 5 give 15, and a Series built from the same
     * details gets 25.
     */
    data class Tracks(
        val details: HomeSectionDetails,
        val observable: Flow<List<TrackEntity>>,
        var items: MutableList<TrackEntity> = mutableListOf()
    ): Section(details.id + 10) {

        // Identity is defined by the section details only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Tracks
            if (details != other.details) return false
            return true
        }

        /**
         * Hashing only details keeps the hash stable while items is reassigned or mutated.
         */
        override fun hashCode(): Int = details.hashCode()
    }

    data class Series(
        val details: HomeSectionDetails,
        val observable: Flow<List<SeriesDatabaseView>>,
        var items: MutableList<SeriesDatabaseView> = mutableListOf()
    ): Section(details.id + 20) {

        // Identity is defined by the section details only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Series
            if (details != other.details) return false
            return true
        }

        override fun hashCode(): Int = details.hashCode()
    }

    object Subscription: Section(2)
    object Loading: Section(4)
    data class BreatheSection(val items: List<Any>): Section(3)

    /**
     * Null for the fixed rows; for Tracks and Series it returns the live items list itself.
     */
    val pageItems: List<PagedItem>?
        get() = when (this) {
            is Tracks -> items
            is Series -> items
            else -> null
        }

    val sectionDetails
        get() = when (this) {
            is Tracks -> details
            is Series -> details
            else -> null
        }
}
