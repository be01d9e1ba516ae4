/*
 * Provides a CacheDataSource.Factory for the media stack by resolving a Context and passing it to
 * the Modules method. Every get call repeats this, so scoping decides whether the cache factory is
 * shared. Preconditions.checkNotNullFromProvides makes a null result from the module throw instead
 * of being returned.
 */
package org.dalnovan.meditationmusic.di;

import android.content.Context;

import androidx.media3.datasource.cache.CacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesCacheDataSourceFactoryFactory implements Factory<CacheDataSource.Factory> {
  private final Modules module;

  private final Provider<Context> contextProvider;

  public Modules_ProvidesCacheDataSourceFactoryFactory(Modules module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheDataSource.Factory get() {
    return providesCacheDataSourceFactory(module, contextProvider.get());
  }

  public static Modules_ProvidesCacheDataSourceFactoryFactory create(Modules module,
      Provider<Context> contextProvider) {
    return new Modules_ProvidesCacheDataSourceFactoryFactory(module, contextProvider);
  }

  // Can be called directly when a Context is already available.
  public static CacheDataSource.Factory providesCacheDataSourceFactory(Modules instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesCacheDataSourceFactory(context));
  }
}
