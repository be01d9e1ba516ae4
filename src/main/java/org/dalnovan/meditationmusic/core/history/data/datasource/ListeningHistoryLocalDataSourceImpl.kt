/*
 * Local history store that forwards each call to the database's history DAO, renaming only where
 * the interface and the DAO differ. The DAO is fetched on first use and then reused.
 */
package org.dalnovan.meditationmusic.core.history.data.datasource

import download_manager.data.MmDatabase
import download_manager.data.dao.HistoryDao

import kotlinx.coroutines.flow.Flow

import org.dalnovan.meditationmusic.core.history.data.dto.DbListeningHistoryData
import org.dalnovan.meditationmusic.core.history.data.dto.DbListeningHistoryItemDto

class ListeningHistoryLocalDataSourceImpl(
    private val db: MmDatabase,
) : ListeningHistoryLocalDataSource {
    /**
     * Lazy, so the DAO is taken from the database once, when a method first runs; Kotlin's default
     * lazy is synchronized, so concurrent first calls still get one instance.
     */
    private val dao: HistoryDao by lazy {
        db.historyDao()
    }

    override fun observe(userId: String): Flow<List<DbListeningHistoryData>> = dao.observe(userId = userId)

    override suspend fun find(userId: String, trackId: Long): DbListeningHistoryItemDto? = dao.find(userId = userId, trackId = trackId)

    override suspend fun contains(userId: String, trackId: Long): Boolean = dao.isItemInDb(userId = userId, id = trackId)

    override suspend fun upsert(vararg items: DbListeningHistoryItemDto) {
        dao.upsert(*items)
    }

    override suspend fun update(vararg items: DbListeningHistoryItemDto) {
        dao.updateOrReplace(*items)
    }

    override suspend fun updateIsActive(userId: String, trackId: Long, isActive: Boolean) {
        dao.updateIsActive(userId = userId, trackId = trackId, isActive = isActive)
    }

    override suspend fun insert(vararg items: DbListeningHistoryItemDto) {
        dao.insertOrReplace(*items)
    }

    override suspend fun delete(vararg items: DbListeningHistoryItemDto) {
        dao.delete(*items)
    }

    override suspend fun countOfActive(userId: String): Long = dao.countOfAllActive(userId = userId)

    /**
     * Active is derived from a count: any matching active row, such as a count of 1, gives true,
     * and a count of 0 gives false.
     */
    override suspend fun isActive(userId: String, trackId: Long): Boolean = dao.countOfActive(userId = userId, trackId = trackId) > 0L
}
