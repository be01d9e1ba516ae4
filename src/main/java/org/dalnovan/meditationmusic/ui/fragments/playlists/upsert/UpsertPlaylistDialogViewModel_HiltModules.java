/*
 * Registers UpsertPlaylistDialogViewModel with Hilt. BindsModule adds the view model to a
 * Map<String, ViewModel> under its fully qualified class name, and KeyModule adds that name to a
 * Set<String>.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.upsert;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpsertPlaylistDialogViewModel_HiltModules {
  private UpsertPlaylistDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.fragments.playlists.upsert.UpsertPlaylistDialogViewModel")
    public abstract ViewModel binds(UpsertPlaylistDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is the same as the @StringKey in BindsModule, so both multibindings identify
      // the same class.
      return "org.dalnovan.meditationmusic.ui.fragments.playlists.upsert.UpsertPlaylistDialogViewModel";
    }
  }
}
