/*
 * Declares the single method a component uses to inject dependencies into a
 * SelectSortOrderDialogFragment.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.sort;

public interface SelectSortOrderDialogFragment_GeneratedInjector {
  void injectSelectSortOrderDialogFragment(SelectSortOrderDialogFragment selectSortOrderDialogFragment);
}
