/*
 * Declares the hook through which the Hilt component injects fields into a
 * DeletePlaylistDialogFragment.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.delete;

public interface DeletePlaylistDialogFragment_GeneratedInjector {
  void injectDeletePlaylistDialogFragment(DeletePlaylistDialogFragment deletePlaylistDialogFragment);
}
