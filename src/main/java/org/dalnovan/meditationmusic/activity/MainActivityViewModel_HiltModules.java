/*
 * Registers MainActivityViewModel with Hilt through two Dagger modules keyed by the class's fully
 * qualified name. BindsModule puts the view model into a ViewModel map under that key, and
 * KeyModule adds the same name to a string set.
 */
package org.dalnovan.meditationmusic.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.activity.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the @StringKey value above so that the set entry and the map
      // entry match.
      return "org.dalnovan.meditationmusic.activity.MainActivityViewModel";
    }
  }
}
