/*
 * Fills the downloaderFactory field of an already-constructed DownloadService. injectMembers draws
 * a DownloaderFactory from the provider and hands it to the static injectDownloaderFactory, which
 * writes the field directly, so the field must be visible within the package.
 */
package download_manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final Provider<DownloaderFactory> downloaderFactoryProvider;

  public DownloadService_MembersInjector(
      Provider<DownloaderFactory> downloaderFactoryProvider) {
    this.downloaderFactoryProvider = downloaderFactoryProvider;
  }

  public static MembersInjector<DownloadService> create(
      Provider<DownloaderFactory> downloaderFactoryProvider) {
    return new DownloadService_MembersInjector(downloaderFactoryProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    injectDownloaderFactory(instance, downloaderFactoryProvider.get());
  }

  public static void injectDownloaderFactory(DownloadService instance,
      DownloaderFactory downloaderFactory) {
    // Any value already in the field is overwritten.
    instance.downloaderFactory = downloaderFactory;
  }
}
