/*
 * Registers BreatheListFragmentViewModel under its fully qualified class name, both as an entry in
 * a set of strings and as the key of a ViewModel map entry bound to that view model.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BreatheListFragmentViewModel_HiltModules {
  private BreatheListFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey string below exactly, since the two registrations are paired by
      // that text.
      return "org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheListFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheListFragmentViewModel")
    public abstract ViewModel binds(BreatheListFragmentViewModel vm);
  }
}
