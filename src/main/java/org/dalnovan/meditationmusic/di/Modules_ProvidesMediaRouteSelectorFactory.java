/*
 * Returns the MediaRouteSelector built by Modules.providesMediaRouteSelector, which needs no other
 * dependency, on each get call without caching. A null result throws through
 * Preconditions.checkNotNullFromProvides instead of being returned.
 */
package org.dalnovan.meditationmusic.di;

import androidx.mediarouter.media.MediaRouteSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesMediaRouteSelectorFactory implements Factory<MediaRouteSelector> {
  private final Modules module;

  public Modules_ProvidesMediaRouteSelectorFactory(Modules module) {
    this.module = module;
  }

  @Override
  public MediaRouteSelector get() {
    return providesMediaRouteSelector(module);
  }

  public static Modules_ProvidesMediaRouteSelectorFactory create(Modules module) {
    return new Modules_ProvidesMediaRouteSelectorFactory(module);
  }

  public static MediaRouteSelector providesMediaRouteSelector(Modules instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaRouteSelector());
  }
}
