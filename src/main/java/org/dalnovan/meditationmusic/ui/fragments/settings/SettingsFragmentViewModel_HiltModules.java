/*
 * Registers SettingsFragmentViewModel with Hilt in two ways. BindsModule puts it into a map of
 * ViewModel keyed by its fully qualified class name. KeyModule adds that same string to a set of
 * keys.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsFragmentViewModel_HiltModules {
  private SettingsFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.fragments.settings.SettingsFragmentViewModel")
    public abstract ViewModel binds(SettingsFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds so the set entry and the map key name the same
      // class.
      return "org.dalnovan.meditationmusic.ui.fragments.settings.SettingsFragmentViewModel";
    }
  }
}
