/*
 * Supplies ShowDarkModeDialogUseCase objects to Dagger. create wraps a UserData provider in a
 * factory, and get pulls one UserData from it and hands it to newInstance, which calls the use
 * case's constructor.
 */
package org.dalnovan.meditationmusic.fragments.main.usecase;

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
    return newInstance(userDataProvider.get());
  }

  public static ShowDarkModeDialogUseCase_Factory create(Provider<UserData> userDataProvider) {
    return new ShowDarkModeDialogUseCase_Factory(userDataProvider);
  }

  /**
   * Being static, this needs no factory instance, so a caller that already has a UserData can
   * build the use case directly; get() also routes through it.
   */
  public static ShowDarkModeDialogUseCase newInstance(UserData userData) {
    return new ShowDarkModeDialogUseCase(userData);
  }
}
