/*
 * Reads and writes the downloads_v2 table, where most lookups address a row by id together with
 * its DownloadType. Updates return the number of rows changed, so a zero result means no matching
 * download. upsert and insertOrSkip pair countByIdAndType with BaseDao writes inside one
 * transaction. LiveData and Flow queries are re-run by Room whenever the tables they read change.
 */
package download_manager.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import download_manager.DownloadStatus
import download_manager.DownloadType
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadData
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto

@Dao
abstract class DownloadsDao : BaseDao<DbDownloadDto> {

    @Transaction
    @Query(
        "SELECT * FROM downloads_v2 " +
                "WHERE status != :downloadStatus AND low_battery_allowed = :lowBatteryAllowed"
    )
    /**
     * Returns rows whose status differs from the given one and whose low_battery_allowed equals
     * the flag, so each battery group needs a separate call.
     */
    abstract suspend fun findAllOtherThenStatus(
        downloadStatus: DownloadStatus,
        lowBatteryAllowed: Boolean
    ): List<DbDownloadDto>


    /**
     * Blocking twin of deleteById with the same SQL. It overloads BaseDao's delete(vararg) and,
     * like any Room query, must not run on the main thread.
     */
    @Query("DELETE FROM downloads_v2 WHERE id = :id")
    abstract fun delete(id: Long)

    @Query(
        "UPDATE downloads_v2 SET progress = :progress " +
                "WHERE id = :id AND type = :type"
    )
    /**
     * Returns the number of rows matched; 0 means there is no download with this id and type.
     */
    abstract suspend fun updateProgress(
        id: Long,
        type: DownloadType,
        progress: Int
    ): Int

    @Query(
        "UPDATE downloads_v2 SET progress = :progress, status = :status " +
                "WHERE id = :id AND type = :type"
    )
    abstract suspend fun updateProgressAndStatus(
        id: Long,
        type: DownloadType,
        progress: Int,
        status: DownloadStatus
    ): Int

    @Query(
        "UPDATE downloads_v2 SET status = :status " +
                "WHERE id = :id AND type = :type"
    )
    abstract suspend fun updateStatus(
        id: Long,
        type: DownloadType,
        status: DownloadStatus
    ): Int

    @Query(
        "UPDATE downloads_v2 SET size = :size " +
                "WHERE id = :id AND type = :type"
    )
    abstract suspend fun updateSize(
        id: Long,
        type: DownloadType,
        size: Long
    ): Int

    @Query("DELETE FROM downloads_v2 WHERE id = :id")
    abstract suspend fun deleteById(id: Long)

    @Query("SELECT COUNT(*) FROM downloads_v2")
    abstract fun count(): Long

    @Transaction
    @Query(
        "SELECT * FROM downloads_v2 " +
                "WHERE type = :downloadType AND status > :downloadStatus"
    )
    /**
     * Selects rows of the given type whose status compares greater than the argument, not every
     * other status, so the result depends on how statuses order in the column.
     */
    abstract fun allByTypeOtherThanDownloadStatusObservable(
        downloadType: DownloadType,
        downloadStatus: DownloadStatus
    ): LiveData<List<DbDownloadDto>>

    @Transaction
    @Query(
        "SELECT * FROM downloads_v2 " +
                "WHERE type = :downloadType AND status > :downloadStatus"
    )
    abstract fun allByTypeOtherThanDownloadStatus(
        downloadType: DownloadType,
        downloadStatus: DownloadStatus
    ): List<DbDownloadDto>

    @Transaction
    @Query(
        "SELECT * FROM downloads_v2 " +
                "WHERE type = :downloadType AND status = :downloadStatus ORDER BY id DESC"
    )
    abstract fun allByStatusAndTypeObservable(
        downloadStatus: DownloadStatus,
        downloadType: DownloadType
    ): LiveData<List<DbDownloadDto>>

    @Transaction
    @Query(
        "SELECT COUNT(*) FROM downloads_v2 d " +
                "WHERE d.id = :id AND d.type = :type"
    )
    abstract suspend fun countByIdAndType(id: Long, type: DownloadType): Int

    @Query(
        "SELECT COUNT(*) FROM downloads_v2 d " +
                "WHERE d.type = :type AND d.progress < 100 AND d.status != :status"
    )
    /**
     * A row counts as pending only when its progress is below 100 and its status is not the given
     * one, which defaults to DOWNLOADED. For example, progress 100 is never counted, nor is
     * progress 40 with status DOWNLOADED.
     */
    abstract suspend fun countOfPending(
        type: DownloadType,
        status: DownloadStatus = DownloadStatus.DOWNLOADED
    ): Int

    @Query(
        "SELECT status FROM downloads_v2 d " +
                "WHERE id = :downloadId AND type = :type LIMIT 1"
    )
    abstract suspend fun getStatus(downloadId: Long, type: DownloadType): DownloadStatus

    @Query("SELECT SUM(d.size) FROM downloads_v2 d WHERE d.status = :downloadStatus")
    abstract fun sizeByStatus(downloadStatus: DownloadStatus): Long

    @Query(
        "SELECT COUNT(*) FROM downloads_v2 d " +
                "WHERE d.type = :downloadType AND d.status = :status"
    )
    abstract suspend fun countByDownloadTypeAndStatus(
        downloadType: DownloadType,
        status: DownloadStatus
    ): Int

    @Query(
        "SELECT COUNT(*) FROM downloads_v2 d " +
                "WHERE d.type = :downloadType AND d.status = :status"
    )
    abstract fun countByDownloadTypeAndStatusObservable(
        downloadType: DownloadType,
        status: DownloadStatus
    ): LiveData<Int>

    @Query(value = "SELECT * FROM downloads_v2 WHERE status = :downloadStatus ORDER BY id ASC")
    abstract suspend fun findAllByStatus(
        downloadStatus: DownloadStatus
    ): List<DbDownloadDto>

    @Query("SELECT COUNT(*) FROM downloads_v2 WHERE id = :id AND type = :type AND status = :status")
    abstract suspend fun countByIdTypeAndStatus(
        id: Long,
        type: DownloadType,
        status: DownloadStatus
    ): Int


    /**
     * For each item, a row with the same id and type is updated, and otherwise the item is
     * inserted with REPLACE. The transaction makes the checks and writes for the whole array
     * commit or roll back together.
     */
    @Transaction
    open suspend fun upsert(items: Array<DbDownloadDto>) {
        items.forEach {
            if (countByIdAndType(it.id, it.type) > 0) {
                updateOrReplace(it)
            } else {
                insertOrReplace(it)
            }
        }
    }

    /**
     * Inserts only items that have no row with the same id and type, leaving existing rows
     * untouched. If an insert still hits a constraint, ABORT throws and the transaction undoes the
     * earlier inserts from this call.
     */
    @Transaction
    open suspend fun insertOrSkip(items: Array<DbDownloadDto>) {
        items.forEach {
            if (countByIdAndType(it.id, it.type) <= 0) {
                insertOrAbort(it)
            }
        }
    }

    @Transaction
    @Query(
        "select dv2.id, dv2.status, dv2.progress, t.externalStorageUri as uri, t.title, " +
                "t.albumArtUrl, t.artistName from downloads_v2 dv2 " +
                "INNER JOIN tracks t on dv2.id=t.trackId where dv2.type=:type and dv2.status!=:except"
    )
    /**
     * The inner join on trackId leaves out downloads that have no track row, exposes
     * externalStorageUri as uri, and by default hides NOT_DOWNLOADED rows. The Flow emits again
     * whenever downloads_v2 or tracks changes.
     */
    abstract fun observeAllByTypeExcept(
        type: DownloadType,
        except: DownloadStatus = DownloadStatus.NOT_DOWNLOADED,
    ): Flow<List<DbDownloadData>>

}
