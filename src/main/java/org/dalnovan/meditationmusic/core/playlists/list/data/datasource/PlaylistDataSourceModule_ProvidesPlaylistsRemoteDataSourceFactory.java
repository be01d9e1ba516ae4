/*
 * Supplies PlaylistsRemoteDataSource for Dagger from a FirebaseFirestore instance, which get()
 * reads from its provider and hands to the static providesPlaylistsRemoteDataSource().
 */
package org.dalnovan.meditationmusic.core.playlists.list.data.datasource;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistDataSourceModule_ProvidesPlaylistsRemoteDataSourceFactory implements Factory<PlaylistsRemoteDataSource> {
  private final Provider<FirebaseFirestore> fireStoreProvider;

  public PlaylistDataSourceModule_ProvidesPlaylistsRemoteDataSourceFactory(
      Provider<FirebaseFirestore> fireStoreProvider) {
    this.fireStoreProvider = fireStoreProvider;
  }

  @Override
  public PlaylistsRemoteDataSource get() {
    // The Firestore provider is consulted on every get(), and the module method runs again each
    // time.
    return providesPlaylistsRemoteDataSource(fireStoreProvider.get());
  }

  public static PlaylistDataSourceModule_ProvidesPlaylistsRemoteDataSourceFactory create(
      Provider<FirebaseFirestore> fireStoreProvider) {
    return new PlaylistDataSourceModule_ProvidesPlaylistsRemoteDataSourceFactory(fireStoreProvider);
  }

  public static PlaylistsRemoteDataSource providesPlaylistsRemoteDataSource(
      FirebaseFirestore fireStore) {
    // The module's result is checked for null, so a missing data source fails here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaylistDataSourceModule.INSTANCE.providesPlaylistsRemoteDataSource(fireStore));
  }
}
