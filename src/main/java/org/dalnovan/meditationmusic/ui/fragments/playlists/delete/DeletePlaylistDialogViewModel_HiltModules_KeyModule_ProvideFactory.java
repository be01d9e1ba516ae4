/*
 * Supplies a String binding through Dagger's Factory interface: get and the static provide both
 * read KeyModule.provide(), and checkNotNullFromProvides throws instead of passing on a null
 * result.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.delete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that DeletePlaylistDialogViewModel_HiltModules.KeyModule provides.
 */
public final class DeletePlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every call returns one shared instance, which is created lazily when the holder class is first
   * loaded.
   */
  public static DeletePlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeletePlaylistDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeletePlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeletePlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
