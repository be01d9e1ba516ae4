/*
 * Registers LoginFragmentViewModel for Hilt's view-model lookup. BindsModule binds it into a
 * ViewModel map under its fully qualified class name, and KeyModule adds the same name to a String
 * set. The two strings must match exactly for the entry to be found.
 */
package org.dalnovan.meditationmusic.fragments.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginFragmentViewModel_HiltModules {
  private LoginFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.fragments.login.LoginFragmentViewModel")
    public abstract ViewModel binds(LoginFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.dalnovan.meditationmusic.fragments.login.LoginFragmentViewModel";
    }
  }
}
