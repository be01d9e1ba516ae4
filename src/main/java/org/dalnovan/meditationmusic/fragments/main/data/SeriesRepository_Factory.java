/*
 * Creates SeriesRepository from a Firestore instance and the series DAO, resolving both providers
 * on every get() call and passing them through newInstance to the constructor.
 */
package org.dalnovan.meditationmusic.fragments.main.data;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import download_manager.data.dao.SeriesDao;

import javax.inject.Provider;

public final class SeriesRepository_Factory implements Factory<SeriesRepository> {
  private final Provider<FirebaseFirestore> fireStoreProvider;

  private final Provider<SeriesDao> seriesDaoProvider;

  public SeriesRepository_Factory(Provider<FirebaseFirestore> fireStoreProvider,
      Provider<SeriesDao> seriesDaoProvider) {
    this.fireStoreProvider = fireStoreProvider;
    this.seriesDaoProvider = seriesDaoProvider;
  }

  @Override
  public SeriesRepository get() {
    // Firestore is requested before the DAO; nothing is cached, so each call yields a separate
    // repository.
    return newInstance(fireStoreProvider.get(), seriesDaoProvider.get());
  }

  public static SeriesRepository_Factory create(Provider<FirebaseFirestore> fireStoreProvider,
      Provider<SeriesDao> seriesDaoProvider) {
    return new SeriesRepository_Factory(fireStoreProvider, seriesDaoProvider);
  }

  /**
   * Forwards both values unchanged to the constructor in the same order.
   */
  public static SeriesRepository newInstance(FirebaseFirestore fireStore, SeriesDao seriesDao) {
    return new SeriesRepository(fireStore, seriesDao);
  }
}
