/*
 * Adapts the PlaylistItemListUseCaseFactory interface onto PlaylistItemListUseCaseImpl_Factory, so
 * callers pass a playlist id and a coroutine scope at runtime while the repository comes from
 * injection.
 */
package org.dalnovan.meditationmusic.core.playlists.items.domain.usecase;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PlaylistItemListUseCaseFactory_Impl implements PlaylistItemListUseCaseFactory {
  private final PlaylistItemListUseCaseImpl_Factory delegateFactory;

  PlaylistItemListUseCaseFactory_Impl(PlaylistItemListUseCaseImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlaylistItemListUseCaseImpl create(String playlistId, CoroutineScope scope) {
    // The interface takes the id first but the delegate expects the scope first, so the arguments
    // are swapped here.
    return delegateFactory.get(scope, playlistId);
  }

  public static Provider<PlaylistItemListUseCaseFactory> create(
      PlaylistItemListUseCaseImpl_Factory delegateFactory) {
    return InstanceFactory.create(new PlaylistItemListUseCaseFactory_Impl(delegateFactory));
  }
}
