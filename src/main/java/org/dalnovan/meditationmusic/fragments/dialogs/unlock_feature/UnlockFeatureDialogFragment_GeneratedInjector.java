package org.dalnovan.meditationmusic.fragments.dialogs.unlock_feature;

/**
 * Lets a Dagger component inject dependencies into an UnlockFeatureDialogFragment.
 */
public interface UnlockFeatureDialogFragment_GeneratedInjector {
  void injectUnlockFeatureDialogFragment(UnlockFeatureDialogFragment unlockFeatureDialogFragment);
}
