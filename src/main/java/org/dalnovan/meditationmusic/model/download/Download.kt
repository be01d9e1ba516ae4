/*
 * Represents a download record as a parcelable MediaItem, carrying its status, optional progress
 * and series and category names. Favorite and playback state stay out of the parcel, and playback
 * is read from the constructor's stateOfPlayback.
 */
package org.dalnovan.meditationmusic.model.download

import android.content.Context
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import download_manager.DownloadStatus
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.dalnovan.meditationmusic.common.readableFileSize
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.player.PlayBackState

/** A class that represents completed, failed and in-progress downloads. */
@Parcelize
data class Download(
    override val id: Long,
    override val seriesId: Long,
    override val name: String,
    override var downloadStatus: DownloadStatus,
    val progress: Int? = null,
    override val photo: String,
    override val url: String,
    override val isPremium: Boolean,
    val seriesName: String = "",
    val categoryName: String,
    override var description: String = "",
    val versionString: String = "",
    val stateOfPlayback: PlayBackState? = PlayBackState.None
) : Parcelable, MediaItem {
    /**
     * This is not a constructor property, so it is left out of equals, copy and the parcel, and it
     * is false after unparceling.
     */
    @IgnoredOnParcel
    override var isFavorite = false

    /**
     * The getter ignores the backing field, so an assignment is stored but a read returns
     * stateOfPlayback, or None when that is null.
     */
    @IgnoredOnParcel
    override var playBackState: PlayBackState = PlayBackState.None
        get() = stateOfPlayback ?: PlayBackState.None

    override fun clone(): Download = super.clone() as Download

    companion object {
        internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Download>() {
            override fun areItemsTheSame(oldItem: Download, newItem: Download) = oldItem.id == newItem.id
            // Data-class equality covers only constructor properties, so a change to isFavorite
            // alone is not a content change.
            override fun areContentsTheSame(oldItem: Download, newItem: Download) = oldItem == newItem
        }
    }
    fun audioFileReadableSize(context: Context) = readableFileSize(audioFileSize(context))
}
