/*
 * Declares one method that fills a BreatheFragment's injected members.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe;

public interface BreatheFragment_GeneratedInjector {
  void injectBreatheFragment(BreatheFragment breatheFragment);
}
