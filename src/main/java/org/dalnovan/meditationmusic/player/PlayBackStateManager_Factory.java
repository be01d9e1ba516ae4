/*
 * Dagger Factory for PlayBackStateManager, which needs no dependencies. Because the factory holds
 * no state, create hands out a single shared factory object, while get and newInstance still build
 * a new manager on every call.
 */
package org.dalnovan.meditationmusic.player;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayBackStateManager_Factory implements Factory<PlayBackStateManager> {
  @Override
  public PlayBackStateManager get() {
    return newInstance();
  }

  public static PlayBackStateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayBackStateManager newInstance() {
    return new PlayBackStateManager();
  }

  // The holder class is initialized only on the first create call, and JVM class initialization
  // makes that one-time construction thread-safe without explicit locking.
  private static final class InstanceHolder {
    private static final PlayBackStateManager_Factory INSTANCE = new PlayBackStateManager_Factory();
  }
}
