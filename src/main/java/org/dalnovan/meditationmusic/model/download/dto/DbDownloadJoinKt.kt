/*
 * Maps DbDownloadJoin rows to domain Download objects, filling most missing values with defaults.
 */
@file:JvmName("DbDownloadJoinKt")

package org.dalnovan.meditationmusic.model.download.dto

import download_manager.DownloadStatus

import org.dalnovan.meditationmusic.model.download.Download

val DbDownloadJoin.toDomain: Download?
  get() {
    // The id has no usable default, so a row without one yields null instead of a Download.
    if (id == null) return null
    // Only progress and stateOfPlayback stay nullable; every other null becomes "", 0L, false or
    // NOT_DOWNLOADED, so a row with id 7 and a null seriesId maps to seriesId 0.
    return Download(
      id = id,
      seriesId = seriesId ?: 0L,
      name = name ?: "",
      downloadStatus = downloadStatus ?: DownloadStatus.NOT_DOWNLOADED,

      progress = progress,

      photo = photo ?: "",
      url = url ?: "",
      isPremium = isPremium ?: false,
      seriesName = seriesName ?: "",
      categoryName = categoryName ?: "",

      description = description ?: "",
      versionString = versionString ?: "",

      stateOfPlayback = stateOfPlayback
    )
  }
