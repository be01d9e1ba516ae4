/*
 * Dagger Factory building MmPlayerProvider from a CastContextProvider. get obtains the
 * CastContextProvider through its provider on every call and passes it to newInstance, which calls
 * the constructor.
 */
package org.dalnovan.meditationmusic.player;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MmPlayerProvider_Factory implements Factory<MmPlayerProvider> {
  // Despite its name, this is a Provider of CastContextProvider objects. get calls it each time,
  // so whether cast contexts are shared depends on that provider's scope.
  private final Provider<CastContextProvider> castContextProvider;

  public MmPlayerProvider_Factory(Provider<CastContextProvider> castContextProvider) {
    this.castContextProvider = castContextProvider;
  }

  @Override
  public MmPlayerProvider get() {
    return newInstance(castContextProvider.get());
  }

  public static MmPlayerProvider_Factory create(Provider<CastContextProvider> castContextProvider) {
    return new MmPlayerProvider_Factory(castContextProvider);
  }

  public static MmPlayerProvider newInstance(CastContextProvider castContextProvider) {
    return new MmPlayerProvider(castContextProvider);
  }
}
