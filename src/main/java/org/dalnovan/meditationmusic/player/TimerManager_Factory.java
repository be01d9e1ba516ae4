/*
 * Dagger Factory that builds TimerManager from UserData and an MmPlayerManager. get resolves both
 * providers on each call and hands them to newInstance. Because MmPlayerManager is itself built by
 * a factory, each get may create a new player manager unless that provider is scoped.
 */
package org.dalnovan.meditationmusic.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TimerManager_Factory implements Factory<TimerManager> {
  private final Provider<UserData> userDataProvider;

  private final Provider<MmPlayerManager> playerManagerProvider;

  public TimerManager_Factory(Provider<UserData> userDataProvider,
      Provider<MmPlayerManager> playerManagerProvider) {
    this.userDataProvider = userDataProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  // UserData is resolved first, then the player manager, and a new TimerManager is returned on
  // every call.
  @Override
  public TimerManager get() {
    return newInstance(userDataProvider.get(), playerManagerProvider.get());
  }

  public static TimerManager_Factory create(Provider<UserData> userDataProvider,
      Provider<MmPlayerManager> playerManagerProvider) {
    return new TimerManager_Factory(userDataProvider, playerManagerProvider);
  }

  public static TimerManager newInstance(UserData userData, MmPlayerManager playerManager) {
    return new TimerManager(userData, playerManager);
  }
}
