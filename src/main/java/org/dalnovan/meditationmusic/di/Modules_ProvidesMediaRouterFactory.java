/*
 * Obtains a MediaRouter by resolving a Context and passing it to the Modules method. get repeats
 * this on every call and keeps nothing. Preconditions.checkNotNullFromProvides makes a null return
 * from the module throw instead of reaching the caller.
 */
package org.dalnovan.meditationmusic.di;

import android.content.Context;

import androidx.mediarouter.media.MediaRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesMediaRouterFactory implements Factory<MediaRouter> {
  private final Modules module;

  private final Provider<Context> contextProvider;

  public Modules_ProvidesMediaRouterFactory(Modules module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaRouter get() {
    return providesMediaRouter(module, contextProvider.get());
  }

  public static Modules_ProvidesMediaRouterFactory create(Modules module,
      Provider<Context> contextProvider) {
    return new Modules_ProvidesMediaRouterFactory(module, contextProvider);
  }

  // Can be called directly with a Context already in hand.
  public static MediaRouter providesMediaRouter(Modules instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaRouter(context));
  }
}
