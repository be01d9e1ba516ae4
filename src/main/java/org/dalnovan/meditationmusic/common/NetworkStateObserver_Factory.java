/*
 * Builds a NetworkStateObserver from the Context the provider returns each time get() runs.
 * create() wraps the provider into a factory, and newInstance() lets callers that already hold a
 * Context build the observer directly without a provider.
 */
package org.dalnovan.meditationmusic.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateObserver_Factory implements Factory<NetworkStateObserver> {
  private final Provider<Context> contextProvider;

  public NetworkStateObserver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateObserver get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkStateObserver_Factory create(Provider<Context> contextProvider) {
    return new NetworkStateObserver_Factory(contextProvider);
  }

  public static NetworkStateObserver newInstance(Context context) {
    return new NetworkStateObserver(context);
  }
}
