/*
 * Ties TrackFragmentViewModel into Hilt's view model lookup. BindsModule maps the class-name
 * string to the view model as a ViewModel, and KeyModule contributes that same string to a set.
 */
package org.dalnovan.meditationmusic.ui.fragments.track;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrackFragmentViewModel_HiltModules {
  private TrackFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.fragments.track.TrackFragmentViewModel")
    public abstract ViewModel binds(TrackFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on binds so both multibindings refer to one name.
      return "org.dalnovan.meditationmusic.ui.fragments.track.TrackFragmentViewModel";
    }
  }
}
