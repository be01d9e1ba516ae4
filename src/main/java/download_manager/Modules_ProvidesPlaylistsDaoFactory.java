/*
 * Produces PlaylistsDao objects for Dagger, handing construction to Modules.providesPlaylistsDao
 * with the MmDatabase that databaseProvider supplies.
 */
package download_manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;
import download_manager.data.dao.PlaylistsDao;

import javax.inject.Provider;

public final class Modules_ProvidesPlaylistsDaoFactory implements Factory<PlaylistsDao> {
  private final Modules module;

  /**
   * Read lazily: get asks it for the database only when a DAO is requested.
   */
  private final Provider<MmDatabase> databaseProvider;

  public Modules_ProvidesPlaylistsDaoFactory(Modules module,
      Provider<MmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlaylistsDao get() {
    return providesPlaylistsDao(module, databaseProvider.get());
  }

  public static Modules_ProvidesPlaylistsDaoFactory create(Modules module,
      Provider<MmDatabase> databaseProvider) {
    return new Modules_ProvidesPlaylistsDaoFactory(module, databaseProvider);
  }

  public static PlaylistsDao providesPlaylistsDao(Modules instance, MmDatabase database) {
    // Throws NullPointerException rather than return null if the module yields no DAO, and get and
    // direct static callers share this check.
    return Preconditions.checkNotNullFromProvides(instance.providesPlaylistsDao(database));
  }
}
