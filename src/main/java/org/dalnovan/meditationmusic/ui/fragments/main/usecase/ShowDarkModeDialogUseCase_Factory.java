/*
 * Supplies ShowDarkModeDialogUseCase objects to Dagger from a single UserData provider: get()
 * draws one UserData and passes it through newInstance to the constructor, while create() wraps a
 * provider in a new factory.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

public final class ShowDarkModeDialogUseCase_Factory implements Factory<ShowDarkModeDialogUseCase> {
  private final Provider<UserData> userDataProvider;

  public ShowDarkModeDialogUseCase_Factory(Provider<UserData> userDataProvider) {
    this.userDataProvider = userDataProvider;
  }

  @Override
  public ShowDarkModeDialogUseCase get() {
    // A new use case object is built on every call, because this factory keeps no instance of its
    // own.
    return newInstance(userDataProvider.get());
  }

  public static ShowDarkModeDialogUseCase_Factory create(Provider<UserData> userDataProvider) {
    return new ShowDarkModeDialogUseCase_Factory(userDataProvider);
  }

  public static ShowDarkModeDialogUseCase newInstance(UserData userData) {
    return new ShowDarkModeDialogUseCase(userData);
  }
}
