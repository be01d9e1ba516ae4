/*
 * Builds ProfileUseCase objects for Dagger, combining a UserData with two data-access objects from
 * download_manager, FavoritesDao and DownloadsDao. get() pulls one value from each stored
 * provider, in that order, and newInstance passes them to the ProfileUseCase constructor in the
 * same order. create is the static route to a factory.
 */
package org.dalnovan.meditationmusic.fragments.profile;

import dagger.internal.Factory;

import download_manager.data.dao.DownloadsDao;
import download_manager.data.dao.FavoritesDao;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

public final class ProfileUseCase_Factory implements Factory<ProfileUseCase> {
  private final Provider<UserData> userDataProvider;

  private final Provider<FavoritesDao> favoritesDaoProvider;

  private final Provider<DownloadsDao> downloadsDaoProvider;

  public ProfileUseCase_Factory(Provider<UserData> userDataProvider,
      Provider<FavoritesDao> favoritesDaoProvider, Provider<DownloadsDao> downloadsDaoProvider) {
    this.userDataProvider = userDataProvider;
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.downloadsDaoProvider = downloadsDaoProvider;
  }

  @Override
  public ProfileUseCase get() {
    // Every call constructs a new ProfileUseCase and queries all three providers again; nothing is
    // cached in this factory.
    return newInstance(userDataProvider.get(), favoritesDaoProvider.get(), downloadsDaoProvider.get());
  }

  public static ProfileUseCase_Factory create(Provider<UserData> userDataProvider,
      Provider<FavoritesDao> favoritesDaoProvider, Provider<DownloadsDao> downloadsDaoProvider) {
    return new ProfileUseCase_Factory(userDataProvider, favoritesDaoProvider, downloadsDaoProvider);
  }

  public static ProfileUseCase newInstance(UserData userData, FavoritesDao favoritesDao,
      DownloadsDao downloadsDao) {
    return new ProfileUseCase(userData, favoritesDao, downloadsDao);
  }
}
