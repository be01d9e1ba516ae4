/*
 * Declares the single entry point for injecting a TimerBottomSheetDialogFragment's members.
 */
package org.dalnovan.meditationmusic.ui.fragments.track.timer;

public interface TimerBottomSheetDialogFragment_GeneratedInjector {
  void injectTimerBottomSheetDialogFragment(TimerBottomSheetDialogFragment timerBottomSheetDialogFragment);
}
