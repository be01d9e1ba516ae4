/*
 * Supplies a CastContext to Dagger: get() resolves a Context from the injected provider and hands
 * it to the Modules instance's providesCastContext, wrapping the result in
 * checkNotNullFromProvides so a null from the module throws instead of being injected.
 */
package org.dalnovan.meditationmusic.di;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Modules_ProvidesCastContextFactory implements Factory<CastContext> {
  private final Modules module;

  private final Provider<Context> contextProvider;

  public Modules_ProvidesCastContextFactory(Modules module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CastContext get() {
    // Nothing is cached here, so every call fetches the Context again and calls the module again.
    return providesCastContext(module, contextProvider.get());
  }

  public static Modules_ProvidesCastContextFactory create(Modules module,
      Provider<Context> contextProvider) {
    return new Modules_ProvidesCastContextFactory(module, contextProvider);
  }

  public static CastContext providesCastContext(Modules instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesCastContext(context));
  }
}
