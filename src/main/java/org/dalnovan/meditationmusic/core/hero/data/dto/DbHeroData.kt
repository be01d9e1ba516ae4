/*
 * Groups a stored hero entry with its related favorite, track, playback and download records so
 * they can be used as one TrackData.
 */
package org.dalnovan.meditationmusic.core.hero.data.dto

import org.dalnovan.meditationmusic.core.common.TrackData
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto

data class DbHeroData(
    override val heroDto: DbHeroDto,
    override val favoriteDto: DbFavoriteDto?,
    override val trackDto: DbTrackDto?,
    override val playingStateDto: DbPlayingTrackDto?,
    override val downloadsDto: List<DbDownloadDto>,
) : TrackData
