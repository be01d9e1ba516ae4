/*
 * Pairs a paging key with the track-related records that TrackData requires, so one value carries
 * both its page position and its track state.
 */
package org.dalnovan.meditationmusic.model

import org.dalnovan.meditationmusic.core.common.TrackData
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto
import org.dalnovan.meditationmusic.paging.PageKey

data class DbPageKeyTrackData(
    val pageKey: PageKey,
    override val trackDto: DbTrackDto?,
    override val favoriteDto: DbFavoriteDto?,
    override val playingStateDto: DbPlayingTrackDto?,
    override val downloadsDto: List<DbDownloadDto>,
    override val heroDto: DbHeroDto?,
) : TrackData
