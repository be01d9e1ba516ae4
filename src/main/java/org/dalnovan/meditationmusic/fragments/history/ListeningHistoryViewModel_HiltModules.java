/*
 * Registers ListeningHistoryViewModel with Hilt through two Dagger modules. KeyModule contributes
 * the class's fully qualified name to a string set, and BindsModule maps that same name to the
 * view model in a ViewModel map.
 */
package org.dalnovan.meditationmusic.fragments.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ListeningHistoryViewModel_HiltModules {
  private ListeningHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.dalnovan.meditationmusic.fragments.history.ListeningHistoryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must equal the one returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.fragments.history.ListeningHistoryViewModel")
    public abstract ViewModel binds(ListeningHistoryViewModel vm);
  }
}
