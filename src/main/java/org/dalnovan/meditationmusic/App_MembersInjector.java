/*
 * Fills the favoritesManager field of an App after the object exists, using Dagger's
 * MembersInjector contract. injectMembers takes a FavoritesManager from the stored provider and
 * passes it to the static injectFavoritesManager, which can also be called directly with a ready
 * instance.
 */
package org.dalnovan.meditationmusic;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.fragments.favorites.data.FavoritesManager;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<FavoritesManager> favoritesManagerProvider;

  public App_MembersInjector(Provider<FavoritesManager> favoritesManagerProvider) {
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  public static MembersInjector<App> create(Provider<FavoritesManager> favoritesManagerProvider) {
    return new App_MembersInjector(favoritesManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectFavoritesManager(instance, favoritesManagerProvider.get());
  }

  public static void injectFavoritesManager(App instance, FavoritesManager favoritesManager) {
    // This is a direct write from another class, so App.favoritesManager cannot be private or
    // final.
    instance.favoritesManager = favoritesManager;
  }
}
