/*
 * Registers DeletePlaylistDialogViewModel with Hilt's view-model lookup. KeyModule adds the fully
 * qualified class name to a set of string keys, and BindsModule maps that same name to the view
 * model in a ViewModel map. Both strings must stay identical, or the key and the binding would not
 * line up.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.delete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeletePlaylistDialogViewModel_HiltModules {
  private DeletePlaylistDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.dalnovan.meditationmusic.ui.fragments.playlists.delete.DeletePlaylistDialogViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.fragments.playlists.delete.DeletePlaylistDialogViewModel")
    public abstract ViewModel binds(DeletePlaylistDialogViewModel vm);
  }
}
