package org.dalnovan.meditationmusic.fragments.breathe;

/**
 * Lets a Dagger component inject dependencies into a BreatheListFragment.
 */
public interface BreatheListFragment_GeneratedInjector {
  void injectBreatheListFragment(BreatheListFragment breatheListFragment);
}
