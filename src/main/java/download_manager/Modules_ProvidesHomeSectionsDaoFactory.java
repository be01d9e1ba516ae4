/*
 * Supplies a HomeSectionDetailsDao, which is built by a Modules method named
 * providesHomeSectionsDao. get() draws an MmDatabase from its provider and passes it, with the
 * held Modules object, to the static helper, which throws if the DAO is null.
 */
package download_manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;
import download_manager.data.dao.HomeSectionDetailsDao;

import javax.inject.Provider;

public final class Modules_ProvidesHomeSectionsDaoFactory implements Factory<HomeSectionDetailsDao> {
  private final Modules module;

  private final Provider<MmDatabase> databaseProvider;

  public Modules_ProvidesHomeSectionsDaoFactory(Modules module,
      Provider<MmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HomeSectionDetailsDao get() {
    // A new database lookup happens on every call; sharing depends on the provider's scope.
    return providesHomeSectionsDao(module, databaseProvider.get());
  }

  public static Modules_ProvidesHomeSectionsDaoFactory create(Modules module,
      Provider<MmDatabase> databaseProvider) {
    return new Modules_ProvidesHomeSectionsDaoFactory(module, databaseProvider);
  }

  public static HomeSectionDetailsDao providesHomeSectionsDao(Modules instance, MmDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesHomeSectionsDao(database));
  }
}
