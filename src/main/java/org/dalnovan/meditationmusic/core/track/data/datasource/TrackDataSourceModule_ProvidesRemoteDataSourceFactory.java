/*
 * Supplies TrackRemoteDataSource to the dependency graph: each get() asks the Firestore provider
 * and then TrackDataSourceModule.providesRemoteDataSource, so this factory caches no instance and
 * any reuse comes from whatever wraps it. A null result from the module throws through
 * checkNotNullFromProvides rather than being injected.
 */
package org.dalnovan.meditationmusic.core.track.data.datasource;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackDataSourceModule_ProvidesRemoteDataSourceFactory implements Factory<TrackRemoteDataSource> {
  private final Provider<FirebaseFirestore> fireStoreProvider;

  public TrackDataSourceModule_ProvidesRemoteDataSourceFactory(
      Provider<FirebaseFirestore> fireStoreProvider) {
    this.fireStoreProvider = fireStoreProvider;
  }

  @Override
  public TrackRemoteDataSource get() {
    return providesRemoteDataSource(fireStoreProvider.get());
  }

  public static TrackDataSourceModule_ProvidesRemoteDataSourceFactory create(
      Provider<FirebaseFirestore> fireStoreProvider) {
    return new TrackDataSourceModule_ProvidesRemoteDataSourceFactory(fireStoreProvider);
  }

  public static TrackRemoteDataSource providesRemoteDataSource(FirebaseFirestore fireStore) {
    return Preconditions.checkNotNullFromProvides(TrackDataSourceModule.INSTANCE.providesRemoteDataSource(fireStore));
  }
}
