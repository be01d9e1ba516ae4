/*
 * Produces a BreatheUseCase by resolving a BreatheRepository from its provider and passing it to
 * the Modules method. Each get call resolves the repository and asks the module again; nothing is
 * kept between calls. The static helper throws instead of returning null when the module yields
 * null.
 */
package org.dalnovan.meditationmusic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheRepository;
import org.dalnovan.meditationmusic.ui.fragments.breathe.usecase.BreatheUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesBreatheUseCaseFactory implements Factory<BreatheUseCase> {
  private final Modules module;

  private final Provider<BreatheRepository> breatheRepositoryProvider;

  public Modules_ProvidesBreatheUseCaseFactory(Modules module,
      Provider<BreatheRepository> breatheRepositoryProvider) {
    this.module = module;
    this.breatheRepositoryProvider = breatheRepositoryProvider;
  }

  @Override
  public BreatheUseCase get() {
    // A repository built by a repository factory may be a new instance per use case unless that
    // provider is scoped.
    return providesBreatheUseCase(module, breatheRepositoryProvider.get());
  }

  public static Modules_ProvidesBreatheUseCaseFactory create(Modules module,
      Provider<BreatheRepository> breatheRepositoryProvider) {
    return new Modules_ProvidesBreatheUseCaseFactory(module, breatheRepositoryProvider);
  }

  // Can be called directly with a repository already in hand.
  public static BreatheUseCase providesBreatheUseCase(Modules instance,
      BreatheRepository breatheRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesBreatheUseCase(breatheRepository));
  }
}
