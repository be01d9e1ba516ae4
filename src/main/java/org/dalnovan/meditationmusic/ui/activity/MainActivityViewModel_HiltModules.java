package org.dalnovan.meditationmusic.ui.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {}

  /**
   * Provides the key of {@link MainActivityViewModel} into a set.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey below character for character. Both spell the class's fully
      // qualified name, so moving or renaming the class means changing both strings.
      return "org.dalnovan.meditationmusic.ui.activity.MainActivityViewModel";
    }
  }

  /**
   * Binds {@link MainActivityViewModel} with its key to a {@link ViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.activity.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }
}
