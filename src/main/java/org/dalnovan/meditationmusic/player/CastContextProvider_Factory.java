/*
 * Dagger Factory that makes a new CastContextProvider from a Context and a RemoteLogger. The
 * providers are stored by the constructor or by create and are read only inside get, so each
 * dependency is resolved per call. newInstance is the bare constructor call for code that already
 * holds the two objects.
 */
package org.dalnovan.meditationmusic.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.RemoteLogger;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CastContextProvider_Factory implements Factory<CastContextProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public CastContextProvider_Factory(Provider<Context> contextProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.contextProvider = contextProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  // No caching happens here: each call returns a fresh CastContextProvider. Any single-instance
  // behaviour has to come from a scoping wrapper around this factory.
  @Override
  public CastContextProvider get() {
    return newInstance(contextProvider.get(), remoteLoggerProvider.get());
  }

  public static CastContextProvider_Factory create(Provider<Context> contextProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new CastContextProvider_Factory(contextProvider, remoteLoggerProvider);
  }

  public static CastContextProvider newInstance(Context context, RemoteLogger remoteLogger) {
    return new CastContextProvider(context, remoteLogger);
  }
}
