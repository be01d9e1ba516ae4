/*
 * Supplies the FirebaseFirestore that Modules.providesFirestore returns, asking the module afresh
 * on every get call. A null result throws through Preconditions.checkNotNullFromProvides instead
 * of being returned.
 */
package org.dalnovan.meditationmusic.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesFirestoreFactory implements Factory<FirebaseFirestore> {
  private final Modules module;

  public Modules_ProvidesFirestoreFactory(Modules module) {
    this.module = module;
  }

  @Override
  public FirebaseFirestore get() {
    return providesFirestore(module);
  }

  public static Modules_ProvidesFirestoreFactory create(Modules module) {
    return new Modules_ProvidesFirestoreFactory(module);
  }

  public static FirebaseFirestore providesFirestore(Modules instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFirestore());
  }
}
