/*
 * Turns a Firestore query result that may be null into series models, one per document in result
 * order, or an empty list on null.
 */
package org.dalnovan.meditationmusic.fragments.main.data

import com.google.firebase.firestore.QuerySnapshot
import org.dalnovan.meditationmusic.common.extensions.toSeriesModel
import org.dalnovan.meditationmusic.model.SeriesDto

fun QuerySnapshot?.toSeriesModelList(): List<SeriesDto> {
  return if (this == null) emptyList()
  else {
    map { document -> document.toSeriesModel() }
  }
}
