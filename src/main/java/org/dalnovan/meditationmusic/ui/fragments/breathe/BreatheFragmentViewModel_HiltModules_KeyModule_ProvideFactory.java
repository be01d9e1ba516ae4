/*
 * Supplies, through one shared factory instance, the string key that
 * BreatheFragmentViewModel_HiltModules.KeyModule provides; get delegates to provide.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that BreatheFragmentViewModel_HiltModules.KeyModule provides.
 */
public final class BreatheFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BreatheFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module makes checkNotNullFromProvides throw instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(BreatheFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Loading of the holder class waits for the first create call, which builds the one instance.
     */
    private static final BreatheFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreatheFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
