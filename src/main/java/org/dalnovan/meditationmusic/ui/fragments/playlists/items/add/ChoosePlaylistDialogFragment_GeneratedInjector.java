/*
 * Declares the single method a component uses to inject dependencies into a
 * ChoosePlaylistDialogFragment.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items.add;

public interface ChoosePlaylistDialogFragment_GeneratedInjector {
  void injectChoosePlaylistDialogFragment(ChoosePlaylistDialogFragment choosePlaylistDialogFragment);
}
