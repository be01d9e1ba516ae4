/*
 * Supplies, through one shared factory instance, the string key that
 * BreatheListFragmentViewModel_HiltModules.KeyModule provides; get simply calls provide.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that BreatheListFragmentViewModel_HiltModules.KeyModule provides.
 */
public final class BreatheListFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BreatheListFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module returns null, so no null key is ever handed
    // out.
    return Preconditions.checkNotNullFromProvides(BreatheListFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder loads on the first create call, which builds the single instance.
     */
    private static final BreatheListFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreatheListFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
