/*
 * A singleton Factory<String>: get forwards to the static provide. That method reads the key from
 * KeyModule and throws through checkNotNullFromProvides if the result is null.
 */
package org.dalnovan.meditationmusic.ui.fragments.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that FavoriteTracksFragmentViewModel_HiltModules.KeyModule provides.
 */
public final class FavoriteTracksFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FavoriteTracksFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FavoriteTracksFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is created lazily the first time create touches this holder, and JVM class
   * initialization makes that happen once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final FavoriteTracksFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteTracksFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
