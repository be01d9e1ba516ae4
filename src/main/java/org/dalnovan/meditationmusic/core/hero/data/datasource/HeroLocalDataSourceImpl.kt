/*
 * Implements HeroLocalDataSource by passing every call straight to HeroDao, adding no caching,
 * mapping or threading of its own.
 */
package org.dalnovan.meditationmusic.core.hero.data.datasource

import download_manager.data.dao.HeroDao
import kotlinx.coroutines.flow.Flow
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroData
import org.dalnovan.meditationmusic.core.hero.data.dto.DbHeroDto

class HeroLocalDataSourceImpl(private val dao: HeroDao) : HeroLocalDataSource {
    override fun observe(dateKey: String): Flow<DbHeroData?> {
        return dao.observe(dateKey)
    }

    override suspend fun upsert(vararg item: DbHeroDto) {
        // Spread passes the vararg array on as separate arguments.
        dao.upsert(*item)
    }

    override suspend fun deleteByDate(dateKey: String) {
        dao.deleteByDate(dateKey)
    }


}
