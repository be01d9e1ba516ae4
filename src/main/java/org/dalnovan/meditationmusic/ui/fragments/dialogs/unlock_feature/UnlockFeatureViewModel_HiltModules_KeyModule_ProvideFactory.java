/*
 * A singleton Factory<String> whose get delegates to the static provide. That method reads the key
 * from KeyModule and rejects a null result through checkNotNullFromProvides.
 */
package org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that UnlockFeatureViewModel_HiltModules.KeyModule provides.
 */
public final class UnlockFeatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnlockFeatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UnlockFeatureViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built only when create first touches this class, and JVM class
   * initialization makes that happen once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final UnlockFeatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnlockFeatureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
