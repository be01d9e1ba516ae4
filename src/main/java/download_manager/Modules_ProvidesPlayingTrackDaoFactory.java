/*
 * Supplies PlayingTrackDao objects to Dagger. get pulls an MmDatabase from the held provider and
 * hands it to the Modules instance, and the result then passes a null check.
 */
package download_manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;
import download_manager.data.dao.PlayingTrackDao;

import javax.inject.Provider;

public final class Modules_ProvidesPlayingTrackDaoFactory implements Factory<PlayingTrackDao> {
  private final Modules module;

  private final Provider<MmDatabase> databaseProvider;

  public Modules_ProvidesPlayingTrackDaoFactory(Modules module,
      Provider<MmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlayingTrackDao get() {
    // Each call reads the provider and calls the module afresh, so this factory keeps no DAO
    // between calls.
    return providesPlayingTrackDao(module, databaseProvider.get());
  }

  public static Modules_ProvidesPlayingTrackDaoFactory create(Modules module,
      Provider<MmDatabase> databaseProvider) {
    return new Modules_ProvidesPlayingTrackDaoFactory(module, databaseProvider);
  }

  public static PlayingTrackDao providesPlayingTrackDao(Modules instance,
      MmDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never get a null DAO from here.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayingTrackDao(database));
  }
}
