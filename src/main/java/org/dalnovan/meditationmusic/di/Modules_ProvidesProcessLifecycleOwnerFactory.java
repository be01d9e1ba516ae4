/*
 * Supplies the LifecycleOwner returned by Modules.providesProcessLifecycleOwner, which takes no
 * dependencies. The module is asked on every get call, and Preconditions.checkNotNullFromProvides
 * throws on a null result rather than return it.
 */
package org.dalnovan.meditationmusic.di;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesProcessLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final Modules module;

  public Modules_ProvidesProcessLifecycleOwnerFactory(Modules module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return providesProcessLifecycleOwner(module);
  }

  public static Modules_ProvidesProcessLifecycleOwnerFactory create(Modules module) {
    return new Modules_ProvidesProcessLifecycleOwnerFactory(module);
  }

  public static LifecycleOwner providesProcessLifecycleOwner(Modules instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesProcessLifecycleOwner());
  }
}
