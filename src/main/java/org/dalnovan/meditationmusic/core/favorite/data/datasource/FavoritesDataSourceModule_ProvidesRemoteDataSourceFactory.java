/*
 * Turns the module method that builds a FavoriteRemoteDataSource into a Dagger Factory. The
 * factory holds providers for UserData and FirebaseFirestore; get reads both, user data first, and
 * hands them to providesRemoteDataSource, which calls the FavoritesDataSourceModule singleton and
 * rejects a null result.
 */
package org.dalnovan.meditationmusic.core.favorite.data.datasource;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

public final class FavoritesDataSourceModule_ProvidesRemoteDataSourceFactory implements Factory<FavoriteRemoteDataSource> {
  private final Provider<UserData> userDataProvider;

  private final Provider<FirebaseFirestore> fireStoreProvider;

  public FavoritesDataSourceModule_ProvidesRemoteDataSourceFactory(
      Provider<UserData> userDataProvider, Provider<FirebaseFirestore> fireStoreProvider) {
    this.userDataProvider = userDataProvider;
    this.fireStoreProvider = fireStoreProvider;
  }

  @Override
  public FavoriteRemoteDataSource get() {
    // Each get calls the module again; this factory keeps no cached result.
    return providesRemoteDataSource(userDataProvider.get(), fireStoreProvider.get());
  }

  public static FavoritesDataSourceModule_ProvidesRemoteDataSourceFactory create(
      Provider<UserData> userDataProvider, Provider<FirebaseFirestore> fireStoreProvider) {
    return new FavoritesDataSourceModule_ProvidesRemoteDataSourceFactory(userDataProvider, fireStoreProvider);
  }

  public static FavoriteRemoteDataSource providesRemoteDataSource(UserData userData,
      FirebaseFirestore fireStore) {
    // A null from the module makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(FavoritesDataSourceModule.INSTANCE.providesRemoteDataSource(userData, fireStore));
  }
}
