/*
 * Models each kind of section a list can show as a sealed set of types, each with a numeric id.
 * Tracks and Series hold section details, a flow to watch and the latest items taken from it. The
 * two getters at the end read those shared parts without the caller checking the kind, and give
 * null for every other kind.
 */
package org.dalnovan.meditationmusic.fragments.main.data

import com.mm.common.domain.HomeSectionDetails
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.model.SeriesDatabaseView
import org.dalnovan.meditationmusic.model.TrackDatabaseView
import org.dalnovan.meditationmusic.paging.PagedItem

sealed class Section(val id: Long) {

  object Hero : Section(id = 1)
  object Subscription : Section(id = 2)
  object Loading : Section(id = 4)

  /**
   * The id is details.id plus 10, so details id 5 gives 15. Series adds 20 instead, so the same
   * details id gives 25 there.
   */
  data class Tracks(
    val details: HomeSectionDetails,
    val observable: Flow<List<TrackDatabaseView>>,
    var items: List<TrackDatabaseView> = arrayListOf(),
  ) : Section(
    id = details.id + 10,
  ) {

    // Identity is based on the section details only
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false
      other as Tracks
      if (details != other.details) return false
      return true
    }

    /**
     * The hash uses only details, to match equals. Replacing items or the flow changes neither
     * equality nor hash.
     */
    override fun hashCode(): Int = details.hashCode()
  }

  data class Series(
    val details: HomeSectionDetails,
    val observable: Flow<List<SeriesDatabaseView>>,
    var items: List<SeriesDatabaseView> = arrayListOf(),
  ) : Section(
    id = details.id + 20,
  ) {

    // Identity is based on the section details only
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false
      other as Series
      if (details != other.details) return false
      return true
    }

    override fun hashCode(): Int = details.hashCode()
  }

  /**
   * This section has the fixed id 3. Since it is a plain data class, its equality compares items.
   */
  data class BreatheSection(
    val items: List<Any>
  ) : Section(
    id = 3
  )

  /**
   * This compiles only because both item types are PagedItem. Hero, Subscription, Loading and
   * BreatheSection give null.
   */
  val pageItems: List<PagedItem>?
    get() =
      when (this) {
        is Tracks -> items
        is Series -> items
        else -> null
      }

  val sectionDetails: HomeSectionDetails?
    get() =
      when (this) {
        is Tracks -> details
        is Series -> details
        else -> null
      }

}
