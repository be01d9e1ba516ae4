/*
 * Room store for the track now playing. setPlayingTrack maps a media item to its id and series id,
 * and setPlayingTrackInfo clears the table and then inserts at most one row, all inside one
 * transaction. Observers read the id as a Flow, or the rows not marked removed as LiveData.
 */
package download_manager.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import org.dalnovan.meditationmusic.core.playback.data.dto.DbPlayingTrackDto
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.player.PlayBackState

@Dao
interface PlayingTrackDao: BaseDao<DbPlayingTrackDto> {
    @Query("select id from ${DbPlayingTrackDto.TABLE_NAME} order by ${DbPlayingTrackDto.COLUMN_PLAYBACK_STATE} asc")
    fun observePlayingTrackId(): Flow<Long?>

    @Query("select * from ${DbPlayingTrackDto.TABLE_NAME} where is_removed=0")
    fun observePlayingTrack(): LiveData<List<DbPlayingTrackDto>>

    @Query("delete from ${DbPlayingTrackDto.TABLE_NAME}")
    suspend fun clear()

    suspend fun setPlayingTrack(mediaItem: MmMediaItem?, playBackState: PlayBackState?) =
        setPlayingTrackInfo(mediaItem?.id,mediaItem?.seriesId, playBackState)

    @Transaction
    suspend fun setPlayingTrackInfo(id: Long?, seriesId: Long?, playBackState: PlayBackState?){
        clear()
        // A null id or seriesId leaves the table empty, so passing a null media item just clears
        // the playing track.
        if(id != null && seriesId != null) {
            val trackDto = DbPlayingTrackDto(id, seriesId, playBackState)
            insertOrReplace(trackDto)
        }
    }

}
