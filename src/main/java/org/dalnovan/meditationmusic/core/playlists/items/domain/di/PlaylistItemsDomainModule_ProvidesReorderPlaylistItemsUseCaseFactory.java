/*
 * Supplies ReorderPlaylistItemsUseCase for Dagger from a playlists repository and a playlist items
 * repository. get() resolves both providers and passes them to the static
 * providesReorderPlaylistItemsUseCase(). That method delegates to the PlaylistItemsDomainModule
 * singleton and refuses a null result, while create() is the static entry point that wires the two
 * providers in.
 */
package org.dalnovan.meditationmusic.core.playlists.items.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.core.playlists.items.domain.repository.PlaylistItemsRepository;
import org.dalnovan.meditationmusic.core.playlists.items.domain.usecase.ReorderPlaylistItemsUseCase;
import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository;

public final class PlaylistItemsDomainModule_ProvidesReorderPlaylistItemsUseCaseFactory implements Factory<ReorderPlaylistItemsUseCase> {
  private final Provider<PlaylistsRepository> playlistsRepositoryProvider;

  private final Provider<PlaylistItemsRepository> playlistItemsRepositoryProvider;

  public PlaylistItemsDomainModule_ProvidesReorderPlaylistItemsUseCaseFactory(
      Provider<PlaylistsRepository> playlistsRepositoryProvider,
      Provider<PlaylistItemsRepository> playlistItemsRepositoryProvider) {
    this.playlistsRepositoryProvider = playlistsRepositoryProvider;
    this.playlistItemsRepositoryProvider = playlistItemsRepositoryProvider;
  }

  @Override
  public ReorderPlaylistItemsUseCase get() {
    // Providers are read in the order playlists, then playlist items, which must stay aligned with
    // the parameter order of the static method below.
    return providesReorderPlaylistItemsUseCase(playlistsRepositoryProvider.get(), playlistItemsRepositoryProvider.get());
  }

  public static PlaylistItemsDomainModule_ProvidesReorderPlaylistItemsUseCaseFactory create(
      Provider<PlaylistsRepository> playlistsRepositoryProvider,
      Provider<PlaylistItemsRepository> playlistItemsRepositoryProvider) {
    return new PlaylistItemsDomainModule_ProvidesReorderPlaylistItemsUseCaseFactory(playlistsRepositoryProvider, playlistItemsRepositoryProvider);
  }

  public static ReorderPlaylistItemsUseCase providesReorderPlaylistItemsUseCase(
      PlaylistsRepository playlistsRepository,
      PlaylistItemsRepository playlistItemsRepository) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the use case's callers.
    return Preconditions.checkNotNullFromProvides(PlaylistItemsDomainModule.INSTANCE.providesReorderPlaylistItemsUseCase(playlistsRepository, playlistItemsRepository));
  }
}
