/*
 * Fills the timerManager and userData fields of an existing TimerBottomSheetDialogFragment instead
 * of constructing one. injectMembers reads each provider once and assigns through the two static
 * helpers, timer manager first. The static helpers can also assign a value directly, without a
 * provider.
 */
package org.dalnovan.meditationmusic.ui.fragments.track.timer;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.player.TimerManager;

public final class TimerBottomSheetDialogFragment_MembersInjector implements MembersInjector<TimerBottomSheetDialogFragment> {
  private final Provider<TimerManager> timerManagerProvider;

  private final Provider<UserData> userDataProvider;

  public TimerBottomSheetDialogFragment_MembersInjector(Provider<TimerManager> timerManagerProvider,
      Provider<UserData> userDataProvider) {
    this.timerManagerProvider = timerManagerProvider;
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<TimerBottomSheetDialogFragment> create(
      Provider<TimerManager> timerManagerProvider, Provider<UserData> userDataProvider) {
    return new TimerBottomSheetDialogFragment_MembersInjector(timerManagerProvider, userDataProvider);
  }

  @Override
  public void injectMembers(TimerBottomSheetDialogFragment instance) {
    injectTimerManager(instance, timerManagerProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private and the fragment must sit in this
   * package; no null check is made on the value.
   */
  public static void injectTimerManager(TimerBottomSheetDialogFragment instance,
      TimerManager timerManager) {
    instance.timerManager = timerManager;
  }

  /**
   * Same direct field write as injectTimerManager; whatever UserData is passed, including null, is
   * stored as is.
   */
  public static void injectUserData(TimerBottomSheetDialogFragment instance, UserData userData) {
    instance.userData = userData;
  }
}
