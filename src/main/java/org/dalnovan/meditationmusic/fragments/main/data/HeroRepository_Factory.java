/*
 * Supplies HeroRepository instances to Dagger from Firestore, user data and track repository
 * providers. get() resolves all three on each call and hands them, in that order, to newInstance,
 * which calls the constructor. create only wraps the providers in a new factory and calls none of
 * them.
 */
package org.dalnovan.meditationmusic.fragments.main.data;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.track.data.TrackRepository;

public final class HeroRepository_Factory implements Factory<HeroRepository> {
  private final Provider<FirebaseFirestore> fireStoreProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  public HeroRepository_Factory(Provider<FirebaseFirestore> fireStoreProvider,
      Provider<UserData> userDataProvider, Provider<TrackRepository> trackRepositoryProvider) {
    this.fireStoreProvider = fireStoreProvider;
    this.userDataProvider = userDataProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  @Override
  public HeroRepository get() {
    // Nothing is cached here, so each call builds a new HeroRepository from freshly requested
    // dependencies.
    return newInstance(fireStoreProvider.get(), userDataProvider.get(), trackRepositoryProvider.get());
  }

  public static HeroRepository_Factory create(Provider<FirebaseFirestore> fireStoreProvider,
      Provider<UserData> userDataProvider, Provider<TrackRepository> trackRepositoryProvider) {
    return new HeroRepository_Factory(fireStoreProvider, userDataProvider, trackRepositoryProvider);
  }

  /**
   * Forwards already resolved values unchanged, so direct callers build the repository exactly as
   * get() does.
   */
  public static HeroRepository newInstance(FirebaseFirestore fireStore, UserData userData,
      TrackRepository trackRepository) {
    return new HeroRepository(fireStore, userData, trackRepository);
  }
}
