/*
 * Yields PlaylistItemsDao objects for Dagger by passing the MmDatabase from databaseProvider to
 * Modules.providesPlaylistItemsDao.
 */
package download_manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;
import download_manager.data.dao.PlaylistItemsDao;

import javax.inject.Provider;

public final class Modules_ProvidesPlaylistItemsDaoFactory implements Factory<PlaylistItemsDao> {
  private final Modules module;

  private final Provider<MmDatabase> databaseProvider;

  public Modules_ProvidesPlaylistItemsDaoFactory(Modules module,
      Provider<MmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlaylistItemsDao get() {
    // Both the database lookup and the module call repeat on every get, and no result is stored
    // here.
    return providesPlaylistItemsDao(module, databaseProvider.get());
  }

  public static Modules_ProvidesPlaylistItemsDaoFactory create(Modules module,
      Provider<MmDatabase> databaseProvider) {
    // Static entry point that only wraps the given module and provider and does not call either
    // yet.
    return new Modules_ProvidesPlaylistItemsDaoFactory(module, databaseProvider);
  }

  public static PlaylistItemsDao providesPlaylistItemsDao(Modules instance, MmDatabase database) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.providesPlaylistItemsDao(database));
  }
}
