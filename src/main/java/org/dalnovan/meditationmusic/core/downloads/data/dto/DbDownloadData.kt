/*
 * Holds one Room query row that joins a download record with its optional track, favorite,
 * playing-state and hero rows through @Embedded columns, and exposes them as TrackData. The single
 * download record is also offered as a list through downloadsDto.
 */
package org.dalnovan.meditationmusic.core.downloads.data.dto

import androidx.room.Embedded
import androidx.room.Ignore
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.core.common.TrackData
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto

data class DbDownloadData(
    @Embedded
    override val trackDto: DbTrackDto?,

    @Embedded
    override val favoriteDto: DbFavoriteDto?,

    @Embedded
    override val playingStateDto: DbPlayingTrackDto?,

    @Embedded
    val dbDownloadDto: DbDownloadDto,

    @Embedded
    override val heroDto: DbHeroDto?

) : TrackData, Loggable {

    @Ignore
    override val downloadsDto: ArrayList<DbDownloadDto> = arrayListOf()

    /**
     * The list starts empty, so the check always passes and the embedded download record becomes
     * its only element.
     */
    init {
        if (downloadsDto.isEmpty()) {
            downloadsDto.add(dbDownloadDto)
        }
    }

}
