/*
 * Creates RemoteLogger objects, which need no dependencies; the factory holds no state, so
 * create() returns one shared instance.
 */
package org.dalnovan.meditationmusic.common;

import dagger.internal.Factory;

public final class RemoteLogger_Factory implements Factory<RemoteLogger> {
  @Override
  public RemoteLogger get() {
    return newInstance();
  }

  public static RemoteLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteLogger newInstance() {
    return new RemoteLogger();
  }

  /**
   * The shared factory is built only when create() first reads it, and class initialization runs
   * once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final RemoteLogger_Factory INSTANCE = new RemoteLogger_Factory();
  }
}
