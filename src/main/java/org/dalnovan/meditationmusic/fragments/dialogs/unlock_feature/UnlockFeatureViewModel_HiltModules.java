/*
 * Registers UnlockFeatureViewModel with Hilt's view model lookup. KeyModule contributes the
 * class's fully qualified name to a string set, and BindsModule maps the same name to the view
 * model. Both strings must match exactly, or the view model cannot be found.
 */
package org.dalnovan.meditationmusic.fragments.dialogs.unlock_feature;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnlockFeatureViewModel_HiltModules {
  private UnlockFeatureViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.dalnovan.meditationmusic.fragments.dialogs.unlock_feature.UnlockFeatureViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.fragments.dialogs.unlock_feature.UnlockFeatureViewModel")
    public abstract ViewModel binds(UnlockFeatureViewModel vm);
  }
}
