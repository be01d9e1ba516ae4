/*
 * Declares one method through which an injector fills the dependencies of a
 * PremiumMembershipFragment.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership;

public interface PremiumMembershipFragment_GeneratedInjector {
  void injectPremiumMembershipFragment(PremiumMembershipFragment premiumMembershipFragment);
}
