/*
 * Supplies a PlaylistItemsRemoteDataSource from a FirebaseFirestore instance alone; unlike the
 * history remote factory, no UserData is involved. get() resolves Firestore and hands it to
 * providesRemoteDataSource.
 */
package org.dalnovan.meditationmusic.core.playlists.items.data.datasource;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistItemsDataSourceModule_ProvidesRemoteDataSourceFactory implements Factory<PlaylistItemsRemoteDataSource> {
  /**
   * The only dependency, resolved each time get() runs.
   */
  private final Provider<FirebaseFirestore> fireStoreProvider;

  public PlaylistItemsDataSourceModule_ProvidesRemoteDataSourceFactory(
      Provider<FirebaseFirestore> fireStoreProvider) {
    this.fireStoreProvider = fireStoreProvider;
  }

  @Override
  public PlaylistItemsRemoteDataSource get() {
    return providesRemoteDataSource(fireStoreProvider.get());
  }

  public static PlaylistItemsDataSourceModule_ProvidesRemoteDataSourceFactory create(
      Provider<FirebaseFirestore> fireStoreProvider) {
    return new PlaylistItemsDataSourceModule_ProvidesRemoteDataSourceFactory(fireStoreProvider);
  }

  /**
   * Delegates to PlaylistItemsDataSourceModule.INSTANCE and throws NullPointerException if that
   * returns null.
   */
  public static PlaylistItemsRemoteDataSource providesRemoteDataSource(FirebaseFirestore fireStore) {
    return Preconditions.checkNotNullFromProvides(PlaylistItemsDataSourceModule.INSTANCE.providesRemoteDataSource(fireStore));
  }
}
