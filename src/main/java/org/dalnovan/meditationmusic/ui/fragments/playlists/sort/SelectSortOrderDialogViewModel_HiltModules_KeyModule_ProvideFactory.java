/*
 * Supplies, through one lazily created shared Dagger Factory, the string key returned by
 * SelectSortOrderDialogViewModel_HiltModules.KeyModule, and rejects null.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.sort;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that SelectSortOrderDialogViewModel_HiltModules.KeyModule provides.
 */
public final class SelectSortOrderDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide(), so both paths return the same value.
    return provide();
  }

  public static SelectSortOrderDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance; the holder class initialises once, on first access,
    // and is thread-safe under JVM class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide() returns null, so no null key is handed
    // out.
    return Preconditions.checkNotNullFromProvides(SelectSortOrderDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectSortOrderDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectSortOrderDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
