/*
 * Holds one track as shown on the home screen and lets it travel inside a Parcel between Android
 * components. writeToParcel and the Parcel constructor read and write fields in the same order, so
 * a new field must go in at the same position in both. The nullable download and playback fields
 * are exposed through the non-null MediaItem properties. Their getters fall back to NOT_DOWNLOADED
 * and None.
 */
package org.dalnovan.meditationmusic.fragments.main.data

import android.os.Parcel
import android.os.Parcelable
import download_manager.DownloadStatus
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.player.PlayBackState
import org.dalnovan.meditationmusic.ui.fragments.main.data.HomeSectionItem

data class DisplayTrack(
    override val id: Long,
    override val name: String,
    override val seriesId: Long,
    override var isPremium: Boolean = false,
    override var isFavorite: Boolean = false,
    override var description: String,
    override val photo: String,
    override val url: String,
    var statusOfDownload: DownloadStatus? = null,
    val stateOfPlayBack: PlayBackState? = null,
    val categoryName: String,
    val versionString: String,
    val section: Int = 0,
    val downloadProgress: Int = 0,
    val trackCategoryColor: String
) : MediaItem, HomeSectionItem, Parcelable {

    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        name = parcel.readString()!!,
        seriesId = parcel.readLong(),
        isPremium = parcel.readInt() != 0,
        isFavorite = parcel.readInt() != 0,
        description = parcel.readString()!!,
        photo = parcel.readString()!!,
        url = parcel.readString()!!,
        statusOfDownload = if (parcel.readInt() == 0) null else DownloadStatus.valueOf(parcel.readString()!!),
        stateOfPlayBack = if (parcel.readInt() == 0) null else PlayBackState.valueOf(parcel.readString()!!),
        categoryName = parcel.readString()!!,
        versionString = parcel.readString()!!,
        section = parcel.readInt(),
        downloadProgress = parcel.readInt(),
        trackCategoryColor = parcel.readString()!!
    )

    /**
     * The getter derives its value from statusOfDownload, so a null status reads as
     * NOT_DOWNLOADED.
     */
    override var downloadStatus: DownloadStatus = DownloadStatus.NOT_DOWNLOADED
        get() = statusOfDownload ?: DownloadStatus.NOT_DOWNLOADED

    /**
     * A null stateOfPlayBack reads as PlayBackState.None.
     */
    override var playBackState: PlayBackState = PlayBackState.None
        get() = stateOfPlayBack ?: PlayBackState.None

    override fun clone(): DisplayTrack {
        // Picks MediaItem's clone implementation explicitly and casts its result back to
        // DisplayTrack.
        return super<MediaItem>.clone() as DisplayTrack
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(seriesId)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(photo)
        parcel.writeString(url)

        // Writes a 0 flag for null, or a 1 flag followed by the enum name, matching what the
        // constructor expects to read.
        if (statusOfDownload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(statusOfDownload!!.name)
        }

        if (stateOfPlayBack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(stateOfPlayBack!!.name)
        }

        parcel.writeString(categoryName)
        parcel.writeString(versionString)
        parcel.writeInt(section)
        parcel.writeInt(downloadProgress)
        parcel.writeString(trackCategoryColor)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild DisplayTrack objects and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DisplayTrack> {
        override fun createFromParcel(parcel: Parcel): DisplayTrack {
            return DisplayTrack(parcel)
        }

        override fun newArray(size: Int): Array<DisplayTrack?> {
            return arrayOfNulls(size)
        }
    }
}
