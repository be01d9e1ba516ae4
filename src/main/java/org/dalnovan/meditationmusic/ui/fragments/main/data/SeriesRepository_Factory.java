/*
 * Supplies SeriesRepository objects to Dagger by resolving a Firestore provider and a SeriesDao
 * provider and passing them to the repository constructor. create() wraps the providers, and
 * newInstance() takes ready objects.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.data;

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
    // Firestore is resolved before SeriesDao, matching the constructor order. Every call yields a
    // new repository instance.
    return newInstance(fireStoreProvider.get(), seriesDaoProvider.get());
  }

  public static SeriesRepository_Factory create(Provider<FirebaseFirestore> fireStoreProvider,
      Provider<SeriesDao> seriesDaoProvider) {
    return new SeriesRepository_Factory(fireStoreProvider, seriesDaoProvider);
  }

  public static SeriesRepository newInstance(FirebaseFirestore fireStore, SeriesDao seriesDao) {
    return new SeriesRepository(fireStore, seriesDao);
  }
}
