/*
 * Declares the one method that fills the dependencies of a given TimerBottomSheetDialogFragment.
 */
package org.dalnovan.meditationmusic.fragments.track.timer;

public interface TimerBottomSheetDialogFragment_GeneratedInjector {
  void injectTimerBottomSheetDialogFragment(TimerBottomSheetDialogFragment timerBottomSheetDialogFragment);
}
