/*
 * Registers MainFragmentViewModel with Hilt through two Dagger modules: BindsModule adds the view
 * model to a map of ViewModel bindings under its fully qualified class name, and KeyModule
 * contributes that same name to a set of strings.
 */
package org.dalnovan.meditationmusic.fragments.main;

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
    @StringKey("org.dalnovan.meditationmusic.fragments.main.MainFragmentViewModel")
    public abstract ViewModel binds(MainFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the map key in BindsModule.
      return "org.dalnovan.meditationmusic.fragments.main.MainFragmentViewModel";
    }
  }
}
