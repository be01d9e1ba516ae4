/*
 * A singleton Factory<String> whose get calls the static provide. That method takes the key from
 * KeyModule and fails on null through checkNotNullFromProvides.
 */
package org.dalnovan.meditationmusic.ui.fragments.downloads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that DownloadsFragmentViewModel_HiltModules.KeyModule provides.
 */
public final class DownloadsFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DownloadsFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DownloadsFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is created on the first create call, when this holder class is initialized, which
   * the JVM does once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final DownloadsFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadsFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
