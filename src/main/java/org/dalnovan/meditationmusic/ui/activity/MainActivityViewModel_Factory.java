/*
 * Builds MainActivityViewModel instances for Dagger. get() resolves all six dependencies from the
 * stored Providers and passes them, in constructor order, to newInstance, which calls the
 * constructor. create is a static wrapper around the constructor. newInstance can be used alone
 * when the dependencies are already at hand. Every get() produces a new view model, since nothing
 * is cached here.
 */
package org.dalnovan.meditationmusic.ui.activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.ServerTracksCountUseCase;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.downloads.data.repository.DownloadsRepository;
import org.dalnovan.meditationmusic.core.playback.data.repository.PlayingTrackRepository;
import org.dalnovan.meditationmusic.feature.favorite.usecase.ToggleFavoriteUseCase;
import org.dalnovan.meditationmusic.ui.fragments.profile.ProfileUseCase;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * There is one Provider per constructor parameter, declared in the same order as the parameters
   * of MainActivityViewModel.
   */
  private final Provider<DownloadsRepository> downloadsRepositoryProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider;

  private final Provider<PlayingTrackRepository> playingTrackRepositoryProvider;

  private final Provider<ServerTracksCountUseCase> serverTracksCountUseCaseProvider;

  public MainActivityViewModel_Factory(Provider<DownloadsRepository> downloadsRepositoryProvider,
      Provider<ProfileUseCase> profileUseCaseProvider, Provider<UserData> userDataProvider,
      Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
      Provider<PlayingTrackRepository> playingTrackRepositoryProvider,
      Provider<ServerTracksCountUseCase> serverTracksCountUseCaseProvider) {
    this.downloadsRepositoryProvider = downloadsRepositoryProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.userDataProvider = userDataProvider;
    this.toggleFavoriteUseCaseProvider = toggleFavoriteUseCaseProvider;
    this.playingTrackRepositoryProvider = playingTrackRepositoryProvider;
    this.serverTracksCountUseCaseProvider = serverTracksCountUseCaseProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // The Providers are queried left to right on every call. For example, two calls to get() ask
    // each Provider twice and return two distinct view models.
    return newInstance(downloadsRepositoryProvider.get(), profileUseCaseProvider.get(), userDataProvider.get(), toggleFavoriteUseCaseProvider.get(), playingTrackRepositoryProvider.get(), serverTracksCountUseCaseProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<DownloadsRepository> downloadsRepositoryProvider,
      Provider<ProfileUseCase> profileUseCaseProvider, Provider<UserData> userDataProvider,
      Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
      Provider<PlayingTrackRepository> playingTrackRepositoryProvider,
      Provider<ServerTracksCountUseCase> serverTracksCountUseCaseProvider) {
    return new MainActivityViewModel_Factory(downloadsRepositoryProvider, profileUseCaseProvider, userDataProvider, toggleFavoriteUseCaseProvider, playingTrackRepositoryProvider, serverTracksCountUseCaseProvider);
  }

  /**
   * Argument order must match the MainActivityViewModel constructor: downloads repository, profile
   * use case, user data, favorite toggle, playing-track repository, then server track count use
   * case. All six types differ, so a reordering fails to compile instead of silently passing the
   * wrong object.
   */
  public static MainActivityViewModel newInstance(DownloadsRepository downloadsRepository,
      ProfileUseCase profileUseCase, UserData userData, ToggleFavoriteUseCase toggleFavoriteUseCase,
      PlayingTrackRepository playingTrackRepository,
      ServerTracksCountUseCase serverTracksCountUseCase) {
    return new MainActivityViewModel(downloadsRepository, profileUseCase, userData, toggleFavoriteUseCase, playingTrackRepository, serverTracksCountUseCase);
  }
}
