package org.dalnovan.meditationmusic.ui.fragments.favorites;

/**
 * Entry point a Dagger component uses to inject a FavoriteTracksFragment's fields.
 */
public interface FavoriteTracksFragment_GeneratedInjector {
  void injectFavoriteTracksFragment(FavoriteTracksFragment favoriteTracksFragment);
}
