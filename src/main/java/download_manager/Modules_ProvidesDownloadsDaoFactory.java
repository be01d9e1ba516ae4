/*
 * Supplies a DownloadsDao. get() takes an MmDatabase from its provider and calls
 * providesDownloadsDao with the held Modules instance, which asks Modules for the DAO from that
 * database and throws if it returns null.
 */
package download_manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;
import download_manager.data.dao.DownloadsDao;

import javax.inject.Provider;

public final class Modules_ProvidesDownloadsDaoFactory implements Factory<DownloadsDao> {
  private final Modules module;

  private final Provider<MmDatabase> databaseProvider;

  public Modules_ProvidesDownloadsDaoFactory(Modules module,
      Provider<MmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadsDao get() {
    // The database provider is called on every get(), so the DAO comes from whatever database that
    // provider returns at that moment.
    return providesDownloadsDao(module, databaseProvider.get());
  }

  public static Modules_ProvidesDownloadsDaoFactory create(Modules module,
      Provider<MmDatabase> databaseProvider) {
    return new Modules_ProvidesDownloadsDaoFactory(module, databaseProvider);
  }

  public static DownloadsDao providesDownloadsDao(Modules instance, MmDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadsDao(database));
  }
}
