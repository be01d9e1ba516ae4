/*
 * Holds one series as an immutable value of display text, flags, colour strings and lists, with a
 * nullable playback state, and supplies its id through PagedItem.
 */
package org.dalnovan.meditationmusic.model

import org.dalnovan.meditationmusic.paging.PagedItem
import org.dalnovan.meditationmusic.player.PlayBackState

/**
 * Data-class equality covers every property, including stateOfPlayback, so two copies that differ
 * only in playback state compare unequal.
 */
data class SeriesDatabaseView(
    override val id: Long,
    val title: String,
    val subTitle : String,
    val description : String,
    val thumb: String,
    val header: String,
    val category: String,
    val categoryColor: String,
    val categoryDisplayName: String,
    val subCategory: String,
    val subCategoryColor: String,
    val status: String,
    val isFeatured: Boolean,
    val isPremium: Boolean,
    val isSingle: Boolean,
    val isNew: Boolean,
    val sections : List<String>,
    val tagItems: List<String>,
    val stateOfPlayback: PlayBackState?
) : PagedItem
