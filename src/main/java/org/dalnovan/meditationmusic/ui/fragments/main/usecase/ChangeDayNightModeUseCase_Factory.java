/*
 * Builds ChangeDayNightModeUseCase objects for Dagger. The constructor stores providers for a
 * Context and for UserData. Each get() call pulls one value from each provider and passes both to
 * newInstance, which calls the use case constructor. create() is the static way to wire the
 * factory, and newInstance can be called directly with values already in hand.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.usecase;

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
    // Values are fetched context first, matching the parameter order of newInstance and the use
    // case constructor.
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
