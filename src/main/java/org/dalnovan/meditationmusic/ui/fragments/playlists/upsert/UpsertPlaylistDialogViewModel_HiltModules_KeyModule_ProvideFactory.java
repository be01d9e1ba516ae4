/*
 * Supplies, through one shared Dagger Factory, the string key that
 * UpsertPlaylistDialogViewModel_HiltModules.KeyModule returns, and throws on null.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.upsert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that UpsertPlaylistDialogViewModel_HiltModules.KeyModule provides.
 */
public final class UpsertPlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Gives the same value as the static provide(), for callers that hold an instance.
    return provide();
  }

  public static UpsertPlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Each call returns the single instance that the holder class creates when it is first used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(UpsertPlaylistDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpsertPlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpsertPlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
