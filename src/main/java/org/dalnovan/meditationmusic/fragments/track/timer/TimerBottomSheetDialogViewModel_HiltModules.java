/*
 * Registers TimerBottomSheetDialogViewModel with Dagger multibindings. BindsModule maps it as a
 * ViewModel under its fully qualified class name, and KeyModule adds that name to a string set.
 * Both literals must match the class name.
 */
package org.dalnovan.meditationmusic.fragments.track.timer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TimerBottomSheetDialogViewModel_HiltModules {
  private TimerBottomSheetDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; Dagger exposes the injectable view model as a ViewModel under this key.
     */
    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.fragments.track.timer.TimerBottomSheetDialogViewModel")
    public abstract ViewModel binds(TimerBottomSheetDialogViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.dalnovan.meditationmusic.fragments.track.timer.TimerBottomSheetDialogViewModel";
    }
  }
}
