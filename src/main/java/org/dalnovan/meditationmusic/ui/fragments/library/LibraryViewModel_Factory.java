/*
 * Builds LibraryViewModel instances for Dagger from three providers: a SavedStateHandle, a
 * SeriesRepository and a PlayingTrackDao. get resolves each provider and passes the results to
 * newInstance, which is the one place that calls the LibraryViewModel constructor. create is a
 * static way to build the factory itself from the same providers.
 */
package org.dalnovan.meditationmusic.ui.fragments.library;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import download_manager.data.dao.PlayingTrackDao;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.ui.fragments.main.data.SeriesRepository;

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

  /**
   * Calls every provider afresh on each call, so each call yields a new LibraryViewModel. Whether
   * the dependencies behind it are shared depends on how those providers are scoped, not on this
   * class.
   */
  @Override
  public LibraryViewModel get() {
    return newInstance(savedStateHandleProvider.get(), seriesRepositoryProvider.get(), playingTrackDaoProvider.get());
  }

  public static LibraryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<PlayingTrackDao> playingTrackDaoProvider) {
    return new LibraryViewModel_Factory(savedStateHandleProvider, seriesRepositoryProvider, playingTrackDaoProvider);
  }

  /**
   * Argument order mirrors the LibraryViewModel constructor. The three types all differ, so a
   * swapped argument fails to compile instead of binding the wrong object.
   */
  public static LibraryViewModel newInstance(SavedStateHandle savedStateHandle,
      SeriesRepository seriesRepository, PlayingTrackDao playingTrackDao) {
    return new LibraryViewModel(savedStateHandle, seriesRepository, playingTrackDao);
  }
}
