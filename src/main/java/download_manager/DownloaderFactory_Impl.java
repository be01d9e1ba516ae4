/*
 * Adapts Downloader_Factory to the DownloaderFactory interface, so a caller can supply the
 * CoroutineScope at creation time. The static create wraps one adapter in an InstanceFactory, so
 * every get() returns that same adapter.
 */
package download_manager;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DownloaderFactory_Impl implements DownloaderFactory {
  private final Downloader_Factory delegateFactory;

  DownloaderFactory_Impl(Downloader_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public Downloader create(CoroutineScope scope) {
    return delegateFactory.get(scope);
  }

  public static Provider<DownloaderFactory> create(Downloader_Factory delegateFactory) {
    return InstanceFactory.create(new DownloaderFactory_Impl(delegateFactory));
  }
}
