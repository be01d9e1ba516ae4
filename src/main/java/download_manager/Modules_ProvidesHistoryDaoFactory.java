/*
 * Supplies a HistoryDao. get() obtains an MmDatabase from its provider and passes it, with the
 * stored Modules object, to providesHistoryDao. That method obtains the DAO from Modules and
 * rejects null.
 */
package download_manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;
import download_manager.data.dao.HistoryDao;

import javax.inject.Provider;

public final class Modules_ProvidesHistoryDaoFactory implements Factory<HistoryDao> {
  private final Modules module;

  private final Provider<MmDatabase> databaseProvider;

  public Modules_ProvidesHistoryDaoFactory(Modules module, Provider<MmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryDao get() {
    return providesHistoryDao(module, databaseProvider.get());
  }

  public static Modules_ProvidesHistoryDaoFactory create(Modules module,
      Provider<MmDatabase> databaseProvider) {
    return new Modules_ProvidesHistoryDaoFactory(module, databaseProvider);
  }

  /**
   * Can be called directly when both arguments already exist, bypassing the provider chain.
   */
  public static HistoryDao providesHistoryDao(Modules instance, MmDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesHistoryDao(database));
  }
}
