/*
 * Registers TimerBottomSheetDialogViewModel with Hilt. BindsModule enters it into a ViewModel map
 * under its qualified class name, and KeyModule adds that name to a string set.
 */
package org.dalnovan.meditationmusic.ui.fragments.track.timer;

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

    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.fragments.track.timer.TimerBottomSheetDialogViewModel")
    public abstract ViewModel binds(TimerBottomSheetDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on binds so both multibindings use one name.
      return "org.dalnovan.meditationmusic.ui.fragments.track.timer.TimerBottomSheetDialogViewModel";
    }
  }
}
