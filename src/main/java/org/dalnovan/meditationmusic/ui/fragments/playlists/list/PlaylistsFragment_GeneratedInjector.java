/*
 * Declares the single method a component uses to inject dependencies into a PlaylistsFragment.
 */
package org.dalnovan.meditationmusic.ui.fragments.playlists.list;

public interface PlaylistsFragment_GeneratedInjector {
  void injectPlaylistsFragment(PlaylistsFragment playlistsFragment);
}
