/*
 * Registers DownloadsFragmentViewModel with Hilt's view model lookup. KeyModule adds the class's
 * fully qualified name to a string set, and BindsModule maps that same name to the view model. The
 * two strings must stay equal.
 */
package org.dalnovan.meditationmusic.fragments.downloads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DownloadsFragmentViewModel_HiltModules {
  /**
   * The private constructor prevents instances of this holder class.
   */
  private DownloadsFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.dalnovan.meditationmusic.fragments.downloads.DownloadsFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.fragments.downloads.DownloadsFragmentViewModel")
    public abstract ViewModel binds(DownloadsFragmentViewModel vm);
  }
}
