/*
 * Hands SeriesDao objects to Dagger, built by Modules.providesSeriesDao from the MmDatabase that
 * databaseProvider returns.
 */
package download_manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;
import download_manager.data.dao.SeriesDao;

import javax.inject.Provider;

public final class Modules_ProvidesSeriesDaoFactory implements Factory<SeriesDao> {
  private final Modules module;

  private final Provider<MmDatabase> databaseProvider;

  public Modules_ProvidesSeriesDaoFactory(Modules module, Provider<MmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SeriesDao get() {
    // No caching: each get resolves the database and calls the module again.
    return providesSeriesDao(module, databaseProvider.get());
  }

  public static Modules_ProvidesSeriesDaoFactory create(Modules module,
      Provider<MmDatabase> databaseProvider) {
    return new Modules_ProvidesSeriesDaoFactory(module, databaseProvider);
  }

  public static SeriesDao providesSeriesDao(Modules instance, MmDatabase database) {
    // This static form works without a factory instance, and checkNotNullFromProvides rejects a
    // null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSeriesDao(database));
  }
}
