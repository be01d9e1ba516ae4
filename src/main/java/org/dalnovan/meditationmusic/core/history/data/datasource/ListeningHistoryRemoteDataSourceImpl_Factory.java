/*
 * Builds ListeningHistoryRemoteDataSourceImpl through its constructor instead of a module method,
 * so no null check is applied to the result. get() resolves the UserData and FirebaseFirestore
 * providers and passes them to newInstance. newInstance calls new, giving a fresh object on each
 * get().
 */
package org.dalnovan.meditationmusic.core.history.data.datasource;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

public final class ListeningHistoryRemoteDataSourceImpl_Factory implements Factory<ListeningHistoryRemoteDataSourceImpl> {
  private final Provider<UserData> userDataProvider;

  private final Provider<FirebaseFirestore> fireStoreProvider;

  public ListeningHistoryRemoteDataSourceImpl_Factory(Provider<UserData> userDataProvider,
      Provider<FirebaseFirestore> fireStoreProvider) {
    this.userDataProvider = userDataProvider;
    this.fireStoreProvider = fireStoreProvider;
  }

  @Override
  public ListeningHistoryRemoteDataSourceImpl get() {
    return newInstance(userDataProvider.get(), fireStoreProvider.get());
  }

  public static ListeningHistoryRemoteDataSourceImpl_Factory create(
      Provider<UserData> userDataProvider, Provider<FirebaseFirestore> fireStoreProvider) {
    return new ListeningHistoryRemoteDataSourceImpl_Factory(userDataProvider, fireStoreProvider);
  }

  /**
   * Static entry point that bypasses the providers; the caller supplies both arguments itself.
   */
  public static ListeningHistoryRemoteDataSourceImpl newInstance(UserData userData,
      FirebaseFirestore fireStore) {
    return new ListeningHistoryRemoteDataSourceImpl(userData, fireStore);
  }
}
