/*
 * Supplies a HomeSectionsRemoteDataSource to Dagger. get() takes a FirebaseFirestore from its
 * provider and passes it to the static providesHomeSectionsRemoteDataSource, which delegates to
 * the Module.INSTANCE singleton and rejects a null result with a NullPointerException.
 */
package com.mm.network.di;

import com.google.firebase.firestore.FirebaseFirestore;
import com.mm.network.source.HomeSectionsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvidesHomeSectionsRemoteDataSourceFactory implements Factory<HomeSectionsRemoteDataSource> {
  private final Provider<FirebaseFirestore> fireStoreProvider;

  public Module_ProvidesHomeSectionsRemoteDataSourceFactory(
      Provider<FirebaseFirestore> fireStoreProvider) {
    this.fireStoreProvider = fireStoreProvider;
  }

  @Override
  public HomeSectionsRemoteDataSource get() {
    return providesHomeSectionsRemoteDataSource(fireStoreProvider.get());
  }

  public static Module_ProvidesHomeSectionsRemoteDataSourceFactory create(
      Provider<FirebaseFirestore> fireStoreProvider) {
    return new Module_ProvidesHomeSectionsRemoteDataSourceFactory(fireStoreProvider);
  }

  /**
   * Callers that already hold a FirebaseFirestore can use this directly and skip building a
   * factory and provider.
   */
  public static HomeSectionsRemoteDataSource providesHomeSectionsRemoteDataSource(
      FirebaseFirestore fireStore) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providesHomeSectionsRemoteDataSource(fireStore));
  }
}
