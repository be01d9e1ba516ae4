/*
 * Registers LibraryViewModel for Hilt's view-model lookup. BindsModule puts it into a String-keyed
 * ViewModel map, and KeyModule adds the same key to a String set. Both strings must stay
 * identical, or the map entry and the key set disagree.
 */
package org.dalnovan.meditationmusic.fragments.library;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LibraryViewModel_HiltModules {
  private LibraryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.fragments.library.LibraryViewModel")
    public abstract ViewModel binds(LibraryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.dalnovan.meditationmusic.fragments.library.LibraryViewModel";
    }
  }
}
