/*
 * Pairs one stored listening-history row with the track records joined to it, so the pair can be
 * used wherever a TrackData is expected.
 */
package org.dalnovan.meditationmusic.core.history.data.dto

import org.dalnovan.meditationmusic.core.common.TrackData
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto

/**
 * The favorite, track, playing-state and hero records are null when nothing matches, while
 * downloads is never null and is simply empty.
 */
data class DbListeningHistoryData(
    val item: DbListeningHistoryItemDto,
    override val favoriteDto: DbFavoriteDto?,
    override val trackDto: DbTrackDto?,
    override val playingStateDto: DbPlayingTrackDto?,
    override val downloadsDto: List<DbDownloadDto>,
    override val heroDto: DbHeroDto?
) : TrackData
