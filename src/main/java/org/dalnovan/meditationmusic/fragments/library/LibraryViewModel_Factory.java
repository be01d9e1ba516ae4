/*
 * Builds LibraryViewModel instances from three Providers: a saved-state handle, the series
 * repository and the playing-track DAO. The constructor and create only store the Providers, and
 * nothing is fetched until get() runs. get() pulls one value from each Provider and hands them to
 * newInstance, which calls the constructor, so each get() yields a new view model.
 */
package org.dalnovan.meditationmusic.fragments.library;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import download_manager.data.dao.PlayingTrackDao;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.fragments.main.data.SeriesRepository;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<PlayingTrackDao> playingTrackDaoProvider;

  public LibraryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<PlayingTrackDao> playingTrackDaoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.playingTrackDaoProvider = playingTrackDaoProvider;
  }

  @Override
  public LibraryViewModel get() {
    // The argument order must match newInstance's parameters. All three types differ, so a
    // mismatched order fails to compile.
    return newInstance(savedStateHandleProvider.get(), seriesRepositoryProvider.get(), playingTrackDaoProvider.get());
  }

  public static LibraryViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<PlayingTrackDao> playingTrackDaoProvider) {
    return new LibraryViewModel_Factory(savedStateHandleProvider, seriesRepositoryProvider, playingTrackDaoProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build a view model without any
   * Provider.
   */
  public static LibraryViewModel newInstance(SavedStateHandle savedStateHandle,
      SeriesRepository seriesRepository, PlayingTrackDao playingTrackDao) {
    return new LibraryViewModel(savedStateHandle, seriesRepository, playingTrackDao);
  }
}
