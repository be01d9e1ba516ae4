/*
 * Room entity for the "downloads" table, one row per queued or finished download, and also
 * Parcelable so it can be passed between Android components. It implements LocalItem, and the file
 * it points to depends on its DownloadType.
 */
package org.dalnovan.meditationmusic.model.download.dto

import android.content.Context
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import download_manager.DownloadStatus
import download_manager.DownloadType

import kotlinx.parcelize.Parcelize

import org.dalnovan.meditationmusic.model.LocalItem

/**
 * The unique index on url means no two rows may share a url, so inserting a second row with the
 * same url is a conflict that Room resolves by the DAO's conflict strategy.
 */
@Entity("downloads", indices = [Index("url", unique = true)])
@Keep
@Parcelize
data class DbDownloadDTO(
  @PrimaryKey(autoGenerate = false)
  @ColumnInfo(name = "id")
  override val id: Long,
  @ColumnInfo("name") override val name: String,
  @ColumnInfo("download_status")
  override var downloadStatus: DownloadStatus,
  @ColumnInfo(name = "type") val type: DownloadType,
  @ColumnInfo(name = "url") val url: String,
  @ColumnInfo(name = "size") val size: Long,
  @ColumnInfo(name = "progress") val progress: Int,
  @ColumnInfo(name = "time_stamp") var timestamp: Long,
  @ColumnInfo(name = "isDownloadOnLowBatteryLevel", defaultValue = "1")
  val isDownloadOnLowBatteryLevel: Boolean = false
) : LocalItem, Parcelable {

  /**
   * The `when` is an expression with no else branch, so it compiles only while TRACK and IMAGE
   * cover every DownloadType; adding a new type forces a new branch here.
   */
  fun file(context: Context) = when (type) {
    DownloadType.TRACK -> audioFile(context)
    DownloadType.IMAGE -> imageFile(context)
  }
}
