/*
 * Supplies, through a single shared Dagger Factory, the string key that
 * PlaylistsViewModel_HiltModules.KeyModule returns, failing fast on null.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that PlaylistsViewModel_HiltModules.KeyModule provides.
 */
public final class PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Same value as the static provide(), so callers with or without an instance agree.
    return provide();
  }

  public static PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one instance that the holder class creates on its first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException instead of returning null if KeyModule.provide() gives null.
    return Preconditions.checkNotNullFromProvides(PlaylistsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
