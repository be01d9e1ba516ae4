/*
 * Registers BreatheListFragmentViewModel with Hilt's view model lookup. KeyModule puts the class's
 * fully qualified name into a string set, and BindsModule binds that same key to the view model. A
 * mismatch between the two strings would break the lookup.
 */
package org.dalnovan.meditationmusic.fragments.breathe;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BreatheListFragmentViewModel_HiltModules {
  /**
   * The private constructor keeps this container from being instantiated.
   */
  private BreatheListFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.dalnovan.meditationmusic.fragments.breathe.BreatheListFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.fragments.breathe.BreatheListFragmentViewModel")
    public abstract ViewModel binds(BreatheListFragmentViewModel vm);
  }
}
