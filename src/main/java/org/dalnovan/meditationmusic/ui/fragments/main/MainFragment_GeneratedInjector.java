/*
 * Declares the hook through which Hilt injects dependencies into MainFragment.
 */
package org.dalnovan.meditationmusic.ui.fragments.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
