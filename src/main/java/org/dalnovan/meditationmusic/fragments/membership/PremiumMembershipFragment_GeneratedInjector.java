/*
 * Declares the one method through which a PremiumMembershipFragment receives its injected members.
 */
package org.dalnovan.meditationmusic.fragments.membership;

public interface PremiumMembershipFragment_GeneratedInjector {
  void injectPremiumMembershipFragment(PremiumMembershipFragment premiumMembershipFragment);
}
