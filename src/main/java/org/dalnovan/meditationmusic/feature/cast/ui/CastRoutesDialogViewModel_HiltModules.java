/*
 * Registers CastRoutesDialogViewModel with Hilt. One nested module binds the view model into a map
 * keyed by its fully qualified class name, and the other adds that same name to a set of keys.
 */
package org.dalnovan.meditationmusic.feature.cast.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CastRoutesDialogViewModel_HiltModules {
  /**
   * The private constructor means the outer class cannot be instantiated; it only groups the two
   * modules.
   */
  private CastRoutesDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string that KeyModule.provide adds to the set.
     */
    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.feature.cast.ui.CastRoutesDialogViewModel")
    public abstract ViewModel binds(CastRoutesDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.dalnovan.meditationmusic.feature.cast.ui.CastRoutesDialogViewModel";
    }
  }
}
