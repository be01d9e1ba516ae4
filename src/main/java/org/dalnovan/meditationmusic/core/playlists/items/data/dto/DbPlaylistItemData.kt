/*
 * Room query result pairing a playlist item row with its track, favorite, playing-state and hero
 * columns; Room sets each embedded part to null when all its columns are null. Implementing
 * TrackData lets shared track code consume it.
 */
package org.dalnovan.meditationmusic.core.playlists.items.data.dto

import androidx.room.Embedded
import androidx.room.Relation
import org.dalnovan.meditationmusic.core.common.TrackData
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto
import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto

data class DbPlaylistItemData(
    @Embedded val item: DbPlaylistItemDto,
    @Embedded override val trackDto: DbTrackDto?,
    @Embedded override val favoriteDto: DbFavoriteDto?,
    @Embedded override val playingStateDto: DbPlayingTrackDto?,
    @Relation(parentColumn = "trackId", entityColumn = "trackId")
    override val downloadsDto: List<DbDownloadDto>,
    @Embedded override val heroDto: DbHeroDto?,
) : TrackData
