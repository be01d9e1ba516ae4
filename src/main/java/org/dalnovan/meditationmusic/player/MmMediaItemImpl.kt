/*
 * Turns a track entity into the player's media item, a mutable data class that can pass through
 * Android parcels and kotlinx serialization.
 */
package org.dalnovan.meditationmusic.player

import android.os.Parcel
import android.os.Parcelable
import download_manager.DownloadStatus
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.model.MmMediaItem

/**
 * Parcelize and Serializable generate their code from the constructor fields. The four var fields
 * count in data-class equals and hashCode, so changing one in place changes how the item compares
 * and hashes.
 */
@Parcelize
@Serializable
data class MmMediaItemImpl(
    override val id : Long,
    override val name : String,
    override var downloadStatus: DownloadStatus,
    override val seriesId : Long,
    override val isPremium : Boolean,
    override var isFavorite : Boolean,
    override var description : String,
    override var playBackState: PlayBackState,
    override val videoUrl: String,
    override val audioUrl : String,
    override val videoThumbUrl : String,
    override val photoUrl : String,
    override val isHero: Boolean,
) : MmMediaItem, Parcelable {

    /**
     * A null track gives -1 for id and seriesId, isPremium true rather than false, and
     * NOT_DOWNLOADED with PlayBackState.None. Each URL field takes its own track field, such as
     * videoSquareUrl for videoUrl.
     */
    companion object {
        // A missing track yields placeholder values instead of null.
        fun of(item : TrackEntity?) = MmMediaItemImpl(
            id = item?.id ?: -1,
            name = item?.name?: "",
            downloadStatus = item?.downloadStatus?: DownloadStatus.NOT_DOWNLOADED,
            seriesId = item?.seriesId?: -1,
            isPremium = item?.isPremium?:true,
            isFavorite = item?.isFavorite?:false,
            description = item?.description?: "",
            playBackState = item?.playBackState?: PlayBackState.None,
            videoUrl = item?.videoSquareUrl?: "",
            audioUrl = item?.url?: "",
            videoThumbUrl = item?.videoFirstFrameSquareUrl?: "",
            photoUrl = item?.photo?:"",
            isHero = item?.isHero?:false
        )
    }
}
