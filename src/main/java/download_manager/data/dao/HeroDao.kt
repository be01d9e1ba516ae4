/*
 * Room data access for the hero table, keyed by a scheduled date string. upsert checks how many
 * rows exist for each item's date and sends the item to updateOrReplace or insertOrReplace.
 * observe streams the row for one date, and deleteByDate removes it.
 */
package download_manager.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroData
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto

@Dao
abstract class HeroDao : BaseDao<DbHeroDto> {

    open suspend fun upsert(vararg items: DbHeroDto) {
        items.forEach { item ->
            val count = count(item.scheduledDate)
            if (count > 0) updateOrReplace(item)
            else insertOrReplace(item)
        }
    }

    @Transaction
    @Query("select * from hero where scheduled_date = :dateKey")
    abstract fun observe(dateKey: String): Flow<DbHeroData?>

    @Query("select count(*) from hero where scheduled_date = :date")
    abstract suspend fun count(date: String): Int

    @Query("delete from hero where scheduled_date = :dateKey")
    abstract suspend fun deleteByDate(dateKey: String)
}
