/*
 * Builds AddItemToPlaylistUiManager objects for the Dagger graph by holding a Context provider and
 * passing its result to the manager's constructor.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items.add;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddItemToPlaylistUiManager_Factory implements Factory<AddItemToPlaylistUiManager> {
  private final Provider<Context> contextProvider;

  public AddItemToPlaylistUiManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AddItemToPlaylistUiManager get() {
    // A Context is pulled from the provider at call time and a new manager is constructed on every
    // call.
    return newInstance(contextProvider.get());
  }

  public static AddItemToPlaylistUiManager_Factory create(Provider<Context> contextProvider) {
    return new AddItemToPlaylistUiManager_Factory(contextProvider);
  }

  public static AddItemToPlaylistUiManager newInstance(Context context) {
    return new AddItemToPlaylistUiManager(context);
  }
}
