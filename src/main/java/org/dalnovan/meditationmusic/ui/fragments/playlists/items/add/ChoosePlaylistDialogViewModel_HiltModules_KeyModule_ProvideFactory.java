/*
 * Supplies, through one shared Dagger Factory, the string key returned by
 * ChoosePlaylistDialogViewModel_HiltModules.KeyModule, and refuses a null result.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that ChoosePlaylistDialogViewModel_HiltModules.KeyModule provides.
 */
public final class ChoosePlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide(), so the instance and static paths always give the same
    // value.
    return provide();
  }

  public static ChoosePlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, and the JVM initialises the holder class once, on
    // first use, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide() returns null,
    // so null never reaches the graph.
    return Preconditions.checkNotNullFromProvides(ChoosePlaylistDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChoosePlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChoosePlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
