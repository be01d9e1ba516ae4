/*
 * Wraps the module method that makes a HeroLocalDataSource as a Dagger Factory. get takes a
 * HeroDao from its provider and passes it to providesLocalDataSource, which delegates to the
 * HeroDataSourceModule singleton.
 */
package org.dalnovan.meditationmusic.core.hero.data.datasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.dao.HeroDao;

import javax.inject.Provider;

public final class HeroDataSourceModule_ProvidesLocalDataSourceFactory implements Factory<HeroLocalDataSource> {
  private final Provider<HeroDao> daoProvider;

  public HeroDataSourceModule_ProvidesLocalDataSourceFactory(Provider<HeroDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public HeroLocalDataSource get() {
    return providesLocalDataSource(daoProvider.get());
  }

  public static HeroDataSourceModule_ProvidesLocalDataSourceFactory create(
      Provider<HeroDao> daoProvider) {
    return new HeroDataSourceModule_ProvidesLocalDataSourceFactory(daoProvider);
  }

  public static HeroLocalDataSource providesLocalDataSource(HeroDao dao) {
    // The result is checked so a null from the module throws rather than being injected.
    return Preconditions.checkNotNullFromProvides(HeroDataSourceModule.INSTANCE.providesLocalDataSource(dao));
  }
}
