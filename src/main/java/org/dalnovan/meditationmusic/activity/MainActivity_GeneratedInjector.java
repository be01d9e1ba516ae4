/*
 * Declares the single method through which a MainActivity's members are injected.
 */
package org.dalnovan.meditationmusic.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
