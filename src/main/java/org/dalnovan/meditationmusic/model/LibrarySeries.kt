/*
 * Library series data that also serves as a comparator ordering series by wordCounts, whichever
 * instance is used.
 */
package org.dalnovan.meditationmusic.model

import org.dalnovan.meditationmusic.player.PlayBackState

data class LibrarySeries(
     override val id: Long,
     override val title: String,
     override val subTitle: String,
     override val isPremium: Boolean,
     override val isSingle: Boolean,
     override val isNew: Boolean,

     val subCategoryColor: String,
     val category: String,
     val categoryDisplayName: String,
     val subCategory: String,
     val categoryColor: String,
     val header: String,
     var playBackState: PlayBackState? = null,
     val tags: List<String> = mutableListOf()

): BaseSeries, Comparator<LibrarySeries> {
     /**
      * Set outside the constructor, so the data class equals, hashCode and copy ignore it; it
      * starts at 0.
      */
     var wordCounts: Long = 0

     // Higher word counts come first
     override fun compare(series1: LibrarySeries, series2: LibrarySeries): Int {
          // With counts 5 and 3, compareTo gives 1, negated to -1, so the series with 5 sorts
          // first.
          return (series1.wordCounts.compareTo(series2.wordCounts)) * -1
     }
}
