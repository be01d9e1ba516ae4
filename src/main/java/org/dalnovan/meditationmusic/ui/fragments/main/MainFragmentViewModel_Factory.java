/*
 * Builds MainFragmentViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving all of them each time get() runs. create() wraps a set of providers
 * into this factory. get() calls every provider's get() in the view model constructor's order and
 * passes the results to newInstance(), which calls that constructor directly. The providers are
 * stored once and never replaced, so every view model built by one factory draws from the same
 * provider set. Whether two view models share a dependency object depends on how each provider is
 * scoped, not on this class.
 */
package org.dalnovan.meditationmusic.ui.fragments.main;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import download_manager.data.MmDatabase;
import download_manager.data.dao.SeriesDao;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.RxUserStateUseCase;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;
import org.dalnovan.meditationmusic.feature.hero.usecase.HeroUseCaseFactory;
import org.dalnovan.meditationmusic.ui.fragments.breathe.usecase.BreatheUseCase;
import org.dalnovan.meditationmusic.ui.fragments.main.data.MenuItemsRepository;
import org.dalnovan.meditationmusic.ui.fragments.main.data.SeriesRepository;
import org.dalnovan.meditationmusic.ui.fragments.main.usecase.ChangeDayNightModeUseCase;
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager;

public final class MainFragmentViewModel_Factory implements Factory<MainFragmentViewModel> {
  /**
   * Twelve provider fields, one per MainFragmentViewModel constructor parameter and declared in
   * that parameter order. Adding or removing a constructor parameter needs a matching field,
   * constructor argument, and argument in get(), create() and newInstance().
   */
  private final Provider<MmDatabase> dbProvider;

  private final Provider<MenuItemsRepository> menuItemsRepositoryProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<TracksRepository> tracksRepositoryProvider;

  private final Provider<SeriesDao> seriesDaoProvider;

  private final Provider<FirebaseFirestore> fireStoreProvider;

  private final Provider<HeroUseCaseFactory> heroUseCaseFactoryProvider;

  private final Provider<BreatheUseCase> breatheUseCaseProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<RxUserStateUseCase> rxUserStateUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get() runs.
   */
  public MainFragmentViewModel_Factory(Provider<MmDatabase> dbProvider,
      Provider<MenuItemsRepository> menuItemsRepositoryProvider,
      Provider<UserData> userDataProvider,
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<TracksRepository> tracksRepositoryProvider, Provider<SeriesDao> seriesDaoProvider,
      Provider<FirebaseFirestore> fireStoreProvider,
      Provider<HeroUseCaseFactory> heroUseCaseFactoryProvider,
      Provider<BreatheUseCase> breatheUseCaseProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<RxUserStateUseCase> rxUserStateUseCaseProvider) {
    this.dbProvider = dbProvider;
    this.menuItemsRepositoryProvider = menuItemsRepositoryProvider;
    this.userDataProvider = userDataProvider;
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.tracksRepositoryProvider = tracksRepositoryProvider;
    this.seriesDaoProvider = seriesDaoProvider;
    this.fireStoreProvider = fireStoreProvider;
    this.heroUseCaseFactoryProvider = heroUseCaseFactoryProvider;
    this.breatheUseCaseProvider = breatheUseCaseProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.rxUserStateUseCaseProvider = rxUserStateUseCaseProvider;
  }

  @Override
  public MainFragmentViewModel get() {
    // Resolves all twelve providers left to right before the constructor runs. If any provider
    // throws, the exception propagates and no view model is returned; providers already resolved
    // in that call may have built their objects. Each call returns a new view model.
    return newInstance(dbProvider.get(), menuItemsRepositoryProvider.get(), userDataProvider.get(), changeDayNightModeUseCaseProvider.get(), seriesRepositoryProvider.get(), tracksRepositoryProvider.get(), seriesDaoProvider.get(), fireStoreProvider.get(), heroUseCaseFactoryProvider.get(), breatheUseCaseProvider.get(), purchaseManagerProvider.get(), rxUserStateUseCaseProvider.get());
  }

  /**
   * Static entry point taking the same twelve providers in the same order as the constructor. Each
   * call returns a separate factory with no shared state between factories.
   */
  public static MainFragmentViewModel_Factory create(Provider<MmDatabase> dbProvider,
      Provider<MenuItemsRepository> menuItemsRepositoryProvider,
      Provider<UserData> userDataProvider,
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<TracksRepository> tracksRepositoryProvider, Provider<SeriesDao> seriesDaoProvider,
      Provider<FirebaseFirestore> fireStoreProvider,
      Provider<HeroUseCaseFactory> heroUseCaseFactoryProvider,
      Provider<BreatheUseCase> breatheUseCaseProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<RxUserStateUseCase> rxUserStateUseCaseProvider) {
    return new MainFragmentViewModel_Factory(dbProvider, menuItemsRepositoryProvider, userDataProvider, changeDayNightModeUseCaseProvider, seriesRepositoryProvider, tracksRepositoryProvider, seriesDaoProvider, fireStoreProvider, heroUseCaseFactoryProvider, breatheUseCaseProvider, purchaseManagerProvider, rxUserStateUseCaseProvider);
  }

  /**
   * Takes already resolved objects instead of providers, so a view model can be built without
   * going through a provider graph. get() funnels through here, so constructor changes only need
   * the argument list updated in one place.
   */
  public static MainFragmentViewModel newInstance(MmDatabase db,
      MenuItemsRepository menuItemsRepository, UserData userData,
      ChangeDayNightModeUseCase changeDayNightModeUseCase, SeriesRepository seriesRepository,
      TracksRepository tracksRepository, SeriesDao seriesDao, FirebaseFirestore fireStore,
      HeroUseCaseFactory heroUseCaseFactory, BreatheUseCase breatheUseCase,
      PurchaseManager purchaseManager, RxUserStateUseCase rxUserStateUseCase) {
    return new MainFragmentViewModel(db, menuItemsRepository, userData, changeDayNightModeUseCase, seriesRepository, tracksRepository, seriesDao, fireStore, heroUseCaseFactory, breatheUseCase, purchaseManager, rxUserStateUseCase);
  }
}
