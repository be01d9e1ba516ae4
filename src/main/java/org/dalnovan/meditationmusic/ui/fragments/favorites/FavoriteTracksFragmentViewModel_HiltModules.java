/*
 * Registers FavoriteTracksFragmentViewModel with Hilt's view model multibindings. KeyModule
 * contributes its class name to a set of strings, and BindsModule binds the same name to the
 * instance as a ViewModel map entry.
 */
package org.dalnovan.meditationmusic.ui.fragments.favorites;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoriteTracksFragmentViewModel_HiltModules {
  private FavoriteTracksFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the @StringKey in BindsModule exactly, or the set entry and the map
      // entry no longer correspond.
      return "org.dalnovan.meditationmusic.ui.fragments.favorites.FavoriteTracksFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.fragments.favorites.FavoriteTracksFragmentViewModel")
    public abstract ViewModel binds(FavoriteTracksFragmentViewModel vm);
  }
}
