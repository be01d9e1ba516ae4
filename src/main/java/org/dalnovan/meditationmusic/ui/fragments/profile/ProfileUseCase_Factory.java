/*
 * Builds ProfileUseCase objects for Dagger. The three providers given at construction are each
 * queried once per get(). Their results go, in order, to the ProfileUseCase constructor through
 * newInstance. Each get() call constructs a new ProfileUseCase. Whether the UserData and the two
 * DAOs are shared between calls depends on the bindings behind the providers.
 */
package org.dalnovan.meditationmusic.ui.fragments.profile;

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
    return newInstance(userDataProvider.get(), favoritesDaoProvider.get(), downloadsDaoProvider.get());
  }

  public static ProfileUseCase_Factory create(Provider<UserData> userDataProvider,
      Provider<FavoritesDao> favoritesDaoProvider, Provider<DownloadsDao> downloadsDaoProvider) {
    return new ProfileUseCase_Factory(userDataProvider, favoritesDaoProvider, downloadsDaoProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies;
   * argument order matches the ProfileUseCase constructor.
   */
  public static ProfileUseCase newInstance(UserData userData, FavoritesDao favoritesDao,
      DownloadsDao downloadsDao) {
    return new ProfileUseCase(userData, favoritesDao, downloadsDao);
  }
}
