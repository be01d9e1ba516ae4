/*
 * Dagger module that binds the playlist data-source interfaces to their implementations, built
 * from an injected PlaylistsDao and FirebaseFirestore.
 */
package org.dalnovan.meditationmusic.core.playlists.list.data.datasource

import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import download_manager.data.dao.PlaylistsDao

@Module
object PlaylistDataSourceModule {
    /**
     * There is no scope annotation, so each injection request builds a new instance.
     */
    @Provides
    fun providesPlaylistsLocalDataSource(dao: PlaylistsDao): PlaylistsLocalDataSource = PlaylistsLocalDataSourceImpl(dao = dao)

    @Provides
    fun providesPlaylistsRemoteDataSource(fireStore: FirebaseFirestore): PlaylistsRemoteDataSource = PlaylistsRemoteDataSourceImpl(fireStore = fireStore)
}
