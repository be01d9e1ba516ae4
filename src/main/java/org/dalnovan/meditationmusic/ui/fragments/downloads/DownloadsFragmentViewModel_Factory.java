/*
 * Builds DownloadsFragmentViewModel instances for Dagger. The constructor keeps one Provider per
 * dependency, get() pulls a value from each provider, and newInstance passes them to the view
 * model constructor. The static create method is how a component builds the factory from its
 * providers. The factory holds no state beyond the four providers, so each get() call produces a
 * new view model.
 */
package org.dalnovan.meditationmusic.ui.fragments.downloads;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.downloads.data.repository.DownloadsRepository;
import org.dalnovan.meditationmusic.feature.downloads.usecase.DownloadsListUseCase;
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager;

public final class DownloadsFragmentViewModel_Factory implements Factory<DownloadsFragmentViewModel> {
  /**
   * Providers are stored rather than their values, so each dependency is resolved when get() runs,
   * not when the factory is built.
   */
  private final Provider<DownloadsRepository> downloadsRepositoryProvider;

  private final Provider<DownloadsListUseCase> downloadsListUseCaseProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<UserData> userDataProvider;

  public DownloadsFragmentViewModel_Factory(
      Provider<DownloadsRepository> downloadsRepositoryProvider,
      Provider<DownloadsListUseCase> downloadsListUseCaseProvider,
      Provider<PurchaseManager> purchaseManagerProvider, Provider<UserData> userDataProvider) {
    this.downloadsRepositoryProvider = downloadsRepositoryProvider;
    this.downloadsListUseCaseProvider = downloadsListUseCaseProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public DownloadsFragmentViewModel get() {
    // The arguments are fetched in constructor order: repository, list use case, purchase manager,
    // user data. Any change to this order must match both newInstance and the view model
    // constructor.
    return newInstance(downloadsRepositoryProvider.get(), downloadsListUseCaseProvider.get(), purchaseManagerProvider.get(), userDataProvider.get());
  }

  public static DownloadsFragmentViewModel_Factory create(
      Provider<DownloadsRepository> downloadsRepositoryProvider,
      Provider<DownloadsListUseCase> downloadsListUseCaseProvider,
      Provider<PurchaseManager> purchaseManagerProvider, Provider<UserData> userDataProvider) {
    return new DownloadsFragmentViewModel_Factory(downloadsRepositoryProvider, downloadsListUseCaseProvider, purchaseManagerProvider, userDataProvider);
  }

  public static DownloadsFragmentViewModel newInstance(DownloadsRepository downloadsRepository,
      DownloadsListUseCase downloadsListUseCase, PurchaseManager purchaseManager,
      UserData userData) {
    return new DownloadsFragmentViewModel(downloadsRepository, downloadsListUseCase, purchaseManager, userData);
  }
}
