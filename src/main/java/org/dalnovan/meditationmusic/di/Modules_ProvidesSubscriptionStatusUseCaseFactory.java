/*
 * Supplies a SubscriptionStatusUseCase by asking the module's providesSubscriptionStatusUseCase
 * method to build one from a UserData. Each get() takes a fresh UserData from the provider and
 * passes it to that method. The result goes through checkNotNullFromProvides, so a null from the
 * module method throws here instead of reaching the caller.
 */
package org.dalnovan.meditationmusic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.SubscriptionStatusUseCase;
import org.dalnovan.meditationmusic.common.UserData;

public final class Modules_ProvidesSubscriptionStatusUseCaseFactory implements Factory<SubscriptionStatusUseCase> {
  private final Modules module;

  private final Provider<UserData> userDataProvider;

  public Modules_ProvidesSubscriptionStatusUseCaseFactory(Modules module,
      Provider<UserData> userDataProvider) {
    this.module = module;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public SubscriptionStatusUseCase get() {
    // Nothing is cached: each call resolves UserData again and builds a new use case from it.
    return providesSubscriptionStatusUseCase(module, userDataProvider.get());
  }

  public static Modules_ProvidesSubscriptionStatusUseCaseFactory create(Modules module,
      Provider<UserData> userDataProvider) {
    return new Modules_ProvidesSubscriptionStatusUseCaseFactory(module, userDataProvider);
  }

  public static SubscriptionStatusUseCase providesSubscriptionStatusUseCase(Modules instance,
      UserData userData) {
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionStatusUseCase(userData));
  }
}
