/*
 * Supplies a String binding through Dagger's Factory interface: get and the static provide both
 * read KeyModule.provide(), and checkNotNullFromProvides throws if that returns null.
 */
package org.dalnovan.meditationmusic.ui.fragments.library;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that LibraryViewModel_HiltModules.KeyModule provides.
 */
public final class LibraryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance, which is created lazily on the first load of the holder class.
   */
  public static LibraryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LibraryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LibraryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
