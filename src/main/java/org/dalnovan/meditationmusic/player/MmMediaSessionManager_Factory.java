/*
 * Dagger Factory producing MmMediaSessionManager from a Context and a MediaRouter. get asks both
 * providers at call time and passes the results to newInstance. The extra suppressed warnings
 * allow Java code to reach a constructor that the Kotlin side may mark internal.
 */
package org.dalnovan.meditationmusic.player;

import android.content.Context;

import androidx.mediarouter.media.MediaRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MmMediaSessionManager_Factory implements Factory<MmMediaSessionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaRouter> mediaRouterProvider;

  public MmMediaSessionManager_Factory(Provider<Context> contextProvider,
      Provider<MediaRouter> mediaRouterProvider) {
    this.contextProvider = contextProvider;
    this.mediaRouterProvider = mediaRouterProvider;
  }

  // A fresh manager is returned on every call. The MediaRouter it receives is whatever its
  // provider yields, possibly a shared one.
  @Override
  public MmMediaSessionManager get() {
    return newInstance(contextProvider.get(), mediaRouterProvider.get());
  }

  public static MmMediaSessionManager_Factory create(Provider<Context> contextProvider,
      Provider<MediaRouter> mediaRouterProvider) {
    return new MmMediaSessionManager_Factory(contextProvider, mediaRouterProvider);
  }

  public static MmMediaSessionManager newInstance(Context context, MediaRouter mediaRouter) {
    return new MmMediaSessionManager(context, mediaRouter);
  }
}
