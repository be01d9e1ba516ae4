/*
 * Builds DeviceInfoProvider objects for Dagger; every get call makes a new instance, and create
 * always returns the same stateless factory.
 */
package org.dalnovan.meditationmusic.core.common;

import dagger.internal.Factory;

public final class DeviceInfoProvider_Factory implements Factory<DeviceInfoProvider> {
  @Override
  public DeviceInfoProvider get() {
    return newInstance();
  }

  public static DeviceInfoProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceInfoProvider newInstance() {
    return new DeviceInfoProvider();
  }

  /**
   * The JVM builds INSTANCE once, when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final DeviceInfoProvider_Factory INSTANCE = new DeviceInfoProvider_Factory();
  }
}
