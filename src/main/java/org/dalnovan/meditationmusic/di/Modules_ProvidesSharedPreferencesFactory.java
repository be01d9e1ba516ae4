/*
 * Provides SharedPreferences by resolving a Context and passing it to
 * Modules.providesSharedPreferences. get does this on every call and stores nothing.
 * Preconditions.checkNotNullFromProvides turns a null return from the module into an exception.
 */
package org.dalnovan.meditationmusic.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Modules module;

  private final Provider<Context> contextProvider;

  public Modules_ProvidesSharedPreferencesFactory(Modules module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(module, contextProvider.get());
  }

  public static Modules_ProvidesSharedPreferencesFactory create(Modules module,
      Provider<Context> contextProvider) {
    return new Modules_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  // Can be called directly when a Context is already available.
  public static SharedPreferences providesSharedPreferences(Modules instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(context));
  }
}
