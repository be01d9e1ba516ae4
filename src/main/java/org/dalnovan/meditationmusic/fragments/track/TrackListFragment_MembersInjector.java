/*
 * Fills the injectable fields of an already created TrackListFragment. Two providers are stored at
 * construction, and each injectMembers call asks both for values. It first sets the day/night mode
 * use case through AbsFragment_MembersInjector, then sets userData directly on the fragment.
 */
package org.dalnovan.meditationmusic.fragments.track;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.AbsFragment_MembersInjector;
import org.dalnovan.meditationmusic.fragments.main.usecase.ChangeDayNightModeUseCase;

public final class TrackListFragment_MembersInjector implements MembersInjector<TrackListFragment> {
  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  public TrackListFragment_MembersInjector(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider) {
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<TrackListFragment> create(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider) {
    return new TrackListFragment_MembersInjector(changeDayNightModeUseCaseProvider, userDataProvider);
  }

  /**
   * The AbsFragment_MembersInjector field is set before the fragment's own userData field.
   */
  @Override
  public void injectMembers(TrackListFragment instance) {
    AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, changeDayNightModeUseCaseProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  /**
   * Assigns the field directly, so userData cannot be private. Because it is static, a caller that
   * already holds a UserData can inject it without a provider.
   */
  public static void injectUserData(TrackListFragment instance, UserData userData) {
    instance.userData = userData;
  }
}
