/*
 * Builds a FavoritesRepository from user data and a FirebaseFirestore instance, each obtained from
 * a Provider. The providers are stored at construction and read on every get() call. newInstance
 * performs the actual constructor call, so the same path also works with plain values.
 */
package org.dalnovan.meditationmusic.fragments.favorites.data;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

public final class FavoritesRepository_Factory implements Factory<FavoritesRepository> {
  private final Provider<UserData> userDataProvider;

  private final Provider<FirebaseFirestore> fireStoreProvider;

  public FavoritesRepository_Factory(Provider<UserData> userDataProvider,
      Provider<FirebaseFirestore> fireStoreProvider) {
    this.userDataProvider = userDataProvider;
    this.fireStoreProvider = fireStoreProvider;
  }

  @Override
  public FavoritesRepository get() {
    // Reads user data before the Firestore instance, matching the constructor's parameter order.
    return newInstance(userDataProvider.get(), fireStoreProvider.get());
  }

  public static FavoritesRepository_Factory create(Provider<UserData> userDataProvider,
      Provider<FirebaseFirestore> fireStoreProvider) {
    return new FavoritesRepository_Factory(userDataProvider, fireStoreProvider);
  }

  public static FavoritesRepository newInstance(UserData userData, FirebaseFirestore fireStore) {
    return new FavoritesRepository(userData, fireStore);
  }
}
