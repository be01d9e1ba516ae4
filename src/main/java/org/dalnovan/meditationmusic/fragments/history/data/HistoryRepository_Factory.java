/*
 * Builds a HistoryRepository from a local history DAO, user data, a FirebaseFirestore instance and
 * the track repository. Each dependency comes from its own Provider stored at construction. get()
 * reads all four providers and passes the values to newInstance in the constructor's order. The
 * repository built here is the type that ExtentManager and ListeningHistoryViewModel are built
 * from in their own factories.
 */
package org.dalnovan.meditationmusic.fragments.history.data;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import download_manager.data.dao.HistoryDao;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.track.data.TrackRepository;

public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<HistoryDao> daoProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<FirebaseFirestore> fireStoreProvider;

  private final Provider<TrackRepository> tracksRepositoryProvider;

  public HistoryRepository_Factory(Provider<HistoryDao> daoProvider,
      Provider<UserData> userDataProvider, Provider<FirebaseFirestore> fireStoreProvider,
      Provider<TrackRepository> tracksRepositoryProvider) {
    this.daoProvider = daoProvider;
    this.userDataProvider = userDataProvider;
    this.fireStoreProvider = fireStoreProvider;
    this.tracksRepositoryProvider = tracksRepositoryProvider;
  }

  @Override
  public HistoryRepository get() {
    // Providers are read in the order DAO, user data, Firestore, track repository. A failure in
    // any of them propagates out of get() before the constructor runs.
    return newInstance(daoProvider.get(), userDataProvider.get(), fireStoreProvider.get(), tracksRepositoryProvider.get());
  }

  public static HistoryRepository_Factory create(Provider<HistoryDao> daoProvider,
      Provider<UserData> userDataProvider, Provider<FirebaseFirestore> fireStoreProvider,
      Provider<TrackRepository> tracksRepositoryProvider) {
    return new HistoryRepository_Factory(daoProvider, userDataProvider, fireStoreProvider, tracksRepositoryProvider);
  }

  public static HistoryRepository newInstance(HistoryDao dao, UserData userData,
      FirebaseFirestore fireStore, TrackRepository tracksRepository) {
    return new HistoryRepository(dao, userData, fireStore, tracksRepository);
  }
}
