/*
 * Declares the database records that together describe one track. Each single record may be
 * absent, while downloads come as a list.
 */
package org.dalnovan.meditationmusic.core.common

import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto

interface TrackData {

    /**
     * Null when the track row itself is missing.
     */
    val trackDto: DbTrackDto?
    val heroDto: DbHeroDto?
    val favoriteDto: DbFavoriteDto?
    val playingStateDto: DbPlayingTrackDto?
    val downloadsDto: List<DbDownloadDto>

}
