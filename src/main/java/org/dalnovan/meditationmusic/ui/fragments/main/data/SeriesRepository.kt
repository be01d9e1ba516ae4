package org.dalnovan.meditationmusic.ui.fragments.main.data

import com.google.firebase.firestore.QuerySnapshot
import org.dalnovan.meditationmusic.common.extensions.toSeriesModel
import org.dalnovan.meditationmusic.model.SeriesDto

/**
 * A null snapshot yields an empty list; entries subtitled "Loading…" are dropped.
 */
fun QuerySnapshot?.toSeriesModelList(): List<SeriesDto> =
    this?.map { it.toSeriesModel() }?.filter { it.subTitle != "Loading…" } ?: emptyList()
