/*
 * Creates a GoogleSignInClient from a Context and a GoogleSignInOptions. get resolves the context
 * provider first and the options provider second, then calls the Modules method through the static
 * helper. The helper throws if the module returns null, so callers never receive a null client.
 */
package org.dalnovan.meditationmusic.di;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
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
public final class Modules_ProvidesGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  private final Modules module;

  private final Provider<Context> contextProvider;

  private final Provider<GoogleSignInOptions> gsoProvider;

  public Modules_ProvidesGoogleSignInClientFactory(Modules module,
      Provider<Context> contextProvider, Provider<GoogleSignInOptions> gsoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsoProvider = gsoProvider;
  }

  @Override
  public GoogleSignInClient get() {
    // Both dependencies are resolved anew on each call; a new options object may be built each
    // time unless its provider is scoped.
    return providesGoogleSignInClient(module, contextProvider.get(), gsoProvider.get());
  }

  public static Modules_ProvidesGoogleSignInClientFactory create(Modules module,
      Provider<Context> contextProvider, Provider<GoogleSignInOptions> gsoProvider) {
    return new Modules_ProvidesGoogleSignInClientFactory(module, contextProvider, gsoProvider);
  }

  // Can be called directly with a Context and sign-in options already in hand.
  public static GoogleSignInClient providesGoogleSignInClient(Modules instance, Context context,
      GoogleSignInOptions gso) {
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleSignInClient(context, gso));
  }
}
