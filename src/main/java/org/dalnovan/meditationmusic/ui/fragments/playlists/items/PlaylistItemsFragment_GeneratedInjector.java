/*
 * Declares the hook used to inject fields into a PlaylistItemsFragment.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.items;

public interface PlaylistItemsFragment_GeneratedInjector {
  void injectPlaylistItemsFragment(PlaylistItemsFragment playlistItemsFragment);
}
