/*
 * Supplies a HeroDao. get() takes an MmDatabase from its provider and hands it, with the stored
 * Modules object, to providesHeroDao. That method calls Modules.providesHeroDao and throws on a
 * null result.
 */
package download_manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;
import download_manager.data.dao.HeroDao;

import javax.inject.Provider;

public final class Modules_ProvidesHeroDaoFactory implements Factory<HeroDao> {
  private final Modules module;

  private final Provider<MmDatabase> databaseProvider;

  public Modules_ProvidesHeroDaoFactory(Modules module, Provider<MmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HeroDao get() {
    // Each call fetches the database again rather than caching one.
    return providesHeroDao(module, databaseProvider.get());
  }

  public static Modules_ProvidesHeroDaoFactory create(Modules module,
      Provider<MmDatabase> databaseProvider) {
    return new Modules_ProvidesHeroDaoFactory(module, databaseProvider);
  }

  public static HeroDao providesHeroDao(Modules instance, MmDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesHeroDao(database));
  }
}
