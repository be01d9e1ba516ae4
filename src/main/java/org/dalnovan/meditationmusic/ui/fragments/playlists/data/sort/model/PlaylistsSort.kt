/*
 * Holds a sort as an order plus the time field to sort by, and parcels it as the two enum names in
 * that order. DEFAULT is Descending by CreatedAt, and NA pairs the Na constants of both enums as a
 * placeholder.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.model

import android.os.Parcel
import android.os.Parcelable

data class PlaylistsSort(val order: SortOrder, val orderBy: SortOrderByTime) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistsSort> = Creator()

        internal val DEFAULT: PlaylistsSort = PlaylistsSort(SortOrder.Descending, SortOrderByTime.CreatedAt)
        internal val NA: PlaylistsSort = PlaylistsSort(SortOrder.Na, SortOrderByTime.Na)
    }

    class Creator : Parcelable.Creator<PlaylistsSort> {
        override fun createFromParcel(parcel: Parcel): PlaylistsSort {
            // Reads the names in the order writeToParcel wrote them; a null or unknown name
            // throws.
            return PlaylistsSort(
                SortOrder.valueOf(parcel.readString()!!),
                SortOrderByTime.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PlaylistsSort?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order.name)
        parcel.writeString(orderBy.name)
    }
}
