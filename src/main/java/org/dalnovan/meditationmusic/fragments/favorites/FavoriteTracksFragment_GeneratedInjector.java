/*
 * Declares the injection hook through which a FavoriteTracksFragment gets its dependencies filled
 * in.
 */
package org.dalnovan.meditationmusic.fragments.favorites;

public interface FavoriteTracksFragment_GeneratedInjector {
  void injectFavoriteTracksFragment(FavoriteTracksFragment favoriteTracksFragment);
}
