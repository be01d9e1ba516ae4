/*
 * Fills the single injectable field of an already created TimerBottomSheetDialogFragment. The
 * UserData provider is stored at construction and asked once per injectMembers call.
 */
package org.dalnovan.meditationmusic.fragments.track.timer;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

public final class TimerBottomSheetDialogFragment_MembersInjector implements MembersInjector<TimerBottomSheetDialogFragment> {
  private final Provider<UserData> userDataProvider;

  public TimerBottomSheetDialogFragment_MembersInjector(Provider<UserData> userDataProvider) {
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<TimerBottomSheetDialogFragment> create(
      Provider<UserData> userDataProvider) {
    return new TimerBottomSheetDialogFragment_MembersInjector(userDataProvider);
  }

  @Override
  public void injectMembers(TimerBottomSheetDialogFragment instance) {
    injectUserData(instance, userDataProvider.get());
  }

  /**
   * Writes the field directly, so userData cannot be private. Being static, it can be called
   * without a provider.
   */
  public static void injectUserData(TimerBottomSheetDialogFragment instance,
      UserData userData) {
    instance.userData = userData;
  }
}
