/*
 * Supplies an OAuthProvider to the dependency graph by calling providesAppleOauthProvider on the
 * stored Modules each time get runs, with no caching. The static helper passes the result through
 * Preconditions.checkNotNullFromProvides, which throws rather than hand out null.
 */
package org.dalnovan.meditationmusic.di;

import com.google.firebase.auth.OAuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesAppleOauthProviderFactory implements Factory<OAuthProvider> {
  private final Modules module;

  public Modules_ProvidesAppleOauthProviderFactory(Modules module) {
    this.module = module;
  }

  @Override
  public OAuthProvider get() {
    return providesAppleOauthProvider(module);
  }

  public static Modules_ProvidesAppleOauthProviderFactory create(Modules module) {
    return new Modules_ProvidesAppleOauthProviderFactory(module);
  }

  public static OAuthProvider providesAppleOauthProvider(Modules instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppleOauthProvider());
  }
}
