/*
 * Builds DownloadsFragmentViewModel instances for Dagger. The factory holds providers for the
 * downloads repository, purchase manager and user data. Each get() pulls one value from each
 * provider in that order and passes them to newInstance, which runs the constructor. create is a
 * static shortcut to the constructor, and newInstance may be called directly with prepared
 * arguments.
 */
package org.dalnovan.meditationmusic.fragments.downloads;

import dagger.internal.Factory;

import download_manager.data.repository.DownloadsRepository;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager;

public final class DownloadsFragmentViewModel_Factory implements Factory<DownloadsFragmentViewModel> {
  /**
   * DownloadsRepository comes from a separate download_manager package, unlike the other two
   * dependencies.
   */
  private final Provider<DownloadsRepository> downloadsRepositoryProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<UserData> userDataProvider;

  public DownloadsFragmentViewModel_Factory(
      Provider<DownloadsRepository> downloadsRepositoryProvider,
      Provider<PurchaseManager> purchaseManagerProvider, Provider<UserData> userDataProvider) {
    this.downloadsRepositoryProvider = downloadsRepositoryProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public DownloadsFragmentViewModel get() {
    // Every call draws from all three providers again, so no view model is cached here. Argument
    // reuse, if any, is decided by the providers supplied at creation.
    return newInstance(downloadsRepositoryProvider.get(), purchaseManagerProvider.get(), userDataProvider.get());
  }

  public static DownloadsFragmentViewModel_Factory create(
      Provider<DownloadsRepository> downloadsRepositoryProvider,
      Provider<PurchaseManager> purchaseManagerProvider, Provider<UserData> userDataProvider) {
    return new DownloadsFragmentViewModel_Factory(downloadsRepositoryProvider, purchaseManagerProvider, userDataProvider);
  }

  public static DownloadsFragmentViewModel newInstance(DownloadsRepository downloadsRepository,
      PurchaseManager purchaseManager, UserData userData) {
    return new DownloadsFragmentViewModel(downloadsRepository, purchaseManager, userData);
  }
}
