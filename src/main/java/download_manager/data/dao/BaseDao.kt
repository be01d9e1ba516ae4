/*
 * Shared Room write operations for any entity type T. REPLACE inserts delete a conflicting row and
 * insert the new one, ABORT inserts throw on a constraint conflict, single inserts return the new
 * rowid, and updates and deletes match rows by primary key.
 */
package download_manager.data.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(item: T): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertOrAbort(item: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(vararg items: T)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertOrAbort(items: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(items: List<T>)

    @Update
    suspend fun updateOrReplace(item: T)

    @Update
    suspend fun updateOrReplace(vararg items: T)

    @Delete
    fun delete(vararg item: T)
}
