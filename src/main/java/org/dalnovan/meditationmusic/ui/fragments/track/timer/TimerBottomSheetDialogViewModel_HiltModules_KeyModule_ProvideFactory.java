/*
 * Supplies, as a Dagger Factory, the String from KeyModule.provide. Both get and the static
 * provide call it, and checkNotNullFromProvides fails if it returns null; create always hands back
 * one shared instance.
 */
package org.dalnovan.meditationmusic.ui.fragments.track.timer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that TimerBottomSheetDialogViewModel_HiltModules.KeyModule provides.
 */
public final class TimerBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimerBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TimerBottomSheetDialogViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built by JVM class initialization on the first create call, with no locking in
   * this code.
   */
  private static final class InstanceHolder {
    private static final TimerBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimerBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
