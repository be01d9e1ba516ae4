package org.dalnovan.meditationmusic.model.download.dto

import androidx.room.ColumnInfo

import download_manager.DownloadStatus

import org.dalnovan.meditationmusic.player.PlayBackState

data class DbDownloadJoin(

  @ColumnInfo(name = "id") val id: Long?,
  @ColumnInfo(name = "series_id") val seriesId: Long?,
  @ColumnInfo(name = "name") val name: String?,
  @ColumnInfo(name = "download_status") var downloadStatus: DownloadStatus?,
  @ColumnInfo("progress") val progress: Int?,

  @ColumnInfo(name = "photo") val photo: String?,
  @ColumnInfo(name = "url") val url: String?,
  @ColumnInfo(name = "is_premium") val isPremium: Boolean?,
  @ColumnInfo("series_name") val seriesName: String?,
  @ColumnInfo("category_name") val categoryName: String?,

  @ColumnInfo("description") var description: String?,
  @ColumnInfo("version_string") val versionString: String? = "",

  @ColumnInfo("state_of_playback")
  val stateOfPlayback: PlayBackState?
)
