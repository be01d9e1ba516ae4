/*
 * Supplies DownloadsRepository instances for Dagger. create wraps a DownloadsDao provider in a
 * factory, and newInstance builds a repository around a DAO the caller already holds.
 */
package download_manager.data.repository;

import dagger.internal.Factory;

import download_manager.data.dao.DownloadsDao;

import javax.inject.Provider;

public final class DownloadsRepository_Factory implements Factory<DownloadsRepository> {
  private final Provider<DownloadsDao> downloadsDaoProvider;

  public DownloadsRepository_Factory(Provider<DownloadsDao> downloadsDaoProvider) {
    this.downloadsDaoProvider = downloadsDaoProvider;
  }

  @Override
  public DownloadsRepository get() {
    // Each call asks the provider for a DAO and builds a new repository; whether that DAO is
    // shared depends on the provider.
    return newInstance(downloadsDaoProvider.get());
  }

  public static DownloadsRepository_Factory create(Provider<DownloadsDao> downloadsDaoProvider) {
    return new DownloadsRepository_Factory(downloadsDaoProvider);
  }

  public static DownloadsRepository newInstance(DownloadsDao downloadsDao) {
    return new DownloadsRepository(downloadsDao);
  }
}
