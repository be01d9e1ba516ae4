/*
 * Pairs a playlist entity with its media items and hand-writes their parcel form as playlist
 * fields, then item count, then each item; the creator reads them back in that same order, so both
 * sides must change together.
 */
package org.dalnovan.meditationmusic.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import org.dalnovan.meditationmusic.core.playlists.list.domain.entity.PlaylistEntity

data class MediaPlaylist(
    val playlist: PlaylistEntity,
    val items: List<MmMediaItem>
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
        out.run {
            // Written without a class name, so the reader must rebuild it directly as
            // PlaylistEntity.
            playlist.writeToParcel(this, flags)
            writeInt(items.size)
            items.forEach {
                writeParcelable(it, flags)
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaPlaylist> = object : Parcelable.Creator<MediaPlaylist> {
            override fun createFromParcel(parcel: Parcel): MediaPlaylist =
                parcel.run {
                    val playlist = parcelableCreator<PlaylistEntity>().createFromParcel(parcel)
                    val size = parcel.readInt()
                    val items = MutableList<MmMediaItem?>(size) {
                        // Uses MediaPlaylist's class loader to resolve each item's written class,
                        // once per counted entry.
                        readParcelable(MediaPlaylist::class.java.classLoader)
                    }
                    @Suppress("UNCHECKED_CAST")
                    MediaPlaylist(playlist, items as List<MmMediaItem>)
                }

            override fun newArray(size: Int): Array<MediaPlaylist?> = arrayOfNulls(size)
        }
    }
}
