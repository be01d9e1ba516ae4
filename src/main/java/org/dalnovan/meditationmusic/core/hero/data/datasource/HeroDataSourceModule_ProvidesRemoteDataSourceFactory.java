/*
 * Exposes the HeroDataSourceModule method that creates a HeroRemoteDataSource from a
 * FirebaseFirestore instance as a Dagger Factory. get resolves Firestore from the stored provider
 * on every call and hands it to providesRemoteDataSource, which calls the module singleton.
 */
package org.dalnovan.meditationmusic.core.hero.data.datasource;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeroDataSourceModule_ProvidesRemoteDataSourceFactory implements Factory<HeroRemoteDataSource> {
  private final Provider<FirebaseFirestore> fireStoreProvider;

  public HeroDataSourceModule_ProvidesRemoteDataSourceFactory(
      Provider<FirebaseFirestore> fireStoreProvider) {
    this.fireStoreProvider = fireStoreProvider;
  }

  @Override
  public HeroRemoteDataSource get() {
    return providesRemoteDataSource(fireStoreProvider.get());
  }

  public static HeroDataSourceModule_ProvidesRemoteDataSourceFactory create(
      Provider<FirebaseFirestore> fireStoreProvider) {
    return new HeroDataSourceModule_ProvidesRemoteDataSourceFactory(fireStoreProvider);
  }

  public static HeroRemoteDataSource providesRemoteDataSource(FirebaseFirestore fireStore) {
    // checkNotNullFromProvides turns a null module result into an exception at injection time.
    return Preconditions.checkNotNullFromProvides(HeroDataSourceModule.INSTANCE.providesRemoteDataSource(fireStore));
  }
}
