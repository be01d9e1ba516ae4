/*
 * Builds TimerBottomSheetDialogViewModel objects, which need no dependencies. A single shared
 * factory object serves every caller.
 */
package org.dalnovan.meditationmusic.fragments.track.timer;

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
   * The JVM initializes this holder only on first access to INSTANCE, so the factory is made on
   * the first create() call and later calls return that same object.
   */
  private static final class InstanceHolder {
    private static final TimerBottomSheetDialogViewModel_Factory INSTANCE = new TimerBottomSheetDialogViewModel_Factory();
  }
}
