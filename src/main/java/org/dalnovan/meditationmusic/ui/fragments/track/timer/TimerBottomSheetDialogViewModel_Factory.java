/*
 * Creates TimerBottomSheetDialogViewModel, whose constructor takes no arguments. The factory
 * therefore holds no state, and create returns one shared instance.
 */
package org.dalnovan.meditationmusic.ui.fragments.track.timer;

import dagger.internal.Factory;

public final class TimerBottomSheetDialogViewModel_Factory implements Factory<TimerBottomSheetDialogViewModel> {
  @Override
  public TimerBottomSheetDialogViewModel get() {
    return newInstance();
  }

  public static TimerBottomSheetDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimerBottomSheetDialogViewModel newInstance() {
    return new TimerBottomSheetDialogViewModel();
  }

  /**
   * Defers building the shared factory until create first reads INSTANCE, relying on JVM class
   * initialization for one-time setup.
   */
  private static final class InstanceHolder {
    private static final TimerBottomSheetDialogViewModel_Factory INSTANCE = new TimerBottomSheetDialogViewModel_Factory();
  }
}
