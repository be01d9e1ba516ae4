/*
 * Sets the four injected fields of an AbsMediaActivity. injectMembers takes one value from each
 * stored Provider and passes it to a public static setter that writes the field directly. Because
 * the setters are static and public, an injector for a subclass can reuse them on its own instance
 * without going through the Providers held here. Nothing is cached, so every injectMembers call
 * asks each Provider again.
 */
package org.dalnovan.meditationmusic.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.player.MmMediaItemConverter;
import org.dalnovan.meditationmusic.player.MmPlayerManager;
import org.dalnovan.meditationmusic.player.TimerManager;

public final class AbsMediaActivity_MembersInjector
    implements MembersInjector<AbsMediaActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call fetches fresh results.
   * Whether two calls yield the same object depends on the binding's scope, not on this class.
   */
  private final Provider<UserData> userDataProvider;

  private final Provider<MmMediaItemConverter> mediaItemConverterProvider;

  private final Provider<MmPlayerManager> playerManagerProvider;

  private final Provider<TimerManager> timerManagerProvider;

  public AbsMediaActivity_MembersInjector(Provider<UserData> userDataProvider,
      Provider<MmMediaItemConverter> mediaItemConverterProvider,
      Provider<MmPlayerManager> playerManagerProvider,
      Provider<TimerManager> timerManagerProvider) {
    this.userDataProvider = userDataProvider;
    this.mediaItemConverterProvider = mediaItemConverterProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.timerManagerProvider = timerManagerProvider;
  }

  public static MembersInjector<AbsMediaActivity> create(
      Provider<UserData> userDataProvider,
      Provider<MmMediaItemConverter> mediaItemConverterProvider,
      Provider<MmPlayerManager> playerManagerProvider,
      Provider<TimerManager> timerManagerProvider) {
    return new AbsMediaActivity_MembersInjector(userDataProvider, mediaItemConverterProvider, playerManagerProvider, timerManagerProvider);
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. No null check is
   * made.
   */
  public static void injectUserData(AbsMediaActivity instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectMediaItemConverter(AbsMediaActivity instance,
      MmMediaItemConverter mediaItemConverter) {
    instance.mediaItemConverter = mediaItemConverter;
  }

  public static void injectPlayerManager(AbsMediaActivity instance,
      MmPlayerManager playerManager) {
    instance.playerManager = playerManager;
  }

  public static void injectTimerManager(AbsMediaActivity instance, TimerManager timerManager) {
    instance.timerManager = timerManager;
  }

  @Override
  public void injectMembers(AbsMediaActivity instance) {
    // Each setter is independent. If one Provider throws, the fields set before it keep their
    // values and the later ones stay untouched.
    injectUserData(instance, userDataProvider.get());
    injectMediaItemConverter(instance, mediaItemConverterProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
    injectTimerManager(instance, timerManagerProvider.get());
  }
}
