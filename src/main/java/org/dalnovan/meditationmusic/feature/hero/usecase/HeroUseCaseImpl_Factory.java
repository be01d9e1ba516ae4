/*
 * Builds HeroUseCaseImpl from a CoroutineScope given at call time and a HeroRepository taken from
 * a provider. It cannot implement Factory, because its get() needs the scope argument.
 */
package org.dalnovan.meditationmusic.feature.hero.usecase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.dalnovan.meditationmusic.core.hero.data.repository.HeroRepository;

public final class HeroUseCaseImpl_Factory {
  private final Provider<HeroRepository> heroRepositoryProvider;

  public HeroUseCaseImpl_Factory(Provider<HeroRepository> heroRepositoryProvider) {
    this.heroRepositoryProvider = heroRepositoryProvider;
  }

  /**
   * The repository is resolved on each call and paired with the scope the caller passes in.
   */
  public HeroUseCaseImpl get(CoroutineScope scope) {
    return newInstance(scope, heroRepositoryProvider.get());
  }

  public static HeroUseCaseImpl_Factory create(Provider<HeroRepository> heroRepositoryProvider) {
    return new HeroUseCaseImpl_Factory(heroRepositoryProvider);
  }

  /**
   * The constructor takes the scope first, then the repository.
   */
  public static HeroUseCaseImpl newInstance(CoroutineScope scope, HeroRepository heroRepository) {
    return new HeroUseCaseImpl(scope, heroRepository);
  }
}
