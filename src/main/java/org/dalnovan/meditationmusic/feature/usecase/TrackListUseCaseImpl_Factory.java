/*
 * Builds TrackListUseCaseImpl objects that combine values given at each call, a series id and an
 * array of track ids, with two repositories taken from providers. get takes the call's arguments,
 * asks both providers for a repository at that moment, and hands everything to newInstance, which
 * calls the constructor. create only stores the providers, so nothing is resolved until get runs.
 */
package org.dalnovan.meditationmusic.feature.usecase;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;
import org.dalnovan.meditationmusic.ui.fragments.main.data.SeriesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackListUseCaseImpl_Factory {
  private final Provider<TracksRepository> tracksRepositoryProvider;

  private final Provider<SeriesRepository> seriesRepositoryProvider;

  public TrackListUseCaseImpl_Factory(Provider<TracksRepository> tracksRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider) {
    this.tracksRepositoryProvider = tracksRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
  }

  public static TrackListUseCaseImpl_Factory create(
      Provider<TracksRepository> tracksRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider) {
    return new TrackListUseCaseImpl_Factory(tracksRepositoryProvider, seriesRepositoryProvider);
  }

  public static TrackListUseCaseImpl newInstance(long seriesId, long[] trackIds,
      TracksRepository tracksRepository, SeriesRepository seriesRepository) {
    return new TrackListUseCaseImpl(seriesId, trackIds, tracksRepository, seriesRepository);
  }

  // Both providers are asked again on every call, so whether two use cases share a repository
  // depends on how those providers are scoped. The trackIds array reference is passed on without a
  // copy here.
  public TrackListUseCaseImpl get(long seriesId, long[] trackIds) {
    return newInstance(seriesId, trackIds, tracksRepositoryProvider.get(), seriesRepositoryProvider.get());
  }
}
