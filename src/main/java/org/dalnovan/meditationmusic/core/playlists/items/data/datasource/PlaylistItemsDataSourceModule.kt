/*
 * Gives Dagger the two playlist-item data sources: the local one wraps the DAO and the remote one
 * wraps Firestore. Neither provider is scoped, so each injection gets a new instance.
 */
package org.dalnovan.meditationmusic.core.playlists.items.data.datasource

import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import download_manager.data.dao.PlaylistItemsDao

@Module
object PlaylistItemsDataSourceModule {

    @Provides
    fun providesLocalDataSource(dao: PlaylistItemsDao): PlaylistItemsLocalDataSource {
        return PlaylistItemsLocalDataSourceImpl(dao)
    }

    @Provides
    fun providesRemoteDataSource(fireStore: FirebaseFirestore): PlaylistItemsRemoteDataSource {
        return PlaylistItemsRemoteDataSourceImpl(fireStore)
    }
}
