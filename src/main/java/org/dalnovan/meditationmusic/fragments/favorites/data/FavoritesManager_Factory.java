/*
 * Builds a FavoritesManager from five dependencies: the favorites repository, the track
 * repository, user data, and data access objects for tracks and favorites. The providers are kept
 * from construction. Every get() call asks each provider for a value and hands the five values to
 * newInstance, which invokes the FavoritesManager constructor in the same argument order.
 */
package org.dalnovan.meditationmusic.fragments.favorites.data;

import dagger.internal.Factory;

import download_manager.data.dao.FavoritesDao;
import download_manager.data.dao.TracksDao;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.track.data.TrackRepository;

public final class FavoritesManager_Factory implements Factory<FavoritesManager> {
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<TracksDao> tracksDaoProvider;

  private final Provider<FavoritesDao> favoritesDaoProvider;

  public FavoritesManager_Factory(Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<UserData> userDataProvider,
      Provider<TracksDao> tracksDaoProvider, Provider<FavoritesDao> favoritesDaoProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.userDataProvider = userDataProvider;
    this.tracksDaoProvider = tracksDaoProvider;
    this.favoritesDaoProvider = favoritesDaoProvider;
  }

  @Override
  public FavoritesManager get() {
    // Providers are queried in declaration order on each call, so each returned FavoritesManager
    // receives whatever instance each provider hands out at that moment.
    return newInstance(favoritesRepositoryProvider.get(), trackRepositoryProvider.get(), userDataProvider.get(), tracksDaoProvider.get(), favoritesDaoProvider.get());
  }

  /**
   * Only wraps the five providers, and nothing is resolved until get() is called.
   */
  public static FavoritesManager_Factory create(
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<UserData> userDataProvider,
      Provider<TracksDao> tracksDaoProvider, Provider<FavoritesDao> favoritesDaoProvider) {
    return new FavoritesManager_Factory(favoritesRepositoryProvider, trackRepositoryProvider, userDataProvider, tracksDaoProvider, favoritesDaoProvider);
  }

  public static FavoritesManager newInstance(FavoritesRepository favoritesRepository,
      TrackRepository trackRepository, UserData userData, TracksDao tracksDao,
      FavoritesDao favoritesDao) {
    return new FavoritesManager(favoritesRepository, trackRepository, userData, tracksDao, favoritesDao);
  }
}
