/*
 * Registers PremiumMembershipViewModel through two Dagger modules. BindsModule puts the view model
 * into a ViewModel map under its fully qualified class name, and KeyModule adds that same name to
 * a string set.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PremiumMembershipViewModel_HiltModules {
  private PremiumMembershipViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string that KeyModule contributes, or the map entry and the set
     * entry stop matching.
     */
    @Binds
    @IntoMap
    @StringKey("org.dalnovan.meditationmusic.ui.fragments.membership.PremiumMembershipViewModel")
    public abstract ViewModel binds(PremiumMembershipViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.dalnovan.meditationmusic.ui.fragments.membership.PremiumMembershipViewModel";
    }
  }
}
