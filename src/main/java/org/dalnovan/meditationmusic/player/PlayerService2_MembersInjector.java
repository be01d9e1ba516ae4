package org.dalnovan.meditationmusic.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.RemoteLogger;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerService2_MembersInjector implements MembersInjector<PlayerService2> {
  // Each field is a provider that is asked only inside injectMembers, so dependencies are resolved
  // when injection happens, not when this injector is built.
  private final Provider<MmPlayerManager> playerManagerProvider;

  private final Provider<TimerManager> timerManagerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public PlayerService2_MembersInjector(Provider<MmPlayerManager> playerManagerProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  // Returns the injector typed as MembersInjector, so callers depend only on injectMembers.
  public static MembersInjector<PlayerService2> create(
      Provider<MmPlayerManager> playerManagerProvider, Provider<TimerManager> timerManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new PlayerService2_MembersInjector(playerManagerProvider, timerManagerProvider, remoteLoggerProvider);
  }

  // Fields are set in the fixed order player manager, timer manager, remote logger. If a provider
  // throws, the fields assigned before it stay set and the later ones stay untouched. The static
  // setters write the service's fields directly, so those fields must remain visible from this
  // package.
  @Override
  public void injectMembers(PlayerService2 instance) {
    injectPlayerManager(instance, playerManagerProvider.get());
    injectTimerManager(instance, timerManagerProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
  }

  // The static setters also let other code inject a single field without holding providers.
  public static void injectPlayerManager(PlayerService2 instance, MmPlayerManager playerManager) {
    instance.playerManager = playerManager;
  }

  public static void injectTimerManager(PlayerService2 instance, TimerManager timerManager) {
    instance.timerManager = timerManager;
  }

  public static void injectRemoteLogger(PlayerService2 instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }
}
