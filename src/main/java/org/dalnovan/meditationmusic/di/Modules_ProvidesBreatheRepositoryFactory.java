/*
 * Builds a BreatheRepository from a FirebaseFirestore and a TracksDao. get resolves the Firestore
 * provider first and the DAO provider second, then hands both to the Modules method through the
 * static helper. That helper throws if the module returns null.
 */
package org.dalnovan.meditationmusic.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.dao.TracksDao;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesBreatheRepositoryFactory implements Factory<BreatheRepository> {
  private final Modules module;

  private final Provider<FirebaseFirestore> fireStoreProvider;

  private final Provider<TracksDao> tracksDaoProvider;

  public Modules_ProvidesBreatheRepositoryFactory(Modules module,
      Provider<FirebaseFirestore> fireStoreProvider, Provider<TracksDao> tracksDaoProvider) {
    this.module = module;
    this.fireStoreProvider = fireStoreProvider;
    this.tracksDaoProvider = tracksDaoProvider;
  }

  @Override
  public BreatheRepository get() {
    // Both providers are resolved on every call and nothing is cached here, so whether instances
    // are shared depends on how those providers are scoped.
    return providesBreatheRepository(module, fireStoreProvider.get(), tracksDaoProvider.get());
  }

  public static Modules_ProvidesBreatheRepositoryFactory create(Modules module,
      Provider<FirebaseFirestore> fireStoreProvider, Provider<TracksDao> tracksDaoProvider) {
    return new Modules_ProvidesBreatheRepositoryFactory(module, fireStoreProvider, tracksDaoProvider);
  }

  // Can be called directly with dependencies that are already resolved, without going through the
  // providers.
  public static BreatheRepository providesBreatheRepository(Modules instance,
      FirebaseFirestore fireStore, TracksDao tracksDao) {
    return Preconditions.checkNotNullFromProvides(instance.providesBreatheRepository(fireStore, tracksDao));
  }
}
