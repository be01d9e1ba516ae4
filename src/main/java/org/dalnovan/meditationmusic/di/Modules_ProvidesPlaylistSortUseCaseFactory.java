/*
 * Builds a PlaylistsSortUseCase from UserData. get resolves UserData from its provider on each
 * call and passes it to the Modules method through the static helper. The helper rejects a null
 * result with an exception, and nothing is cached, so scoping decides whether instances are
 * shared.
 */
package org.dalnovan.meditationmusic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.PlaylistsSortUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesPlaylistSortUseCaseFactory implements Factory<PlaylistsSortUseCase> {
  private final Modules module;

  private final Provider<UserData> userDataProvider;

  public Modules_ProvidesPlaylistSortUseCaseFactory(Modules module,
      Provider<UserData> userDataProvider) {
    this.module = module;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public PlaylistsSortUseCase get() {
    return providesPlaylistSortUseCase(module, userDataProvider.get());
  }

  public static Modules_ProvidesPlaylistSortUseCaseFactory create(Modules module,
      Provider<UserData> userDataProvider) {
    return new Modules_ProvidesPlaylistSortUseCaseFactory(module, userDataProvider);
  }

  // Can be called directly with UserData that is already resolved.
  public static PlaylistsSortUseCase providesPlaylistSortUseCase(Modules instance,
      UserData userData) {
    return Preconditions.checkNotNullFromProvides(instance.providesPlaylistSortUseCase(userData));
  }
}
