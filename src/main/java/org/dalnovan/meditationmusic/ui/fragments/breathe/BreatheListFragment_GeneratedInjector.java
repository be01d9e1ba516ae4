/*
 * Declares one method that fills a BreatheListFragment's injected members.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe;

public interface BreatheListFragment_GeneratedInjector {
  void injectBreatheListFragment(BreatheListFragment breatheListFragment);
}
