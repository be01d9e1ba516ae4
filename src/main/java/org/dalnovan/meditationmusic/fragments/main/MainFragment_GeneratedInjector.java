/*
 * Declares the entry point that fills a MainFragment's injected fields.
 */
package org.dalnovan.meditationmusic.fragments.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
