/*
 * Bundles a track's local record with its favorite, playback state, hero and download records as
 * one TrackData.
 */
package org.dalnovan.meditationmusic.core.track.data.dto

import org.dalnovan.meditationmusic.core.common.TrackData
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto

/**
 * Every part but downloadsDto may be null; downloads are a non-null list, so having none is an
 * empty list.
 */
data class DbTrackData(
    override val trackDto: DbTrackDto?,
    override val favoriteDto: DbFavoriteDto?,
    override val playingStateDto: DbPlayingTrackDto?,
    override val downloadsDto: List<DbDownloadDto>,
    override val heroDto: DbHeroDto?
) : TrackData
