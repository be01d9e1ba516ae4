/*
 * Supplies a String binding through Dagger's Factory interface: get delegates to the static
 * provide, which reads KeyModule.provide() and uses checkNotNullFromProvides to throw rather than
 * return null.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that PremiumMembershipViewModel_HiltModules.KeyModule provides.
 */
public final class PremiumMembershipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every call returns the same instance, which is created lazily when the holder class is first
   * loaded.
   */
  public static PremiumMembershipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PremiumMembershipViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PremiumMembershipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumMembershipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
