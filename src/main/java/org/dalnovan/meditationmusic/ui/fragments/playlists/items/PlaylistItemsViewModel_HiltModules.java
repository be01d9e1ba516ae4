/*
 * Registers PlaylistItemsViewModel for Hilt's view-model lookup. KeyModule contributes the fully
 * qualified class name to a string set, and BindsModule binds the view model into a ViewModel map
 * under that same key.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlaylistItemsViewModel_HiltModules {
  private PlaylistItemsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.dalnovan.meditationmusic.ui.fragments.playlists.items.PlaylistItemsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey value must match the string returned by provide(), or the registered key
     * would have no binding.
     */
    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.fragments.playlists.items.PlaylistItemsViewModel")
    public abstract ViewModel binds(PlaylistItemsViewModel vm);
  }
}
