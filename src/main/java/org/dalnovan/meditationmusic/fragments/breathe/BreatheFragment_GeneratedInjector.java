/*
 * Lets a Dagger component inject dependencies into a BreatheFragment.
 */
package org.dalnovan.meditationmusic.fragments.breathe;

public interface BreatheFragment_GeneratedInjector {
  void injectBreatheFragment(BreatheFragment breatheFragment);
}
