/*
 * Supplies TracksDao objects to Dagger through Modules.providesTrackDao, fed with the MmDatabase
 * from databaseProvider.
 */
package download_manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;
import download_manager.data.dao.TracksDao;

import javax.inject.Provider;

public final class Modules_ProvidesTrackDaoFactory implements Factory<TracksDao> {
  private final Modules module;

  private final Provider<MmDatabase> databaseProvider;

  public Modules_ProvidesTrackDaoFactory(Modules module, Provider<MmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TracksDao get() {
    // Every get repeats the database lookup and the module call, so whether DAOs are shared
    // depends on the provider and the module.
    return providesTrackDao(module, databaseProvider.get());
  }

  public static Modules_ProvidesTrackDaoFactory create(Modules module,
      Provider<MmDatabase> databaseProvider) {
    return new Modules_ProvidesTrackDaoFactory(module, databaseProvider);
  }

  public static TracksDao providesTrackDao(Modules instance, MmDatabase database) {
    // Throws NullPointerException if the module returns null, so a TracksDao reaching callers is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackDao(database));
  }
}
