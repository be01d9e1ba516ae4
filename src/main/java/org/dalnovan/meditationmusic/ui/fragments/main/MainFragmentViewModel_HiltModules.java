/*
 * Registers MainFragmentViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into a ViewModel map keyed by the class's full name, and KeyModule adds that name to a string
 * set.
 */
package org.dalnovan.meditationmusic.ui.fragments.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainFragmentViewModel_HiltModules {
  private MainFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentViewModel")
    public abstract ViewModel binds(MainFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey value and the class name exactly, or the map lookup misses the
      // binding.
      return "org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentViewModel";
    }
  }
}
