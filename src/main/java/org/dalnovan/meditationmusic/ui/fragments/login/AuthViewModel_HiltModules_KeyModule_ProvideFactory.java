/*
 * Supplies a String binding through Dagger's Factory: get delegates to the static provide, which
 * reads KeyModule.provide() and throws through checkNotNullFromProvides instead of returning null.
 */
package org.dalnovan.meditationmusic.ui.fragments.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that AuthViewModel_HiltModules.KeyModule provides.
 */
public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always the same instance, built when the holder class is first loaded.
   */
  public static AuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
