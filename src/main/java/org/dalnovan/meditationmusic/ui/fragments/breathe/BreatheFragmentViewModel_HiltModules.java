/*
 * Registers BreatheFragmentViewModel under its fully qualified class name. KeyModule adds the name
 * to a set of strings, and BindsModule puts the view model into a ViewModel map keyed by that same
 * string.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BreatheFragmentViewModel_HiltModules {
  private BreatheFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey below exactly, because the set entry and the map key are paired
      // by string equality.
      return "org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheFragmentViewModel")
    public abstract ViewModel binds(BreatheFragmentViewModel vm);
  }
}
