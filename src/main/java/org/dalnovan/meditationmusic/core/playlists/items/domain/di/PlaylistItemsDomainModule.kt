package org.dalnovan.meditationmusic.core.playlists.items.domain.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.dalnovan.meditationmusic.core.playlists.items.data.datasource.PlaylistItemsLocalDataSource
import org.dalnovan.meditationmusic.core.playlists.items.data.datasource.PlaylistItemsRemoteDataSource
import org.dalnovan.meditationmusic.core.playlists.items.domain.repository.PlaylistItemsRepository
import org.dalnovan.meditationmusic.core.playlists.items.domain.repository.PlaylistItemsRepositoryImpl
import org.dalnovan.meditationmusic.core.playlists.items.domain.usecase.ReorderPlaylistItemsUseCase
import org.dalnovan.meditationmusic.core.playlists.items.domain.usecase.ReorderPlaylistItemsUseCaseImpl
import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository

/**
 * Dagger module that provides dependencies for managing playlist items.
 *
 * This module defines and provides instances of [PlaylistItemsRepository] and
 * [ReorderPlaylistItemsUseCase] to be used across the app.
 */
@Module
object PlaylistItemsDomainModule {

    /**
     * Provides a singleton instance of [PlaylistItemsRepository].
     *
     * @param localDataSource Handles local operations for playlist items.
     * @param remoteDataSource Handles remote operations for playlist items.
     * @param tracksRepository Provides access to track data.
     * @return A singleton implementation of [PlaylistItemsRepository].
     */
    @Provides
    @Singleton
    fun provides(
            localDataSource: PlaylistItemsLocalDataSource,
            remoteDataSource: PlaylistItemsRemoteDataSource,
            tracksRepository: TracksRepository
    ): PlaylistItemsRepository =
            PlaylistItemsRepositoryImpl(remoteDataSource, localDataSource, tracksRepository)

    /**
     * Provides an implementation of [ReorderPlaylistItemsUseCase] for reordering items in a
     * playlist.
     *
     * @param playlistsRepository The repository managing playlist-level data.
     * @param playlistItemsRepository The repository managing playlist item-level data.
     * @return A concrete implementation of [ReorderPlaylistItemsUseCase].
     */
    @Provides
    fun providesReorderPlaylistItemsUseCase(
            playlistsRepository: PlaylistsRepository,
            playlistItemsRepository: PlaylistItemsRepository
    ): ReorderPlaylistItemsUseCase =
            ReorderPlaylistItemsUseCaseImpl(playlistsRepository, playlistItemsRepository)
}
