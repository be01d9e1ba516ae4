/*
 * Row models for a breathe detail card, grouped under one sealed interface so that a when over the
 * subtype can be exhaustive. Exercise and Rule also implement Parcelable and rebuild themselves
 * from a Parcel.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe.data

import android.os.Parcel
import android.os.Parcelable
import org.dalnovan.meditationmusic.model.Track

/**
 * One row inside a breathe detail card; BreatheAdapter picks the row layout by the subtype.
 */
sealed interface DetailItem

data class Description(val duration: String, val description: String) : DetailItem

data class Recommended(val name: String) : DetailItem

data class RecommendedTrack(val track: Track) : DetailItem

/**
 * Parcelled inside BreatheDto, so it reads back exactly what writeToParcel writes.
 */
data class Exercise(val name: String, val duration: String) : DetailItem, Parcelable {

    /**
     * Reads the strings in the order writeToParcel writes them, name then duration; swapping
     * either side would mix the two fields. A null string read back fails the !! with a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(duration)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Exercise> {
        override fun createFromParcel(parcel: Parcel): Exercise = Exercise(parcel)

        override fun newArray(size: Int): Array<Exercise?> = arrayOfNulls(size)
    }
}

data class Rule(val name: String) : DetailItem, Parcelable {

    /**
     * The parcel holds only name; a null read fails the !!.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Rule> {
        override fun createFromParcel(parcel: Parcel): Rule = Rule(parcel)

        override fun newArray(size: Int): Array<Rule?> = arrayOfNulls(size)
    }
}
