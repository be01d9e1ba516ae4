/*
 * Supplies MainActivityViewModel instances to Dagger from six dependency providers. Each get()
 * call asks every provider for one value, in constructor-argument order, and passes the results to
 * newInstance, which calls the view model's constructor. The factory holds only providers, so each
 * provider decides whether a dependency is shared or new on each call. create is the static entry
 * point that builds the factory; newInstance builds the view model from objects the caller already
 * has.
 */
package org.dalnovan.meditationmusic.activity;

import dagger.internal.Factory;

import download_manager.data.repository.DownloadsRepository;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.activity.usecase.ObserveFirebaseUseCase;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.favorites.data.FavoritesManager;
import org.dalnovan.meditationmusic.fragments.profile.ProfileUseCase;
import org.dalnovan.meditationmusic.fragments.track.data.TrackRepository;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * There is one provider per constructor parameter. None is read until get() runs, so building
   * the factory creates no dependency.
   */
  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<DownloadsRepository> downloadsRepositoryProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<ObserveFirebaseUseCase> observeFirebaseUseCaseProvider;

  public MainActivityViewModel_Factory(Provider<FavoritesManager> favoritesManagerProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<DownloadsRepository> downloadsRepositoryProvider,
      Provider<ProfileUseCase> profileUseCaseProvider, Provider<UserData> userDataProvider,
      Provider<ObserveFirebaseUseCase> observeFirebaseUseCaseProvider) {
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.downloadsRepositoryProvider = downloadsRepositoryProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.userDataProvider = userDataProvider;
    this.observeFirebaseUseCaseProvider = observeFirebaseUseCaseProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Providers are queried left to right. If one throws, the later ones are never asked and no
    // view model is built.
    return newInstance(favoritesManagerProvider.get(), trackRepositoryProvider.get(), downloadsRepositoryProvider.get(), profileUseCaseProvider.get(), userDataProvider.get(), observeFirebaseUseCaseProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<DownloadsRepository> downloadsRepositoryProvider,
      Provider<ProfileUseCase> profileUseCaseProvider, Provider<UserData> userDataProvider,
      Provider<ObserveFirebaseUseCase> observeFirebaseUseCaseProvider) {
    // The arguments are stored in the same order they are declared, and get() later reads them in
    // that order.
    return new MainActivityViewModel_Factory(favoritesManagerProvider, trackRepositoryProvider, downloadsRepositoryProvider, profileUseCaseProvider, userDataProvider, observeFirebaseUseCaseProvider);
  }

  public static MainActivityViewModel newInstance(FavoritesManager favoritesManager,
      TrackRepository trackRepository, DownloadsRepository downloadsRepository,
      ProfileUseCase profileUseCase, UserData userData,
      ObserveFirebaseUseCase observeFirebaseUseCase) {
    // The argument order follows MainActivityViewModel's constructor parameters one for one, so a
    // new dependency must be added in the matching position here, in get(), and in create.
    return new MainActivityViewModel(favoritesManager, trackRepository, downloadsRepository, profileUseCase, userData, observeFirebaseUseCase);
  }
}
