/*
 * Hands the FirebaseAuth instance returned by Modules.providesFirebaseAuth to the dependency graph
 * on each get call, with no caching in this class. A null from the module raises an exception
 * through Preconditions.checkNotNullFromProvides.
 */
package org.dalnovan.meditationmusic.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesFirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final Modules module;

  public Modules_ProvidesFirebaseAuthFactory(Modules module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    return providesFirebaseAuth(module);
  }

  public static Modules_ProvidesFirebaseAuthFactory create(Modules module) {
    return new Modules_ProvidesFirebaseAuthFactory(module);
  }

  public static FirebaseAuth providesFirebaseAuth(Modules instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseAuth());
  }
}
