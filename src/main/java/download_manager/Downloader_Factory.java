/*
 * Builds Downloader objects from a mix of injected and caller-supplied arguments. The Context,
 * UserData and DownloadsLocalDataSource come from providers, while get(scope) takes the
 * CoroutineScope on each call. Because its get needs an argument it does not implement Factory;
 * DownloaderFactory_Impl forwards create(scope) here.
 */
package download_manager;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.downloads.data.datasource.DownloadsLocalDataSource;

public final class Downloader_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<DownloadsLocalDataSource> localDataSourceProvider;

  public Downloader_Factory(Provider<Context> contextProvider, Provider<UserData> userDataProvider,
      Provider<DownloadsLocalDataSource> localDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public Downloader get(CoroutineScope scope) {
    // Each call draws new values from all three providers and passes them in constructor order:
    // context, scope, user data, local data source.
    return newInstance(contextProvider.get(), scope, userDataProvider.get(), localDataSourceProvider.get());
  }

  public static Downloader_Factory create(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider,
      Provider<DownloadsLocalDataSource> localDataSourceProvider) {
    return new Downloader_Factory(contextProvider, userDataProvider, localDataSourceProvider);
  }

  /**
   * Builds a Downloader straight from the given values, with no provider involved.
   */
  public static Downloader newInstance(Context context, CoroutineScope scope, UserData userData,
      DownloadsLocalDataSource localDataSource) {
    return new Downloader(context, scope, userData, localDataSource);
  }
}
