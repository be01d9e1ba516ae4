/*
 * MembersInjector that sets PlayerService's userData and timerManager fields from two providers.
 * injectMembers asks each provider at that moment and assigns the results through static setters.
 * Those setters write the fields directly, which requires the fields to be non-private and
 * reachable from this package.
 */
package org.dalnovan.meditationmusic.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerService_MembersInjector implements MembersInjector<PlayerService> {
  private final Provider<UserData> userDataProvider;

  private final Provider<TimerManager> timerManagerProvider;

  public PlayerService_MembersInjector(Provider<UserData> userDataProvider,
      Provider<TimerManager> timerManagerProvider) {
    this.userDataProvider = userDataProvider;
    this.timerManagerProvider = timerManagerProvider;
  }

  public static MembersInjector<PlayerService> create(Provider<UserData> userDataProvider,
      Provider<TimerManager> timerManagerProvider) {
    return new PlayerService_MembersInjector(userDataProvider, timerManagerProvider);
  }

  // UserData is assigned before the TimerManager is obtained. A failure in the timer provider
  // therefore leaves userData set and timerManager unset.
  @Override
  public void injectMembers(PlayerService instance) {
    injectUserData(instance, userDataProvider.get());
    injectTimerManager(instance, timerManagerProvider.get());
  }

  public static void injectUserData(PlayerService instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectTimerManager(PlayerService instance, TimerManager timerManager) {
    instance.timerManager = timerManager;
  }
}
