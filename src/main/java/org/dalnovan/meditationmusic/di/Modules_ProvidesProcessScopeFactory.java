/*
 * Produces a CoroutineScope from a LifecycleOwner. get resolves the owner through
 * processLifecycleOwnerProvider and passes it to Modules.providesProcessScope. The static helper
 * throws if the module returns null. Each call repeats this with nothing cached, so whether one
 * scope is shared depends on how the binding is scoped.
 */
package org.dalnovan.meditationmusic.di;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesProcessScopeFactory implements Factory<CoroutineScope> {
  private final Modules module;

  private final Provider<LifecycleOwner> processLifecycleOwnerProvider;

  public Modules_ProvidesProcessScopeFactory(Modules module,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    this.module = module;
    this.processLifecycleOwnerProvider = processLifecycleOwnerProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesProcessScope(module, processLifecycleOwnerProvider.get());
  }

  public static Modules_ProvidesProcessScopeFactory create(Modules module,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    return new Modules_ProvidesProcessScopeFactory(module, processLifecycleOwnerProvider);
  }

  // Can be called directly with a LifecycleOwner already in hand.
  public static CoroutineScope providesProcessScope(Modules instance,
      LifecycleOwner processLifecycleOwner) {
    return Preconditions.checkNotNullFromProvides(instance.providesProcessScope(processLifecycleOwner));
  }
}
