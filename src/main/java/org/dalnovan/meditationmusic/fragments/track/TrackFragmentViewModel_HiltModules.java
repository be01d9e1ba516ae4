/*
 * Registers TrackFragmentViewModel with Dagger multibindings. BindsModule puts it into a map of
 * ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of strings. Both literals spell the class name, so renaming or moving the class means
 * updating both.
 */
package org.dalnovan.meditationmusic.fragments.track;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrackFragmentViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private TrackFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.fragments.track.TrackFragmentViewModel")
    public abstract ViewModel binds(TrackFragmentViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.dalnovan.meditationmusic.fragments.track.TrackFragmentViewModel";
    }
  }
}
