/*
 * Builds MainFragmentViewModel for Dagger by holding one Provider per view model dependency and
 * resolving them all on demand. get() calls every provider once, in a fixed order, and hands the
 * thirteen values to newInstance, which calls the view model constructor with them in the same
 * order. create is the static way to wrap a set of providers in a factory, while newInstance
 * serves callers that already hold resolved dependencies. The factory keeps no other state, so
 * whether two view models share a dependency depends only on what each provider returns.
 */
package org.dalnovan.meditationmusic.fragments.main;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import download_manager.data.MmDatabase;
import download_manager.data.dao.SeriesDao;
import download_manager.data.dao.TracksDao;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.SubscriptionStatusUseCase;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.breathe.usecase.BreatheUseCase;
import org.dalnovan.meditationmusic.fragments.main.data.HeroRepository;
import org.dalnovan.meditationmusic.fragments.main.data.MenuItemsRepository;
import org.dalnovan.meditationmusic.fragments.main.data.SeriesRepository;
import org.dalnovan.meditationmusic.fragments.main.usecase.ChangeDayNightModeUseCase;
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager;
import org.dalnovan.meditationmusic.fragments.track.data.TrackRepository;

/**
 * All thirteen fields are final and assigned once in the constructor, so a factory never changes
 * which providers it draws from.
 */
public final class MainFragmentViewModel_Factory implements Factory<MainFragmentViewModel> {
  /**
   * The fields are listed in the same order as the view model's constructor parameters, which
   * keeps get() and newInstance easy to check against each other.
   */
  private final Provider<MmDatabase> dbProvider;

  private final Provider<HeroRepository> heroRepositoryProvider;

  private final Provider<MenuItemsRepository> menuItemsRepositoryProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<TracksDao> tracksDaoProvider;

  private final Provider<SeriesDao> seriesDaoProvider;

  private final Provider<BreatheUseCase> breatheUseCaseProvider;

  private final Provider<FirebaseFirestore> fireStoreProvider;

  private final Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  /**
   * Stores the providers without calling them or checking for null; a null provider is only
   * noticed when get() dereferences it and throws a NullPointerException.
   */
  public MainFragmentViewModel_Factory(Provider<MmDatabase> dbProvider,
      Provider<HeroRepository> heroRepositoryProvider,
      Provider<MenuItemsRepository> menuItemsRepositoryProvider, Provider<UserData> userDataProvider,
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<TracksDao> tracksDaoProvider,
      Provider<SeriesDao> seriesDaoProvider, Provider<BreatheUseCase> breatheUseCaseProvider,
      Provider<FirebaseFirestore> fireStoreProvider,
      Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.dbProvider = dbProvider;
    this.heroRepositoryProvider = heroRepositoryProvider;
    this.menuItemsRepositoryProvider = menuItemsRepositoryProvider;
    this.userDataProvider = userDataProvider;
    this.changeDayNightModeUseCaseProvider = changeDayNightModeUseCaseProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.tracksDaoProvider = tracksDaoProvider;
    this.seriesDaoProvider = seriesDaoProvider;
    this.breatheUseCaseProvider = breatheUseCaseProvider;
    this.fireStoreProvider = fireStoreProvider;
    this.subscriptionStatusUseCaseProvider = subscriptionStatusUseCaseProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public MainFragmentViewModel get() {
    // Arguments are evaluated left to right, so dbProvider is asked first and
    // purchaseManagerProvider last; if any provider throws, the later ones are not called and no
    // view model is built. Nothing is cached here, so each call produces a new
    // MainFragmentViewModel.
    return newInstance(dbProvider.get(), heroRepositoryProvider.get(), menuItemsRepositoryProvider.get(), userDataProvider.get(), changeDayNightModeUseCaseProvider.get(), seriesRepositoryProvider.get(), trackRepositoryProvider.get(), tracksDaoProvider.get(), seriesDaoProvider.get(), breatheUseCaseProvider.get(), fireStoreProvider.get(), subscriptionStatusUseCaseProvider.get(), purchaseManagerProvider.get());
  }

  /**
   * Returns a fresh factory on every call; two factories made from the same providers still build
   * separate view models on each get().
   */
  public static MainFragmentViewModel_Factory create(Provider<MmDatabase> dbProvider,
      Provider<HeroRepository> heroRepositoryProvider,
      Provider<MenuItemsRepository> menuItemsRepositoryProvider, Provider<UserData> userDataProvider,
      Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider, Provider<TracksDao> tracksDaoProvider,
      Provider<SeriesDao> seriesDaoProvider, Provider<BreatheUseCase> breatheUseCaseProvider,
      Provider<FirebaseFirestore> fireStoreProvider,
      Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new MainFragmentViewModel_Factory(dbProvider, heroRepositoryProvider, menuItemsRepositoryProvider, userDataProvider, changeDayNightModeUseCaseProvider, seriesRepositoryProvider, trackRepositoryProvider, tracksDaoProvider, seriesDaoProvider, breatheUseCaseProvider, fireStoreProvider, subscriptionStatusUseCaseProvider, purchaseManagerProvider);
  }

  /**
   * Takes already resolved dependencies and forwards them unchanged, so get() and any direct
   * caller construct the view model the same way.
   */
  public static MainFragmentViewModel newInstance(MmDatabase db, HeroRepository heroRepository,
      MenuItemsRepository menuItemsRepository, UserData userData,
      ChangeDayNightModeUseCase changeDayNightModeUseCase, SeriesRepository seriesRepository,
      TrackRepository trackRepository, TracksDao tracksDao, SeriesDao seriesDao,
      BreatheUseCase breatheUseCase, FirebaseFirestore fireStore,
      SubscriptionStatusUseCase subscriptionStatusUseCase, PurchaseManager purchaseManager) {
    return new MainFragmentViewModel(db, heroRepository, menuItemsRepository, userData, changeDayNightModeUseCase, seriesRepository, trackRepository, tracksDao, seriesDao, breatheUseCase, fireStore, subscriptionStatusUseCase, purchaseManager);
  }
}
