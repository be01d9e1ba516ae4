/*
 * Registers DownloadsFragmentViewModel with Hilt's view model multibindings. KeyModule adds its
 * class name to a set of strings, and BindsModule maps that same name to the instance as a
 * ViewModel.
 */
package org.dalnovan.meditationmusic.ui.fragments.downloads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DownloadsFragmentViewModel_HiltModules {
  private DownloadsFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the @StringKey below character for character, or the set entry
      // would have no matching map entry.
      return "org.dalnovan.meditationmusic.ui.fragments.downloads.DownloadsFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.fragments.downloads.DownloadsFragmentViewModel")
    public abstract ViewModel binds(DownloadsFragmentViewModel vm);
  }
}
