/*
 * Local hero store keyed by a date string: observe streams the row for a key, or null, and upsert
 * takes any number of items.
 */
package org.dalnovan.meditationmusic.core.hero.data.datasource

import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroData
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto

interface HeroLocalDataSource {

    fun observe(dateKey: String): Flow<DbHeroData?>
    suspend fun upsert(vararg item: DbHeroDto)
    suspend fun deleteByDate(dateKey: String)

}
