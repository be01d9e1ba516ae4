/*
 * Fills three fields of an already constructed AbsFragment, taking one value from each held
 * Provider whenever injectMembers runs. The static inject methods do the plain field writes, so a
 * caller that already holds the values can set them without any Provider. The providers are fixed
 * at construction and never replaced.
 */
package org.dalnovan.meditationmusic.ui.fragments;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.RemoteLogger;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.ui.fragments.main.usecase.ChangeDayNightModeUseCase;

/**
 * The type parameter V only lets this type match AbsFragment<V>. The binding type plays no part in
 * what gets injected.
 */
public final class AbsFragment_MembersInjector<V extends ViewBinding> implements MembersInjector<AbsFragment<V>> {
  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public AbsFragment_MembersInjector(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider, Provider<RemoteLogger> remoteLoggerProvider) {
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
    this.userDataProvider = userDataProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  public static <V extends ViewBinding> MembersInjector<AbsFragment<V>> create(
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<UserData> userDataProvider, Provider<RemoteLogger> remoteLoggerProvider) {
    return new AbsFragment_MembersInjector<V>(changeDayNightModeUseCaseProvider, userDataProvider, remoteLoggerProvider);
  }

  @Override
  public void injectMembers(AbsFragment<V> instance) {
    injectChangeDayNightModeUseCase(instance, changeDayNightModeUseCaseProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
  }

  public static <V extends ViewBinding> void injectChangeDayNightModeUseCase(
      AbsFragment<V> instance, ChangeDayNightModeUseCase changeDayNightModeUseCase) {
    // Writes the field directly, so that field must stay visible within this package. Whatever
    // value is passed, null included, is stored as given.
    instance.changeDayNightModeUseCase = changeDayNightModeUseCase;
  }

  public static <V extends ViewBinding> void injectUserData(AbsFragment<V> instance,
      UserData userData) {
    // Same direct write as above. Nothing is checked before the value is stored.
    instance.userData = userData;
  }

  public static <V extends ViewBinding> void injectRemoteLogger(AbsFragment<V> instance,
      RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }
}
