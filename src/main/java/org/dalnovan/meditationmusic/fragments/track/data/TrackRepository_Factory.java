/*
 * Builds TrackRepository objects from four dependencies: a Firestore client, UserData, a
 * DownloadsRepository and a TracksDao. The constructor stores one provider for each. Each get()
 * asks all four providers in parameter order and passes the results to newInstance, which calls
 * the TrackRepository constructor. Every call to get() therefore constructs a new repository.
 */
package org.dalnovan.meditationmusic.fragments.track.data;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import download_manager.data.dao.TracksDao;
import download_manager.data.repository.DownloadsRepository;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

public final class TrackRepository_Factory implements Factory<TrackRepository> {
  private final Provider<FirebaseFirestore> fireStoreProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<DownloadsRepository> downloadsRepositoryProvider;

  private final Provider<TracksDao> trackDaoProvider;

  /**
   * Only keeps the providers; nothing is resolved here, so a provider that would fail only fails
   * later, when get() runs.
   */
  public TrackRepository_Factory(Provider<FirebaseFirestore> fireStoreProvider,
      Provider<UserData> userDataProvider,
      Provider<DownloadsRepository> downloadsRepositoryProvider,
      Provider<TracksDao> trackDaoProvider) {
    this.fireStoreProvider = fireStoreProvider;
    this.userDataProvider = userDataProvider;
    this.downloadsRepositoryProvider = downloadsRepositoryProvider;
    this.trackDaoProvider = trackDaoProvider;
  }

  /**
   * Arguments are evaluated left to right, so the Firestore provider is asked first and the
   * TracksDao provider last. A failure in an earlier provider stops the later ones from being
   * asked.
   */
  @Override
  public TrackRepository get() {
    return newInstance(fireStoreProvider.get(), userDataProvider.get(), downloadsRepositoryProvider.get(), trackDaoProvider.get());
  }

  public static TrackRepository_Factory create(Provider<FirebaseFirestore> fireStoreProvider,
      Provider<UserData> userDataProvider,
      Provider<DownloadsRepository> downloadsRepositoryProvider,
      Provider<TracksDao> trackDaoProvider) {
    return new TrackRepository_Factory(fireStoreProvider, userDataProvider, downloadsRepositoryProvider, trackDaoProvider);
  }

  /**
   * Nothing is checked here; null dependencies go straight to the TrackRepository constructor.
   */
  public static TrackRepository newInstance(FirebaseFirestore fireStore, UserData userData,
      DownloadsRepository downloadsRepository, TracksDao trackDao) {
    return new TrackRepository(fireStore, userData, downloadsRepository, trackDao);
  }
}
