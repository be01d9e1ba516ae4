package org.dalnovan.meditationmusic.ui.fragments.main.data

import com.mm.common.domain.HomeSectionDetails

import org.dalnovan.meditationmusic.model.DbHomeSectionDetails

/**
 * Arguments are positional, so they must follow each constructor's parameter order. Swapping two
 * fields of the same type would still compile.
 */
internal val HomeSectionDetails.toDb get() = DbHomeSectionDetails(
    id,
    backgroundColor,
    cardType,
    categoryHeight,
    categoryId,
    categoryName,
    extraItems,
    sequence,
    textColor,
    type,
    viewAllSeriesId,
    shuffled,
    hideViewAll,
    dataSubscriptionType,
    description,
)

internal val DbHomeSectionDetails.toDomain get() = HomeSectionDetails(
    id,
    backgroundColor,
    cardType,
    categoryHeight,
    categoryId,
    categoryName,
    extraItems,
    sequence,
    textColor,
    type,
    viewAllSeriesId,
    shuffled,
    hideViewAll,
    dataSubscriptionType,
    description,
)
