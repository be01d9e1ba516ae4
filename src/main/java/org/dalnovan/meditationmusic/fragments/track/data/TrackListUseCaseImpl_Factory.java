/*
 * Builds TrackListUseCaseImpl objects from two values chosen at run time, a series id and an array
 * of track ids, plus two injected repositories. It implements no Factory interface because a
 * no-argument get() could not supply the run-time values. get takes them from the caller, fetches
 * both repositories on each call and passes everything to newInstance.
 */
package org.dalnovan.meditationmusic.fragments.track.data;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.fragments.main.data.SeriesRepository;

public final class TrackListUseCaseImpl_Factory {
  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<SeriesRepository> seriesRepositoryProvider;

  public TrackListUseCaseImpl_Factory(Provider<TrackRepository> trackRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
  }

  /**
   * seriesId and trackIds pass through unchanged: no copy of the array, no null check and no range
   * check on the id happen here.
   */
  public TrackListUseCaseImpl get(long seriesId, long[] trackIds) {
    return newInstance(seriesId, trackIds, trackRepositoryProvider.get(), seriesRepositoryProvider.get());
  }

  /**
   * Only stores the providers; no repository is fetched until get runs.
   */
  public static TrackListUseCaseImpl_Factory create(
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider) {
    return new TrackListUseCaseImpl_Factory(trackRepositoryProvider, seriesRepositoryProvider);
  }

  public static TrackListUseCaseImpl newInstance(long seriesId, long[] trackIds,
      TrackRepository trackRepository, SeriesRepository seriesRepository) {
    return new TrackListUseCaseImpl(seriesId, trackIds, trackRepository, seriesRepository);
  }
}
