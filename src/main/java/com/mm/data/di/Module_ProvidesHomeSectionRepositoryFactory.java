/*
 * Supplies a HomeSectionsRepository to Dagger. get() pulls a HomeSectionsRemoteDataSource from its
 * provider and passes it to the static providesHomeSectionRepository. That method asks the
 * Module.INSTANCE singleton for the repository, and checkNotNullFromProvides throws if the result
 * is null.
 */
package com.mm.data.di;

import com.mm.common.repository.HomeSectionsRepository;
import com.mm.network.source.HomeSectionsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvidesHomeSectionRepositoryFactory implements Factory<HomeSectionsRepository> {
  private final Provider<HomeSectionsRemoteDataSource> remoteDataSourceProvider;

  public Module_ProvidesHomeSectionRepositoryFactory(
      Provider<HomeSectionsRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public HomeSectionsRepository get() {
    // Each call asks the provider anew, so whether repositories share one data source depends on
    // the provider's scope, not on this class.
    return providesHomeSectionRepository(remoteDataSourceProvider.get());
  }

  public static Module_ProvidesHomeSectionRepositoryFactory create(
      Provider<HomeSectionsRemoteDataSource> remoteDataSourceProvider) {
    return new Module_ProvidesHomeSectionRepositoryFactory(remoteDataSourceProvider);
  }

  public static HomeSectionsRepository providesHomeSectionRepository(
      HomeSectionsRemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.providesHomeSectionRepository(remoteDataSource));
  }
}
