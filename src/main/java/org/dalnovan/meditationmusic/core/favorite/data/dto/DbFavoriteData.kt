/*
 * Bundles one stored favorite with its related track, playback state, downloads and hero records
 * into a single TrackData value.
 */
package org.dalnovan.meditationmusic.core.favorite.data.dto

import org.dalnovan.meditationmusic.core.common.TrackData
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto

/**
 * Only favoriteDto must be present; the other related records may be null, and downloadsDto may be
 * an empty list.
 */
data class DbFavoriteData(
    override val favoriteDto: DbFavoriteDto,
    override val trackDto: DbTrackDto?,
    override val playingStateDto: DbPlayingTrackDto?,
    override val downloadsDto: List<DbDownloadDto>,
    override val heroDto: DbHeroDto?,
) : TrackData
