/*
 * Dagger module wiring hero data sources, the local one over HeroDao and the remote one over
 * FirebaseFirestore; unscoped, so each injection builds a new instance.
 */
package org.dalnovan.meditationmusic.core.hero.data.datasource

import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import download_manager.data.dao.HeroDao

@Module
object HeroDataSourceModule {

    @Provides
    fun providesLocalDataSource(dao: HeroDao): HeroLocalDataSource = HeroLocalDataSourceImpl(dao)

    @Provides
    fun providesRemoteDataSource(fireStore: FirebaseFirestore): HeroRemoteDataSource = HeroRemoteDataSourceImpl(fireStore)

}
