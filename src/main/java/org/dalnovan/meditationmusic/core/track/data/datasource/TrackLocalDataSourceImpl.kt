/*
 * Implements local track storage by handing each call to the Room TrackDao taken from MmDatabase.
 * Writes pass their varargs straight through with the spread operator, except upsert, which checks
 * each id inside a database transaction. Reads return DAO results directly, and the series and
 * id-list observers add distinctUntilChanged so collectors skip repeated equal lists.
 */
package org.dalnovan.meditationmusic.core.track.data.datasource

import androidx.room.withTransaction
import com.mm.common.Loggable
import download_manager.data.MmDatabase
import download_manager.data.dao.TrackDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackData
import org.dalnovan.meditationmusic.core.track.data.dto.DbTrackDto
import org.dalnovan.meditationmusic.model.DbPageKeyTrackData

class TrackLocalDataSourceImpl constructor(
    private val db: MmDatabase
) : TrackLocalDataSource, Loggable {

    /**
     * The DAO is created on first use, so constructing this class does not touch the database.
     * Internal visibility lets code in the same module reach it.
     */
    internal val dao: TrackDao by lazy { db.trackDao() }

    override suspend fun delete(vararg items: DbTrackDto) {
        dao.delete(*items)
    }

    override suspend fun insert(vararg items: DbTrackDto) {
        dao.insertOrReplace(*items)
    }

    override suspend fun update(vararg items: DbTrackDto) {
        dao.updateOrReplace(*items)
    }

    override suspend fun upsert(vararg items: DbTrackDto) {
        // Existing rows are updated, missing ones inserted, all in one transaction
        db.withTransaction {
            // For example, with ids 1 and 2 where only 1 exists, 1 is updated and 2 inserted. If
            // any call throws, withTransaction rolls back the whole batch, including the earlier
            // update.
            items.forEach { item ->
                if (dao.count(item.id) > 0) {
                    dao.updateOrReplace(item)
                } else {
                    dao.insertOrAbort(item)
                }
            }
        }
    }

    override suspend fun contains(id: Long): Boolean = dao.count(id) > 0

    override suspend fun findById(id: Long): DbTrackData? = dao.findById(id)

    override suspend fun findBySeriesId(id: Long): List<DbTrackData> = dao.findBySeriesId(id)

    override suspend fun isEmpty(): Boolean = dao.isEmpty()

    override fun observeById(id: Long): Flow<DbTrackData?> = dao.observeById(id)

    override fun observeByListId(listId: String): Flow<List<DbPageKeyTrackData>> =
        dao.observeByListId(listId)

    override fun observeBySeriesId(id: Long): Flow<List<DbTrackData>> =
        dao.observeAllBySeriesId(id).distinctUntilChanged()

    override fun observeIds(vararg ids: Long): Flow<List<DbTrackData>> =
        dao.observeByIds(*ids).distinctUntilChanged()
}
