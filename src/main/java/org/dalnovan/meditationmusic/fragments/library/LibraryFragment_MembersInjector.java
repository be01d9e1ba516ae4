/*
 * Fills a LibraryFragment's injected fields from two Providers kept since construction.
 * injectMembers first sets the inherited day/night-mode use case through the AbsFragment injector,
 * then sets userData directly. Each call to injectMembers asks both Providers anew, so whether the
 * same objects arrive each time depends on how those Providers are scoped.
 */
package org.dalnovan.meditationmusic.fragments.library;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.AbsFragment_MembersInjector;
import org.dalnovan.meditationmusic.fragments.main.usecase.ChangeDayNightModeUseCase;

public final class LibraryFragment_MembersInjector implements MembersInjector<LibraryFragment> {
  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  public LibraryFragment_MembersInjector(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider) {
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<LibraryFragment> create(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider) {
    return new LibraryFragment_MembersInjector(changeDayNightModeUseCaseProvider, userDataProvider);
  }

  @Override
  public void injectMembers(LibraryFragment instance) {
    // The inherited field is assigned by AbsFragment's own injector rather than here, so access to
    // the base-class field stays in one place.
    AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, changeDayNightModeUseCaseProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  /**
   * Public and static, so the field can be set from a ready value without any Provider. It writes
   * the field directly, so userData must not be private.
   */
  public static void injectUserData(LibraryFragment instance, UserData userData) {
    instance.userData = userData;
  }
}
