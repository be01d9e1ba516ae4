/*
 * Registers BreatheFragmentViewModel with Hilt's view model lookup. KeyModule adds the class's
 * fully qualified name to a set of strings, and BindsModule maps that same name to the instance.
 * Both strings must stay identical for the lookup to succeed.
 */
package org.dalnovan.meditationmusic.fragments.breathe;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BreatheFragmentViewModel_HiltModules {
  /**
   * The private constructor stops this holder class from being instantiated.
   */
  private BreatheFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.dalnovan.meditationmusic.fragments.breathe.BreatheFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.fragments.breathe.BreatheFragmentViewModel")
    public abstract ViewModel binds(BreatheFragmentViewModel vm);
  }
}
