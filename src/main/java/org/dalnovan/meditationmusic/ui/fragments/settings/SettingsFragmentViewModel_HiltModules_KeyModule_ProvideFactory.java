/*
 * Supplies, through a single shared Dagger Factory, the string key from
 * SettingsFragmentViewModel_HiltModules.KeyModule, and refuses null.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that SettingsFragmentViewModel_HiltModules.KeyModule provides.
 */
public final class SettingsFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Returns the same value as the static provide().
    return provide();
  }

  public static SettingsFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns one shared instance; the holder class is initialised only on first use,
    // once, even under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(SettingsFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SettingsFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
