/*
 * Declares the one method that fills an existing MainActivity's injected fields.
 */
package org.dalnovan.meditationmusic.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
