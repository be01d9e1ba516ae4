/*
 * Builds PlaylistItemListUseCaseImpl objects from a caller-supplied coroutine scope and playlist
 * id, plus a repository taken from an injected provider.
 */
package org.dalnovan.meditationmusic.core.playlists.items.domain.usecase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.dalnovan.meditationmusic.core.playlists.items.domain.repository.PlaylistItemsRepository;

public final class PlaylistItemListUseCaseImpl_Factory {
  private final Provider<PlaylistItemsRepository> repositoryProvider;

  public PlaylistItemListUseCaseImpl_Factory(
      Provider<PlaylistItemsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public PlaylistItemListUseCaseImpl get(CoroutineScope coroutineScope,
      String playlistId) {
    // The repository provider is read on every call, so each new use case gets whatever that
    // provider returns at that moment, while the scope and id belong to this instance alone.
    return newInstance(coroutineScope, playlistId, repositoryProvider.get());
  }

  public static PlaylistItemListUseCaseImpl_Factory create(
      Provider<PlaylistItemsRepository> repositoryProvider) {
    return new PlaylistItemListUseCaseImpl_Factory(repositoryProvider);
  }

  public static PlaylistItemListUseCaseImpl newInstance(CoroutineScope coroutineScope,
      String playlistId, PlaylistItemsRepository repository) {
    return new PlaylistItemListUseCaseImpl(coroutineScope, playlistId, repository);
  }
}
