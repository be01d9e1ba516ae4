/*
 * Dagger Factory that makes a new MmPlayerNotificationManager from a Context. get resolves the
 * Context provider on each call and passes the result to newInstance. The KotlinInternal
 * suppressions let this Java code call the constructor.
 */
package org.dalnovan.meditationmusic.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MmPlayerNotificationManager_Factory implements Factory<MmPlayerNotificationManager> {
  private final Provider<Context> contextProvider;

  public MmPlayerNotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // There is no caching, so two calls give two separate notification managers unless a scope wraps
  // this factory.
  @Override
  public MmPlayerNotificationManager get() {
    return newInstance(contextProvider.get());
  }

  public static MmPlayerNotificationManager_Factory create(Provider<Context> contextProvider) {
    return new MmPlayerNotificationManager_Factory(contextProvider);
  }

  public static MmPlayerNotificationManager newInstance(Context context) {
    return new MmPlayerNotificationManager(context);
  }
}
