/*
 * Defines a mutable track model that is sorted by id, compared and hashed on a fixed set of
 * catalogue fields, and sent across Android components as a Parcelable. Any code that writes a
 * Track to a Parcel must read it back with CREATOR. CREATOR depends on the field order set by
 * writeToParcel.
 */
package org.dalnovan.meditationmusic.model

import android.os.Parcel
import android.os.Parcelable
import com.mm.common.Loggable
import com.mm.common.domain.DtoItem
import download_manager.DownloadStatus
import org.dalnovan.meditationmusic.player.PlayBackState

data class Track(
    var docId: String = "",
    var baseAudioURL: String = "",
    var isPremium: Boolean = false,
    var photo: String = "",
    var seriesId: Long = 0,
    var seriesName: String = "",
    var status: String = "",
    var categoryName: String = "",
    var categoryColor: String = "",
    var description: String = "",
    override var id: Long = 0L,
    var name: String = "",
    var trackSection: Int = 0,
    var trackSubCatName: String = "",
    var url: String = "",
    var updatedAt: Long = 0,

    var versionString: String = "",
    var downloadProgress: Int = 0,
    var downloadStatus: DownloadStatus = DownloadStatus.NOT_DOWNLOADED,
) : Comparable<Track>, Loggable, Parcelable, DtoItem {
    /**
     * These body properties are outside the constructor, so writeToParcel and copy() both leave
     * them out. A parcel round trip or a copy() resets them to false and None.
     */
    var isFavorite = false
    var playBackState: PlayBackState = PlayBackState.None

    /**
     * Sorts by id only, in ascending order. Two tracks with the same id compare as 0 even if their
     * other fields differ.
     */
    override fun compareTo(other: Track): Int {
        return id.compareTo(other.id)
    }

    // Only a subset of the fields takes part in equality; download and playback state are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Track

        if (isPremium != other.isPremium) return false
        if (photo != other.photo) return false
        if (seriesId != other.seriesId) return false
        if (categoryName != other.categoryName) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (trackSection != other.trackSection) return false
        if (trackSubCatName != other.trackSubCatName) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields that equals compares, so tracks that are equal always hash
        // alike.
        var result = isPremium.hashCode()
        result = 31 * result + photo.hashCode()
        // The Int is widened to Long for the addition, and toInt keeps only the low 32 bits. For
        // example, result 1 and seriesId 5000000000 give 5000000031, which truncates to 705032735.
        result = (31 * result + seriesId).toInt()
        result = 31 * result + categoryName.hashCode()
        result = (31 * result + id).toInt()
        result = 31 * result + name.hashCode()
        result = 31 * result + trackSection
        result = 31 * result + trackSubCatName.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the read order that CREATOR expects. isPremium is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(docId)
        parcel.writeString(baseAudioURL)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeString(photo)
        parcel.writeLong(seriesId)
        parcel.writeString(seriesName)
        parcel.writeString(status)
        parcel.writeString(categoryName)
        parcel.writeString(categoryColor)
        parcel.writeString(description)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(trackSection)
        parcel.writeString(trackSubCatName)
        parcel.writeString(url)
        parcel.writeLong(updatedAt)
        parcel.writeString(versionString)

        parcel.writeInt(downloadProgress)
        // The enum is stored by its name. valueOf on the reading side throws if that name is not a
        // DownloadStatus constant.
        parcel.writeString(downloadStatus.name)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Track> = object : Parcelable.Creator<Track> {
            override fun createFromParcel(parcel: Parcel): Track {
                // Arguments are passed by position in constructor order, which matches the write
                // order above. The !! throws on a null string, but writeToParcel only writes
                // non-null Kotlin Strings.
                return Track(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,

                    parcel.readInt(),
                    DownloadStatus.valueOf(parcel.readString()!!)
                )
            }

            // Returns an array of nulls of the requested size, which the Parcelable framework
            // fills in.
            override fun newArray(size: Int): Array<Track?> {
                return arrayOfNulls(size)
            }
        }
    }
}
