/*
 * Builds ServerTracksCountUseCase objects on request: get() takes a TracksRepository and a
 * UserData from the two providers and hands them to newInstance, which calls the constructor.
 * create() wraps the providers into a factory, and newInstance can be called directly by code that
 * already holds both objects.
 */
package org.dalnovan.meditationmusic;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;

public final class ServerTracksCountUseCase_Factory implements Factory<ServerTracksCountUseCase> {
  /**
   * Queried again on each get() call, so the provider's own scope decides whether use cases share
   * one repository.
   */
  private final Provider<TracksRepository> tracksRepositoryProvider;

  private final Provider<UserData> userDataProvider;

  public ServerTracksCountUseCase_Factory(Provider<TracksRepository> tracksRepositoryProvider,
      Provider<UserData> userDataProvider) {
    this.tracksRepositoryProvider = tracksRepositoryProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public ServerTracksCountUseCase get() {
    return newInstance(tracksRepositoryProvider.get(), userDataProvider.get());
  }

  public static ServerTracksCountUseCase_Factory create(
      Provider<TracksRepository> tracksRepositoryProvider, Provider<UserData> userDataProvider) {
    return new ServerTracksCountUseCase_Factory(tracksRepositoryProvider, userDataProvider);
  }

  public static ServerTracksCountUseCase newInstance(TracksRepository tracksRepository,
      UserData userData) {
    return new ServerTracksCountUseCase(tracksRepository, userData);
  }
}
