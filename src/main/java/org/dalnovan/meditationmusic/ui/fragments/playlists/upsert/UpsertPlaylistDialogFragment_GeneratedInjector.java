/*
 * Declares the single method a component uses to inject dependencies into an
 * UpsertPlaylistDialogFragment.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.upsert;

public interface UpsertPlaylistDialogFragment_GeneratedInjector {
  void injectUpsertPlaylistDialogFragment(UpsertPlaylistDialogFragment upsertPlaylistDialogFragment);
}
