/*
 * Supplies a ListeningHistoryRemoteDataSource from the current UserData and a FirebaseFirestore
 * instance. get() resolves both providers, user data first, then passes them to the static
 * providesRemoteDataSource. That method asks HistoryDataSourceModule.INSTANCE for the object and
 * fails with NullPointerException if it comes back null.
 */
package org.dalnovan.meditationmusic.core.history.data.datasource;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

public final class HistoryDataSourceModule_ProvidesRemoteDataSourceFactory implements Factory<ListeningHistoryRemoteDataSource> {
  private final Provider<UserData> userDataProvider;

  /**
   * Like userDataProvider, this is not read until get() runs, so building the factory does not
   * force either dependency to exist yet.
   */
  private final Provider<FirebaseFirestore> fireStoreProvider;

  public HistoryDataSourceModule_ProvidesRemoteDataSourceFactory(
      Provider<UserData> userDataProvider, Provider<FirebaseFirestore> fireStoreProvider) {
    this.userDataProvider = userDataProvider;
    this.fireStoreProvider = fireStoreProvider;
  }

  @Override
  public ListeningHistoryRemoteDataSource get() {
    return providesRemoteDataSource(userDataProvider.get(), fireStoreProvider.get());
  }

  public static HistoryDataSourceModule_ProvidesRemoteDataSourceFactory create(
      Provider<UserData> userDataProvider, Provider<FirebaseFirestore> fireStoreProvider) {
    return new HistoryDataSourceModule_ProvidesRemoteDataSourceFactory(userDataProvider, fireStoreProvider);
  }

  /**
   * Argument order matches get(): user data first, then Firestore, passed straight to the module
   * method.
   */
  public static ListeningHistoryRemoteDataSource providesRemoteDataSource(UserData userData,
      FirebaseFirestore fireStore) {
    return Preconditions.checkNotNullFromProvides(HistoryDataSourceModule.INSTANCE.providesRemoteDataSource(userData, fireStore));
  }
}
