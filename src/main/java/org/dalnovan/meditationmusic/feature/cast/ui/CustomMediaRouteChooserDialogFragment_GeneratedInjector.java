package org.dalnovan.meditationmusic.feature.cast.ui;

/**
 * Declares the single method that injects dependencies into a given
 * CustomMediaRouteChooserDialogFragment.
 */
public interface CustomMediaRouteChooserDialogFragment_GeneratedInjector {
  void injectCustomMediaRouteChooserDialogFragment(
      CustomMediaRouteChooserDialogFragment customMediaRouteChooserDialogFragment);
}
