/*
 * Holds one breathe entry whose fields map to Firestore names through PropertyName, plus mutable
 * exercise and rules lists. It is Parcelable by hand: writeToParcel and the Parcel constructor
 * must handle fields in the same order. Each collection is written as a count followed by its
 * elements.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe.data

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.PropertyName
import org.dalnovan.meditationmusic.paging.PagedItem

data class BreatheDto(
    @PropertyName("name")
    val name: String,
    @PropertyName("description")
    val description: String,
    @PropertyName("duration")
    val duration: Long,
    @PropertyName("imageUrl")
    val imageUrl: String,
    @PropertyName("recommended")
    val recommended: List<String>,
    @PropertyName("tracks")
    val tracks: List<Long>,
    @PropertyName("videoUrl")
    val videoUrl: Map<String, String>,

    var exercise: List<Exercise> = emptyList(),
    var rules: List<Rule> = emptyList(),
    override val id: Long
) : Parcelable, PagedItem {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        mutableListOf<Long>().apply {
            // This count was written first by writeToParcel, and a count of zero yields an empty
            // list.
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readLong())
            }
        },
        mutableMapOf<String, String>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // Each key is read before its value, matching the write order; !! throws if a null
                // string was stored.
                put(parcel.readString()!!, parcel.readString()!!)
            }
        },
        mutableListOf<Exercise>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // Exercise's creator must read back exactly what Exercise.writeToParcel wrote, or
                // every later field is read from the wrong bytes.
                add(Exercise.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<Rule>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(Rule.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeLong(duration)
        parcel.writeString(imageUrl)
        // Read back by createStringArrayList, which carries its own length.
        parcel.writeStringList(recommended)
        parcel.writeInt(tracks.size)
        tracks.forEach { parcel.writeLong(it) }
        parcel.writeInt(videoUrl.size)
        videoUrl.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeInt(exercise.size)
        exercise.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(rules.size)
        rules.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The id goes last and is the last value the constructor reads.
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable reading
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<BreatheDto> {
        override fun createFromParcel(parcel: Parcel): BreatheDto {
            return BreatheDto(parcel)
        }

        override fun newArray(size: Int): Array<BreatheDto?> {
            return arrayOfNulls(size)
        }
    }
}
