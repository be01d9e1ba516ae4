/*
 * Helpers that derive an icon and a draft check from series models.
 */
@file:JvmName("SeriesDtoKt")

package org.dalnovan.meditationmusic.model

import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.Utils

/**
 * Premium series use the white icon variants; isPremium true with isSingle false gives
 * ic_multiple_track_white.
 */
val BaseSeries.singleImage: Int
    get() =
        if (isPremium) if (isSingle) R.drawable.ic_single_track_white else R.drawable.ic_multiple_track_white
        else if (isSingle) R.drawable.ic_single_track else R.drawable.ic_multiple_tracks

/**
 * A null receiver gives a null status, so this returns true whenever Utils.DRAFT is non-null.
 */
fun SeriesDatabaseView?.isNotDraft(): Boolean = this?.status != Utils.DRAFT

fun SeriesDto.isNotDraft(): Boolean = status != Utils.DRAFT
