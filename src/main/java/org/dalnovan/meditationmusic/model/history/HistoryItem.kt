/*
 * Holds one played-track history entry as a MediaItem that can travel in a Parcel and be diffed in
 * a RecyclerView list. The constructor parameters carry the stored data, and init derives the
 * favorite flag and download status from the two nullable trailing fields. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package org.dalnovan.meditationmusic.model.history

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import download_manager.DownloadStatus

import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.player.PlayBackState

data class HistoryItem(
	override val id: Long,
	override val name: String,
	override val seriesId: Long,
	override val isPremium: Boolean,
	override var description: String,
	override val photo: String,
	override val url: String,
	var extent: Long,
	val categoryColor: String,
	var categoryName: String = "",
	var seriesName: String = "",
	var lastPlayedTimestamp: Long,
	val favoriteTrackId: Long? = null,
	val statusOfDownload: DownloadStatus? = null
) : Parcelable, MediaItem {

	override var isFavorite: Boolean = false
	override var downloadStatus = DownloadStatus.NOT_DOWNLOADED
	override var playBackState: PlayBackState = PlayBackState.None

	/**
	 * isFavorite is true exactly when favoriteTrackId is non-null; a null statusOfDownload leaves
	 * downloadStatus at NOT_DOWNLOADED.
	 */
	init {
		isFavorite = favoriteTrackId != null
		statusOfDownload?.let { downloadStatus = it }
	}

	/**
	 * Reads fields in the same order writeToParcel writes them. Each nullable value is preceded by
	 * an int flag: 0 means null and no value follows. playBackState is not parcelled, so it comes
	 * back as None.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readLong(),
		parcel.readString()!!,
		parcel.readLong(),
		parcel.readInt() != 0,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readLong(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readLong(),
		if (parcel.readInt() != 0) parcel.readLong() else null,
		if (parcel.readInt() != 0) {
			// Throws if the stored name matches no DownloadStatus constant.
			DownloadStatus.valueOf(parcel.readString()!!)
		} else {
			null
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(id)
		parcel.writeString(name)
		parcel.writeLong(seriesId)
		parcel.writeInt(if (isPremium) 1 else 0)
		parcel.writeString(description)
		parcel.writeString(photo)
		parcel.writeString(url)
		parcel.writeLong(extent)
		parcel.writeString(categoryColor)
		parcel.writeString(categoryName)
		parcel.writeString(seriesName)
		parcel.writeLong(lastPlayedTimestamp)
		// Writes a 0/1 presence flag so the reader knows whether a long follows.
		if (favoriteTrackId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(favoriteTrackId)
		}
		if (statusOfDownload == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeString(statusOfDownload.name)
		}
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<HistoryItem> {
			override fun createFromParcel(parcel: Parcel) = HistoryItem(parcel)
			override fun newArray(size: Int) = arrayOfNulls<HistoryItem>(size)
		}

		internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HistoryItem>() {
			override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean =
					oldItem.id == newItem.id

			override fun areContentsTheSame(
				oldItem: HistoryItem,
				newItem: HistoryItem
			): Boolean {
				// Data-class equality compares only constructor properties, so a change in
				// playBackState, isFavorite or downloadStatus alone does not count as changed
				// content.
				return oldItem == newItem
			}
		}
	}
}
