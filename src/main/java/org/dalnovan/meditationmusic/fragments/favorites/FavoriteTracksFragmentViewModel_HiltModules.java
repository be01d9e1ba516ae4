/*
 * Registers FavoriteTracksFragmentViewModel with Hilt's view model lookup through two Dagger
 * modules. KeyModule adds the class's fully qualified name to a set of strings, and BindsModule
 * puts the view model into a ViewModel map under that same name.
 */
package org.dalnovan.meditationmusic.fragments.favorites;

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
      // Must match the StringKey in BindsModule exactly, since both entries refer to the same view
      // model by this name.
      return "org.dalnovan.meditationmusic.fragments.favorites.FavoriteTracksFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.fragments.favorites.FavoriteTracksFragmentViewModel")
    public abstract ViewModel binds(FavoriteTracksFragmentViewModel vm);
  }
}
