/*
 * Supplies the Dagger bindings for the favorites data sources: the local one is built over
 * MmDatabase, and the remote one over UserData and FirebaseFirestore.
 */
package org.dalnovan.meditationmusic.core.favorite.data.datasource

import com.google.firebase.firestore.FirebaseFirestore

import dagger.Module
import dagger.Provides

import download_manager.data.MmDatabase

import org.dalnovan.meditationmusic.common.UserData

@Module
object FavoritesDataSourceModule {
    /**
     * Neither provider has a scope, so Dagger builds a new instance for each injection.
     */
    @Provides
    fun providesLocalDataSource(db: MmDatabase): FavoriteLocalDataSource =
        FavoriteLocalDataSourceImpl(db)


    @Provides
    fun providesRemoteDataSource(
        userData: UserData,
        fireStore: FirebaseFirestore,
    ): FavoriteRemoteDataSource =
        FavoriteRemoteDataSourceImpl(userData, fireStore)
}
