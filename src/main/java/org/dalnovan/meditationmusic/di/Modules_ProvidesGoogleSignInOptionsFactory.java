/*
 * Produces GoogleSignInOptions by resolving a Context and passing it to the Modules method.
 * Nothing is cached, so each get call may build new options unless scoping prevents it.
 * Preconditions.checkNotNullFromProvides turns a null return from the module into an exception.
 */
package org.dalnovan.meditationmusic.di;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesGoogleSignInOptionsFactory implements Factory<GoogleSignInOptions> {
  private final Modules module;

  private final Provider<Context> contextProvider;

  public Modules_ProvidesGoogleSignInOptionsFactory(Modules module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSignInOptions get() {
    return providesGoogleSignInOptions(module, contextProvider.get());
  }

  public static Modules_ProvidesGoogleSignInOptionsFactory create(Modules module,
      Provider<Context> contextProvider) {
    return new Modules_ProvidesGoogleSignInOptionsFactory(module, contextProvider);
  }

  // Can be called directly when the Context is already resolved.
  public static GoogleSignInOptions providesGoogleSignInOptions(Modules instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleSignInOptions(context));
  }
}
