/*
 * Dagger Factory creating PlayerBitmapLoader from a Context. get resolves the Context at call time
 * and passes it to newInstance. create wraps the provider, and no loader is cached between calls.
 */
package org.dalnovan.meditationmusic.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerBitmapLoader_Factory implements Factory<PlayerBitmapLoader> {
  private final Provider<Context> contextProvider;

  public PlayerBitmapLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerBitmapLoader get() {
    return newInstance(contextProvider.get());
  }

  public static PlayerBitmapLoader_Factory create(Provider<Context> contextProvider) {
    return new PlayerBitmapLoader_Factory(contextProvider);
  }

  public static PlayerBitmapLoader newInstance(Context context) {
    return new PlayerBitmapLoader(context);
  }
}
