/*
 * Implements HeroUseCaseFactory by forwarding each create(scope) call to a
 * HeroUseCaseImpl_Factory. The caller supplies the scope, and the delegate takes the repository
 * from its provider.
 */
package org.dalnovan.meditationmusic.feature.hero.usecase;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class HeroUseCaseFactory_Impl implements HeroUseCaseFactory {
  private final HeroUseCaseImpl_Factory delegateFactory;

  HeroUseCaseFactory_Impl(HeroUseCaseImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HeroUseCaseImpl create(CoroutineScope scope) {
    return delegateFactory.get(scope);
  }

  public static Provider<HeroUseCaseFactory> create(HeroUseCaseImpl_Factory delegateFactory) {
    // Wraps one fixed instance in InstanceFactory so the graph can hand it out as a Provider.
    return InstanceFactory.create(new HeroUseCaseFactory_Impl(delegateFactory));
  }
}
