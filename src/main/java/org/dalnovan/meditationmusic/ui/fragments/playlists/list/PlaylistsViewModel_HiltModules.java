/*
 * Registers PlaylistsViewModel with Hilt. BindsModule maps its fully qualified class name to the
 * view model in a Map<String, ViewModel>, and KeyModule contributes the same name to a
 * Set<String>.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlaylistsViewModel_HiltModules {
  private PlaylistsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.fragments.playlists.list.PlaylistsViewModel")
    public abstract ViewModel binds(PlaylistsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The string matches the @StringKey in BindsModule, so both multibindings refer to the same
      // view model class.
      return "org.dalnovan.meditationmusic.ui.fragments.playlists.list.PlaylistsViewModel";
    }
  }
}
