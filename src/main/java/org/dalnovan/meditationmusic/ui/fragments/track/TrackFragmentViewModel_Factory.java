/*
 * Produces TrackFragmentViewModel instances from five providers supplied once at construction.
 * Each get() pulls a ToggleFavoriteUseCase, a TrackListUseCase.Factory, a SavedStateHandle, a
 * PurchaseManager and a UserData, in that order. It passes them to newInstance, which invokes the
 * view model constructor directly. The view model receives a TrackListUseCase.Factory rather than
 * a finished TrackListUseCase.
 */
package org.dalnovan.meditationmusic.ui.fragments.track;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.feature.favorite.usecase.ToggleFavoriteUseCase;
import org.dalnovan.meditationmusic.feature.usecase.TrackListUseCase;
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager;

public final class TrackFragmentViewModel_Factory implements Factory<TrackFragmentViewModel> {
  private final Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider;

  /**
   * Provider of the nested Factory type, so its get() yields a factory object, not a
   * TrackListUseCase itself.
   */
  private final Provider<TrackListUseCase.Factory> trackListUseCaseFactoryProvider;

  /**
   * The SavedStateHandle arrives through a provider like the other dependencies and is fetched
   * anew each time a view model is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<UserData> userDataProvider;

  public TrackFragmentViewModel_Factory(Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
      Provider<TrackListUseCase.Factory> trackListUseCaseFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PurchaseManager> purchaseManagerProvider, Provider<UserData> userDataProvider) {
    this.toggleFavoriteUseCaseProvider = toggleFavoriteUseCaseProvider;
    this.trackListUseCaseFactoryProvider = trackListUseCaseFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public TrackFragmentViewModel get() {
    // Builds one view model per call; all five providers are queried every time, in the same order
    // as newInstance's parameters.
    return newInstance(toggleFavoriteUseCaseProvider.get(), trackListUseCaseFactoryProvider.get(), savedStateHandleProvider.get(), purchaseManagerProvider.get(), userDataProvider.get());
  }

  public static TrackFragmentViewModel_Factory create(
      Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
      Provider<TrackListUseCase.Factory> trackListUseCaseFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PurchaseManager> purchaseManagerProvider, Provider<UserData> userDataProvider) {
    return new TrackFragmentViewModel_Factory(toggleFavoriteUseCaseProvider, trackListUseCaseFactoryProvider, savedStateHandleProvider, purchaseManagerProvider, userDataProvider);
  }

  /**
   * Static path for callers that already hold the five dependencies; it bypasses the providers
   * entirely and calls the constructor with the arguments unchanged.
   */
  public static TrackFragmentViewModel newInstance(ToggleFavoriteUseCase toggleFavoriteUseCase,
      TrackListUseCase.Factory trackListUseCaseFactory, SavedStateHandle savedStateHandle,
      PurchaseManager purchaseManager, UserData userData) {
    return new TrackFragmentViewModel(toggleFavoriteUseCase, trackListUseCaseFactory, savedStateHandle, purchaseManager, userData);
  }
}
