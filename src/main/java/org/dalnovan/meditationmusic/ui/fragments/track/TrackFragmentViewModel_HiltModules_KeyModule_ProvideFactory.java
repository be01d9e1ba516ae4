/*
 * Supplies, through one shared Dagger Factory, the string key returned by
 * TrackFragmentViewModel_HiltModules.KeyModule, and throws if it is null.
 */
package org.dalnovan.meditationmusic.ui.fragments.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that TrackFragmentViewModel_HiltModules.KeyModule provides.
 */
public final class TrackFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Same value as the static provide(), for callers that hold an instance.
    return provide();
  }

  public static TrackFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one instance, which the holder class creates lazily the first time it is
    // accessed.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(TrackFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TrackFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
