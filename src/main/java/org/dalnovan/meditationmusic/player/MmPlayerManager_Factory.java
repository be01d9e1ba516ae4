/*
 * Dagger Factory that assembles MmPlayerManager from nine collaborators: Context, UserData,
 * playback state, the playing-track repository, the media item converter, ExtentManager, the
 * player provider, the bitmap loader and the remote logger. The constructor or create only stores
 * the providers. get resolves every provider at call time and passes the results, in a fixed
 * order, to newInstance, which calls the constructor directly.
 */
package org.dalnovan.meditationmusic.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.RemoteLogger;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.playback.data.repository.PlayingTrackRepository;
import org.dalnovan.meditationmusic.ui.fragments.history.ExtentManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MmPlayerManager_Factory implements Factory<MmPlayerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<PlayBackStateManager> playBackStateManagerProvider;

  private final Provider<PlayingTrackRepository> playingTrackRepositoryProvider;

  private final Provider<MmMediaItemConverter> mmMediaItemConverterProvider;

  private final Provider<ExtentManager> extentManagerProvider;

  // This field is a Provider that yields an MmPlayerProvider object. It is not the
  // MmPlayerProvider itself: get calls it to obtain that object, and newInstance then receives the
  // object under the same name.
  private final Provider<MmPlayerProvider> mmPlayerProvider;

  private final Provider<PlayerBitmapLoader> bitmapLoaderProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public MmPlayerManager_Factory(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider,
      Provider<PlayBackStateManager> playBackStateManagerProvider,
      Provider<PlayingTrackRepository> playingTrackRepositoryProvider,
      Provider<MmMediaItemConverter> mmMediaItemConverterProvider,
      Provider<ExtentManager> extentManagerProvider,
      Provider<MmPlayerProvider> mmPlayerProvider,
      Provider<PlayerBitmapLoader> bitmapLoaderProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
    this.playBackStateManagerProvider = playBackStateManagerProvider;
    this.playingTrackRepositoryProvider = playingTrackRepositoryProvider;
    this.mmMediaItemConverterProvider = mmMediaItemConverterProvider;
    this.extentManagerProvider = extentManagerProvider;
    this.mmPlayerProvider = mmPlayerProvider;
    this.bitmapLoaderProvider = bitmapLoaderProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  // Java evaluates arguments left to right, so the providers run in the listed order, from context
  // first to remote logger last. If any provider throws, no manager is created and later providers
  // are never asked. Every call builds a new MmPlayerManager.
  @Override
  public MmPlayerManager get() {
    return newInstance(contextProvider.get(), userDataProvider.get(), playBackStateManagerProvider.get(), playingTrackRepositoryProvider.get(), mmMediaItemConverterProvider.get(), extentManagerProvider.get(), mmPlayerProvider.get(), bitmapLoaderProvider.get(), remoteLoggerProvider.get());
  }

  public static MmPlayerManager_Factory create(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider,
      Provider<PlayBackStateManager> playBackStateManagerProvider,
      Provider<PlayingTrackRepository> playingTrackRepositoryProvider,
      Provider<MmMediaItemConverter> mmMediaItemConverterProvider,
      Provider<ExtentManager> extentManagerProvider,
      Provider<MmPlayerProvider> mmPlayerProvider,
      Provider<PlayerBitmapLoader> bitmapLoaderProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new MmPlayerManager_Factory(contextProvider, userDataProvider, playBackStateManagerProvider, playingTrackRepositoryProvider, mmMediaItemConverterProvider, extentManagerProvider, mmPlayerProvider, bitmapLoaderProvider, remoteLoggerProvider);
  }

  // The parameter order must match the MmPlayerManager constructor exactly. Several parameters
  // differ only in type, so reordering the arguments here would send objects to the wrong places
  // only if the types also allowed it.
  public static MmPlayerManager newInstance(Context context, UserData userData,
      PlayBackStateManager playBackStateManager, PlayingTrackRepository playingTrackRepository,
      MmMediaItemConverter mmMediaItemConverter, ExtentManager extentManager,
      MmPlayerProvider mmPlayerProvider, PlayerBitmapLoader bitmapLoader,
      RemoteLogger remoteLogger) {
    return new MmPlayerManager(context, userData, playBackStateManager, playingTrackRepository, mmMediaItemConverter, extentManager, mmPlayerProvider, bitmapLoader, remoteLogger);
  }
}
