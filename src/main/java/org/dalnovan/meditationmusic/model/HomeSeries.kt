/*
 * Describes a series for a home section; the same object serves as a BaseSeries and as a
 * HomeSectionItem.
 */
package org.dalnovan.meditationmusic.model

import org.dalnovan.meditationmusic.player.PlayBackState
import org.dalnovan.meditationmusic.ui.fragments.main.data.HomeSectionItem

/**
 * Only playBackState is mutable; it starts as PlayBackState.None and can be updated in place after
 * construction.
 */
data class HomeSeries(
    override val id: Long,
    override val title: String,
    override val subTitle: String,
    override val isPremium: Boolean,
    override val isSingle: Boolean,
    override val isNew: Boolean,

    val subCategoryColor: String,
    override val photo: String,
    val categoryDisplayName: String,
    val subCategory: String,
    val seriesCatColor: String,
    override var playBackState: PlayBackState = PlayBackState.None
) : BaseSeries, HomeSectionItem
