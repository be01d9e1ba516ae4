/*
 * Builds ChangeDayNightModeUseCase objects for Dagger. The factory holds providers for a Context
 * and a UserData. Each get() call asks both providers for a value and passes them, context first,
 * to newInstance, which calls the use case's constructor.
 */
package org.dalnovan.meditationmusic.fragments.main.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

public final class ChangeDayNightModeUseCase_Factory implements Factory<ChangeDayNightModeUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<UserData> userDataProvider;

  public ChangeDayNightModeUseCase_Factory(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider) {
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public ChangeDayNightModeUseCase get() {
    // Both providers are queried again on every call, so this factory keeps no instance between
    // calls.
    return newInstance(contextProvider.get(), userDataProvider.get());
  }

  public static ChangeDayNightModeUseCase_Factory create(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider) {
    return new ChangeDayNightModeUseCase_Factory(contextProvider, userDataProvider);
  }

  public static ChangeDayNightModeUseCase newInstance(Context context, UserData userData) {
    return new ChangeDayNightModeUseCase(context, userData);
  }
}
