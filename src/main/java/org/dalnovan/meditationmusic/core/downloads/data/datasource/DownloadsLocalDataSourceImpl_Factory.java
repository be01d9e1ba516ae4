/*
 * Builds DownloadsLocalDataSourceImpl objects for Dagger from a DownloadsDao supplied through a
 * Provider; get pulls a DAO from the provider and passes it to newInstance, which calls the
 * constructor.
 */
package org.dalnovan.meditationmusic.core.downloads.data.datasource;

import dagger.internal.Factory;

import download_manager.data.dao.DownloadsDao;

import javax.inject.Provider;

public final class DownloadsLocalDataSourceImpl_Factory implements Factory<DownloadsLocalDataSourceImpl> {
  private final Provider<DownloadsDao> daoProvider;

  public DownloadsLocalDataSourceImpl_Factory(Provider<DownloadsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public DownloadsLocalDataSourceImpl get() {
    // The provider is asked on every get, so whether each data source gets its own DAO depends on
    // how the DAO is bound.
    return newInstance(daoProvider.get());
  }

  public static DownloadsLocalDataSourceImpl_Factory create(Provider<DownloadsDao> daoProvider) {
    return new DownloadsLocalDataSourceImpl_Factory(daoProvider);
  }

  public static DownloadsLocalDataSourceImpl newInstance(DownloadsDao dao) {
    return new DownloadsLocalDataSourceImpl(dao);
  }
}
