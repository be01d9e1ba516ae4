/*
 * Declares one method that fills an UnlockFeatureDialogFragment's injected members.
 */
package org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature;

public interface UnlockFeatureDialogFragment_GeneratedInjector {
  void injectUnlockFeatureDialogFragment(UnlockFeatureDialogFragment unlockFeatureDialogFragment);
}
