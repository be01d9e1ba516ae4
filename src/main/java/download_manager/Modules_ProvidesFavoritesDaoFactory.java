/*
 * Supplies a FavoritesDao. get() draws an MmDatabase from its provider and passes it, with the
 * stored Modules object, to providesFavoritesDao, which delegates to Modules and turns a null
 * result into a NullPointerException.
 */
package download_manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;
import download_manager.data.dao.FavoritesDao;

import javax.inject.Provider;

public final class Modules_ProvidesFavoritesDaoFactory implements Factory<FavoritesDao> {
  private final Modules module;

  private final Provider<MmDatabase> databaseProvider;

  public Modules_ProvidesFavoritesDaoFactory(Modules module,
      Provider<MmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoritesDao get() {
    return providesFavoritesDao(module, databaseProvider.get());
  }

  public static Modules_ProvidesFavoritesDaoFactory create(Modules module,
      Provider<MmDatabase> databaseProvider) {
    return new Modules_ProvidesFavoritesDaoFactory(module, databaseProvider);
  }

  /**
   * Usable without a factory when the Modules object and database are already in hand.
   */
  public static FavoritesDao providesFavoritesDao(Modules instance, MmDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesFavoritesDao(database));
  }
}
