/*
 * Wires the playlists repository for Dagger. Whenever PlaylistsRepository is injected, it builds a
 * PlaylistsRepositoryImpl from the user data and the remote and local playlist sources.
 */
package org.dalnovan.meditationmusic.core.playlists.list.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.core.playlists.list.data.datasource.PlaylistsLocalDataSource
import org.dalnovan.meditationmusic.core.playlists.list.data.datasource.PlaylistsRemoteDataSource
import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository
import org.dalnovan.meditationmusic.core.playlists.list.domain.repository.PlaylistsRepositoryImpl

@Module
object PlaylistsModule {

    @Singleton
    @Provides
    fun providesPlaylistsRepository(
        userData: UserData,
        remoteDataSource: PlaylistsRemoteDataSource,
        localDataSource: PlaylistsLocalDataSource
    ): PlaylistsRepository =
        PlaylistsRepositoryImpl(
            userData = userData,
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource
        )
}
