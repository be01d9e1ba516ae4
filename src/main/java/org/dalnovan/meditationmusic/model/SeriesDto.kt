/*
 * Carries one series record between Android components by flattening every property into a Parcel
 * and rebuilding it through the nested Creator, which the companion exposes as CREATOR.
 * writeToParcel and createFromParcel must agree on the order and type of every field, so adding or
 * moving a property means changing both in step. The id override is what ties the record to
 * DtoItem.
 */
package org.dalnovan.meditationmusic.model

import android.os.Parcel
import android.os.Parcelable

import com.mm.common.domain.DtoItem

data class SeriesDto(
    override val id: Long,
    val title: String,
    val subTitle: String,
    val description: String,
    val photo: String,
    val header: String,
    val category: String,
    val categoryColor: String,
    val categoryDisplayName: String,
    val subCategory: String,
    val subCategoryColor: String,
    val status: String,
    val isDirectPlayback: Boolean,
    val isFeatured: Boolean,
    val isPremium: Boolean,
    val isSingle: Boolean,
    val isNew: Boolean,
    val isHiddenInLib: Boolean,
    val directPlaybackTrackId: Int,
    val featuredSequence: Int,
    val sequence: Int,
    var updatedAt: Long,
    val sections: MutableList<String> = ArrayList(),
    val tags: MutableList<String> = ArrayList(),
) : Parcelable, DtoItem {

    /**
     * Writes the fields in constructor-parameter order, so Creator can hand each read straight to
     * the matching positional argument.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(description)
        parcel.writeString(photo)
        parcel.writeString(header)
        parcel.writeString(category)
        parcel.writeString(categoryColor)
        parcel.writeString(categoryDisplayName)
        parcel.writeString(subCategory)
        parcel.writeString(subCategoryColor)
        parcel.writeString(status)
        // Booleans travel as ints; isPremium true writes 1, and the reader's readInt() != 0 turns
        // it back into true, so any nonzero value decodes as true.
        parcel.writeInt(if (isDirectPlayback) 1 else 0)
        parcel.writeInt(if (isFeatured) 1 else 0)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (isSingle) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isHiddenInLib) 1 else 0)
        parcel.writeInt(directPlaybackTrackId)
        parcel.writeInt(featuredSequence)
        parcel.writeInt(sequence)
        parcel.writeLong(updatedAt)
        // The two lists go last; createStringArrayList on the read side builds new ArrayLists from
        // them.
        parcel.writeStringList(sections)
        parcel.writeStringList(tags)
    }

    /**
     * Zero means the contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Reads fields in the same order writeToParcel writes them
    class Creator : Parcelable.Creator<SeriesDto> {
        override fun createFromParcel(parcel: Parcel): SeriesDto {
            // Each !! requires the string or list read at that position to be non-null; a null
            // there throws NullPointerException.
            return SeriesDto(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        /**
         * Hands the framework an array of the requested size with every slot null, for it to fill.
         */
        override fun newArray(size: Int): Array<SeriesDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesDto> = Creator()
    }
}
