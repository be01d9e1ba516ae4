/*
 * Supplies AddItemToPlaylistViewModelManagerProvider instances by wrapping a provider of
 * AddItemToPlaylistUseCaseProvider. get() resolves that dependency when called and hands it to
 * newInstance, which invokes the constructor, while create is the static way to build the factory
 * itself.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items.add;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.ui.fragments.playlists.data.items.add.AddItemToPlaylistUseCaseProvider;

public final class AddItemToPlaylistViewModelManagerProvider_Factory implements Factory<AddItemToPlaylistViewModelManagerProvider> {
  /**
   * Kept as a provider rather than a resolved object, so the use-case dependency is fetched once
   * per get() call.
   */
  private final Provider<AddItemToPlaylistUseCaseProvider> addItemToPlaylistUseCaseProvider;

  public AddItemToPlaylistViewModelManagerProvider_Factory(
      Provider<AddItemToPlaylistUseCaseProvider> addItemToPlaylistUseCaseProvider) {
    this.addItemToPlaylistUseCaseProvider = addItemToPlaylistUseCaseProvider;
  }

  @Override
  public AddItemToPlaylistViewModelManagerProvider get() {
    return newInstance(addItemToPlaylistUseCaseProvider.get());
  }

  public static AddItemToPlaylistViewModelManagerProvider_Factory create(
      Provider<AddItemToPlaylistUseCaseProvider> addItemToPlaylistUseCaseProvider) {
    return new AddItemToPlaylistViewModelManagerProvider_Factory(addItemToPlaylistUseCaseProvider);
  }

  /**
   * Static construction path that needs no factory instance when the dependency is already at
   * hand.
   */
  public static AddItemToPlaylistViewModelManagerProvider newInstance(
      AddItemToPlaylistUseCaseProvider addItemToPlaylistUseCaseProvider) {
    return new AddItemToPlaylistViewModelManagerProvider(addItemToPlaylistUseCaseProvider);
  }
}
