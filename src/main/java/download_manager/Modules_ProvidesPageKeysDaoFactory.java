/*
 * Supplies a PageKeysDao. get() takes an MmDatabase from its provider and, with the stored Modules
 * object, calls providesPageKeysDao, which obtains the DAO from Modules and rejects a null result.
 */
package download_manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;
import download_manager.data.dao.PageKeysDao;

import javax.inject.Provider;

public final class Modules_ProvidesPageKeysDaoFactory implements Factory<PageKeysDao> {
  private final Modules module;

  private final Provider<MmDatabase> databaseProvider;

  public Modules_ProvidesPageKeysDaoFactory(Modules module, Provider<MmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PageKeysDao get() {
    return providesPageKeysDao(module, databaseProvider.get());
  }

  public static Modules_ProvidesPageKeysDaoFactory create(Modules module,
      Provider<MmDatabase> databaseProvider) {
    return new Modules_ProvidesPageKeysDaoFactory(module, databaseProvider);
  }

  /**
   * Static so callers holding both arguments can get a DAO without building a factory.
   */
  public static PageKeysDao providesPageKeysDao(Modules instance, MmDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesPageKeysDao(database));
  }
}
