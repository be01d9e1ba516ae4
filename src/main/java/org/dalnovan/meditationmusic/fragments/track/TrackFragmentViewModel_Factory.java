/*
 * Builds TrackFragmentViewModel objects for dependency injection from five stored providers. Each
 * get() asks every provider once, left to right in argument order, and passes the five values to
 * newInstance, which calls the view model constructor. Every call therefore constructs a new view
 * model, whatever the providers return. create is a static wrapper around the constructor.
 * newInstance lets a caller that already holds the five dependencies skip the providers entirely.
 */
package org.dalnovan.meditationmusic.fragments.track;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.favorites.data.FavoritesManager;
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager;
import org.dalnovan.meditationmusic.fragments.track.data.TrackListUseCase;

/**
 * The field order matches the constructor, create and newInstance parameters, so adding a
 * dependency means changing all four places in the same order.
 */
public final class TrackFragmentViewModel_Factory implements Factory<TrackFragmentViewModel> {
  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<TrackListUseCase.Factory> trackListUseCaseFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<UserData> userDataProvider;

  public TrackFragmentViewModel_Factory(Provider<FavoritesManager> favoritesManagerProvider,
      Provider<TrackListUseCase.Factory> trackListUseCaseFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PurchaseManager> purchaseManagerProvider, Provider<UserData> userDataProvider) {
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.trackListUseCaseFactoryProvider = trackListUseCaseFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.userDataProvider = userDataProvider;
  }

  /**
   * No null checks happen here; whatever a provider returns is passed straight to the view model
   * constructor.
   */
  @Override
  public TrackFragmentViewModel get() {
    return newInstance(favoritesManagerProvider.get(), trackListUseCaseFactoryProvider.get(), savedStateHandleProvider.get(), purchaseManagerProvider.get(), userDataProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public static TrackFragmentViewModel_Factory create(
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<TrackListUseCase.Factory> trackListUseCaseFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PurchaseManager> purchaseManagerProvider, Provider<UserData> userDataProvider) {
    return new TrackFragmentViewModel_Factory(favoritesManagerProvider, trackListUseCaseFactoryProvider, savedStateHandleProvider, purchaseManagerProvider, userDataProvider);
  }

  public static TrackFragmentViewModel newInstance(FavoritesManager favoritesManager,
      TrackListUseCase.Factory trackListUseCaseFactory, SavedStateHandle savedStateHandle,
      PurchaseManager purchaseManager, UserData userData) {
    return new TrackFragmentViewModel(favoritesManager, trackListUseCaseFactory, savedStateHandle, purchaseManager, userData);
  }
}
