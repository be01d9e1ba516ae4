/*
 * Builds the app's object graph as nested components: a singleton component created through
 * Builder, an activity-retained component, then activity, fragment, view and view-model
 * components, plus a service component. Each child builder gets references to its ancestors, so
 * child components reach app-wide objects through the provider fields of singletonCImpl. Objects
 * are made lazily by SwitchingProvider classes, where an integer id picks a constructor call in a
 * switch. Wrapping a provider in DoubleCheck or SingleCheck makes it cache its result, while bare
 * providers and private helper methods build a new object on each call.
 */
package org.dalnovan.meditationmusic;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import download_manager.DownloadService;
import download_manager.DownloadService_MembersInjector;
import download_manager.Downloader;
import download_manager.DownloaderFactory;
import download_manager.Modules_ProvideDbFactory;
import download_manager.Modules_ProvidesDownloadsDaoFactory;
import download_manager.Modules_ProvidesFavoritesDaoFactory;
import download_manager.Modules_ProvidesHeroDaoFactory;
import download_manager.Modules_ProvidesPlayingTrackDaoFactory;
import download_manager.Modules_ProvidesPlaylistItemsDaoFactory;
import download_manager.Modules_ProvidesPlaylistsDaoFactory;
import download_manager.Modules_ProvidesSeriesDaoFactory;
import download_manager.Modules_ProvidesTrackDaoFactory;
import download_manager.data.MmDatabase;
import download_manager.data.dao.DownloadsDao;
import download_manager.data.dao.FavoritesDao;
import download_manager.data.dao.HeroDao;
import download_manager.data.dao.PlayingTrackDao;
import download_manager.data.dao.PlaylistItemsDao;
import download_manager.data.dao.PlaylistsDao;
import download_manager.data.dao.SeriesDao;
import download_manager.data.dao.TracksDao;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.dalnovan.meditationmusic.common.NetworkStateObserver;
import org.dalnovan.meditationmusic.common.RemoteLogger;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.core.common.DeviceInfoProvider;
import org.dalnovan.meditationmusic.core.downloads.data.datasource.DownloadsLocalDataSourceImpl;
import org.dalnovan.meditationmusic.core.downloads.data.repository.DownloadsRepository;
import org.dalnovan.meditationmusic.core.downloads.domain.repository.DownloadsRepositoryImpl;
import org.dalnovan.meditationmusic.core.favorite.data.datasource.FavoriteLocalDataSource;
import org.dalnovan.meditationmusic.core.favorite.data.datasource.FavoriteRemoteDataSource;
import org.dalnovan.meditationmusic.core.favorite.data.datasource.FavoritesDataSourceModule;
import org.dalnovan.meditationmusic.core.favorite.data.datasource.FavoritesDataSourceModule_ProvidesLocalDataSourceFactory;
import org.dalnovan.meditationmusic.core.favorite.data.datasource.FavoritesDataSourceModule_ProvidesRemoteDataSourceFactory;
import org.dalnovan.meditationmusic.core.favorite.data.repository.FavoritesRepository;
import org.dalnovan.meditationmusic.core.favorite.domain.repository.FavoritesRepositoryImpl;
import org.dalnovan.meditationmusic.core.hero.data.datasource.HeroDataSourceModule;
import org.dalnovan.meditationmusic.core.hero.data.datasource.HeroDataSourceModule_ProvidesLocalDataSourceFactory;
import org.dalnovan.meditationmusic.core.hero.data.datasource.HeroDataSourceModule_ProvidesRemoteDataSourceFactory;
import org.dalnovan.meditationmusic.core.hero.data.datasource.HeroLocalDataSource;
import org.dalnovan.meditationmusic.core.hero.data.datasource.HeroRemoteDataSource;
import org.dalnovan.meditationmusic.core.hero.domain.repository.HeroRepositoryImpl;
import org.dalnovan.meditationmusic.core.history.data.datasource.HistoryDataSourceModule;
import org.dalnovan.meditationmusic.core.history.data.datasource.HistoryDataSourceModule_ProvidesLocalDataSourceFactory;
import org.dalnovan.meditationmusic.core.history.data.datasource.HistoryDataSourceModule_ProvidesRemoteDataSourceFactory;
import org.dalnovan.meditationmusic.core.history.data.datasource.ListeningHistoryLocalDataSource;
import org.dalnovan.meditationmusic.core.history.data.datasource.ListeningHistoryRemoteDataSource;
import org.dalnovan.meditationmusic.core.history.data.repository.ListeningHistoryRepository;
import org.dalnovan.meditationmusic.core.history.domain.repository.ListeningHistoryRepositoryImpl;
import org.dalnovan.meditationmusic.core.playback.data.datasource.PlaybackDataSourceModule;
import org.dalnovan.meditationmusic.core.playback.data.datasource.PlaybackDataSourceModule_ProvidesPlayingTrackLocalDataSourceFactory;
import org.dalnovan.meditationmusic.core.playback.data.datasource.PlayingTrackLocalDataSource;
import org.dalnovan.meditationmusic.core.playback.data.repository.PlayingTrackRepository;
import org.dalnovan.meditationmusic.core.playback.domain.repository.PlayingTrackRepositoryImpl;
import org.dalnovan.meditationmusic.core.playlists.items.data.datasource.PlaylistItemsDataSourceModule;
import org.dalnovan.meditationmusic.core.playlists.items.data.datasource.PlaylistItemsDataSourceModule_ProvidesLocalDataSourceFactory;
import org.dalnovan.meditationmusic.core.playlists.items.data.datasource.PlaylistItemsDataSourceModule_ProvidesRemoteDataSourceFactory;
import org.dalnovan.meditationmusic.core.playlists.items.data.datasource.PlaylistItemsLocalDataSource;
import org.dalnovan.meditationmusic.core.playlists.items.data.datasource.PlaylistItemsRemoteDataSource;
import org.dalnovan.meditationmusic.core.playlists.items.domain.di.PlaylistItemsDomainModule;
import org.dalnovan.meditationmusic.core.playlists.items.domain.di.PlaylistItemsDomainModule_ProvidesFactory;
import org.dalnovan.meditationmusic.core.playlists.items.domain.di.PlaylistItemsDomainModule_ProvidesReorderPlaylistItemsUseCaseFactory;
import org.dalnovan.meditationmusic.core.playlists.items.domain.repository.PlaylistItemsRepository;
import org.dalnovan.meditationmusic.core.playlists.items.domain.usecase.PlaylistItemListUseCaseFactory;
import org.dalnovan.meditationmusic.core.playlists.items.domain.usecase.PlaylistItemListUseCaseImpl;
import org.dalnovan.meditationmusic.core.playlists.items.domain.usecase.ReorderPlaylistItemsUseCase;
import org.dalnovan.meditationmusic.core.playlists.list.data.datasource.PlaylistDataSourceModule;
import org.dalnovan.meditationmusic.core.playlists.list.data.datasource.PlaylistDataSourceModule_ProvidesPlaylistsLocalDataSourceFactory;
import org.dalnovan.meditationmusic.core.playlists.list.data.datasource.PlaylistDataSourceModule_ProvidesPlaylistsRemoteDataSourceFactory;
import org.dalnovan.meditationmusic.core.playlists.list.data.datasource.PlaylistsLocalDataSource;
import org.dalnovan.meditationmusic.core.playlists.list.data.datasource.PlaylistsRemoteDataSource;
import org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository;
import org.dalnovan.meditationmusic.core.playlists.list.di.PlaylistsModule;
import org.dalnovan.meditationmusic.core.playlists.list.di.PlaylistsModule_ProvidesPlaylistsRepositoryFactory;
import org.dalnovan.meditationmusic.core.track.data.datasource.TrackDataSourceModule;
import org.dalnovan.meditationmusic.core.track.data.datasource.TrackDataSourceModule_ProvidesLocalDataSourceFactory;
import org.dalnovan.meditationmusic.core.track.data.datasource.TrackDataSourceModule_ProvidesRemoteDataSourceFactory;
import org.dalnovan.meditationmusic.core.track.data.datasource.TrackLocalDataSource;
import org.dalnovan.meditationmusic.core.track.data.datasource.TrackRemoteDataSource;
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository;
import org.dalnovan.meditationmusic.core.track.domain.repository.TracksRepositoryImpl;
import org.dalnovan.meditationmusic.di.Modules;
import org.dalnovan.meditationmusic.di.Modules_ProvidesAppleOauthProviderFactory;
import org.dalnovan.meditationmusic.di.Modules_ProvidesBreatheRepositoryFactory;
import org.dalnovan.meditationmusic.di.Modules_ProvidesBreatheUseCaseFactory;
import org.dalnovan.meditationmusic.di.Modules_ProvidesFirebaseAuthFactory;
import org.dalnovan.meditationmusic.di.Modules_ProvidesFirestoreFactory;
import org.dalnovan.meditationmusic.di.Modules_ProvidesGoogleSignInClientFactory;
import org.dalnovan.meditationmusic.di.Modules_ProvidesGoogleSignInOptionsFactory;
import org.dalnovan.meditationmusic.di.Modules_ProvidesPlaylistSortUseCaseFactory;
import org.dalnovan.meditationmusic.di.Modules_ProvidesProcessLifecycleOwnerFactory;
import org.dalnovan.meditationmusic.di.Modules_ProvidesProcessScopeFactory;
import org.dalnovan.meditationmusic.di.Modules_ProvidesProductPriceUseCaseFactory;
import org.dalnovan.meditationmusic.di.Modules_ProvidesSharedPreferencesFactory;
import org.dalnovan.meditationmusic.di.Modules_ProvidesSubscriptionStatusUseCaseFactory;
import org.dalnovan.meditationmusic.feature.cast.ui.CastRoutesDialogViewModel;
import org.dalnovan.meditationmusic.feature.cast.ui.CastRoutesDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.feature.cast.ui.CustomMediaRouteChooserDialogFragment;
import org.dalnovan.meditationmusic.feature.downloads.usecase.DownloadsListUseCaseImpl;
import org.dalnovan.meditationmusic.feature.favorite.usecase.FavoriteListUseCaseImpl;
import org.dalnovan.meditationmusic.feature.favorite.usecase.ToggleFavoriteUseCase;
import org.dalnovan.meditationmusic.feature.favorite.usecase.ToggleFavoriteUseCaseImpl;
import org.dalnovan.meditationmusic.feature.hero.usecase.HeroUseCaseFactory;
import org.dalnovan.meditationmusic.feature.hero.usecase.HeroUseCaseImpl;
import org.dalnovan.meditationmusic.feature.history.usecase.ExtentUseCase;
import org.dalnovan.meditationmusic.feature.history.usecase.ExtentUseCaseImpl;
import org.dalnovan.meditationmusic.feature.history.usecase.ListeningHistoryListUseCaseImpl;
import org.dalnovan.meditationmusic.feature.history.usecase.ToggleHistoryItemUseCase;
import org.dalnovan.meditationmusic.feature.history.usecase.ToggleHistoryItemUseCaseImpl;
import org.dalnovan.meditationmusic.feature.usecase.TrackListUseCase;
import org.dalnovan.meditationmusic.feature.usecase.TrackListUseCaseImpl;
import org.dalnovan.meditationmusic.player.CastContextProvider;
import org.dalnovan.meditationmusic.player.MmMediaItemConverter;
import org.dalnovan.meditationmusic.player.MmPlayerManager;
import org.dalnovan.meditationmusic.player.MmPlayerProvider;
import org.dalnovan.meditationmusic.player.PlayBackStateManager;
import org.dalnovan.meditationmusic.player.PlayerBitmapLoader;
import org.dalnovan.meditationmusic.player.PlayerService;
import org.dalnovan.meditationmusic.player.PlayerService2;
import org.dalnovan.meditationmusic.player.PlayerService2_MembersInjector;
import org.dalnovan.meditationmusic.player.PlayerService_MembersInjector;
import org.dalnovan.meditationmusic.player.TimerManager;
import org.dalnovan.meditationmusic.ui.activity.AbsMediaActivity_MembersInjector;
import org.dalnovan.meditationmusic.ui.activity.MainActivity;
import org.dalnovan.meditationmusic.ui.activity.MainActivityViewModel;
import org.dalnovan.meditationmusic.ui.activity.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.activity.MainActivity_MembersInjector;
import org.dalnovan.meditationmusic.ui.fragments.AbsFragment_MembersInjector;
import org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheFragment;
import org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheFragmentViewModel;
import org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheListFragment;
import org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheListFragmentViewModel;
import org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheListFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheRepository;
import org.dalnovan.meditationmusic.ui.fragments.breathe.usecase.BreatheUseCase;
import org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.UnlockFeatureDialogFragment;
import org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.UnlockFeatureViewModel;
import org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.UnlockFeatureViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.downloads.DownloadsFragment;
import org.dalnovan.meditationmusic.ui.fragments.downloads.DownloadsFragmentViewModel;
import org.dalnovan.meditationmusic.ui.fragments.downloads.DownloadsFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.favorites.FavoriteTracksFragment;
import org.dalnovan.meditationmusic.ui.fragments.favorites.FavoriteTracksFragmentViewModel;
import org.dalnovan.meditationmusic.ui.fragments.favorites.FavoriteTracksFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.history.ExtentManager;
import org.dalnovan.meditationmusic.ui.fragments.history.ListeningHistoryFragment;
import org.dalnovan.meditationmusic.ui.fragments.history.ListeningHistoryViewModel;
import org.dalnovan.meditationmusic.ui.fragments.history.ListeningHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.library.LibraryFragment;
import org.dalnovan.meditationmusic.ui.fragments.library.LibraryViewModel;
import org.dalnovan.meditationmusic.ui.fragments.library.LibraryViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.login.AuthDialogFragment;
import org.dalnovan.meditationmusic.ui.fragments.login.AuthDialogFragment_MembersInjector;
import org.dalnovan.meditationmusic.ui.fragments.login.AuthManager;
import org.dalnovan.meditationmusic.ui.fragments.login.AuthViewModel;
import org.dalnovan.meditationmusic.ui.fragments.login.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.login.LoginFragment;
import org.dalnovan.meditationmusic.ui.fragments.login.LoginFragment_MembersInjector;
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragment;
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentViewModel;
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragment_MembersInjector;
import org.dalnovan.meditationmusic.ui.fragments.main.data.MenuItemsRepository;
import org.dalnovan.meditationmusic.ui.fragments.main.data.SeriesRepository;
import org.dalnovan.meditationmusic.ui.fragments.main.usecase.ChangeDayNightModeUseCase;
import org.dalnovan.meditationmusic.ui.fragments.membership.GetProductUseCase;
import org.dalnovan.meditationmusic.ui.fragments.membership.PremiumMembershipFragment;
import org.dalnovan.meditationmusic.ui.fragments.membership.PremiumMembershipFragment_MembersInjector;
import org.dalnovan.meditationmusic.ui.fragments.membership.PremiumMembershipViewModel;
import org.dalnovan.meditationmusic.ui.fragments.membership.PremiumMembershipViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager;
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.create.CreatePlaylistUseCaseProvider;
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.delete.DeletePlaylistUseCaseProvider;
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.items.add.AddItemToPlaylistUseCaseProvider;
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.list.PlaylistsUseCaseProvider;
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.PlaylistsSortUseCase;
import org.dalnovan.meditationmusic.ui.fragments.playlists.data.update.UpdatePlaylistUseCaseProvider;
import org.dalnovan.meditationmusic.ui.fragments.playlists.delete.DeletePlaylistDialogFragment;
import org.dalnovan.meditationmusic.ui.fragments.playlists.delete.DeletePlaylistDialogViewModel;
import org.dalnovan.meditationmusic.ui.fragments.playlists.delete.DeletePlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.PlaylistItemsFragment;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.PlaylistItemsViewModel;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.PlaylistItemsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.AddItemToPlaylistUiManager;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.AddItemToPlaylistViewModelManagerProvider;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.ChoosePlaylistDialogFragment;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.ChoosePlaylistDialogViewModel;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.ChoosePlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.playlists.list.PlaylistsFragment;
import org.dalnovan.meditationmusic.ui.fragments.playlists.list.PlaylistsViewModel;
import org.dalnovan.meditationmusic.ui.fragments.playlists.list.PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.playlists.sort.SelectSortOrderDialogFragment;
import org.dalnovan.meditationmusic.ui.fragments.playlists.sort.SelectSortOrderDialogViewModel;
import org.dalnovan.meditationmusic.ui.fragments.playlists.sort.SelectSortOrderDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.playlists.upsert.UpsertPlaylistDialogFragment;
import org.dalnovan.meditationmusic.ui.fragments.playlists.upsert.UpsertPlaylistDialogViewModel;
import org.dalnovan.meditationmusic.ui.fragments.playlists.upsert.UpsertPlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.profile.ProfileUseCase;
import org.dalnovan.meditationmusic.ui.fragments.settings.SettingsFragment;
import org.dalnovan.meditationmusic.ui.fragments.settings.SettingsFragmentViewModel;
import org.dalnovan.meditationmusic.ui.fragments.settings.SettingsFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.track.TrackFragmentViewModel;
import org.dalnovan.meditationmusic.ui.fragments.track.TrackFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.track.TrackListFragment;
import org.dalnovan.meditationmusic.ui.fragments.track.timer.TimerBottomSheetDialogFragment;
import org.dalnovan.meditationmusic.ui.fragments.track.timer.TimerBottomSheetDialogFragment_MembersInjector;
import org.dalnovan.meditationmusic.ui.fragments.track.timer.TimerBottomSheetDialogViewModel;
import org.dalnovan.meditationmusic.ui.fragments.track.timer.TimerBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import org.dalnovan.meditationmusic.ui.fragments.webview.WebViewFragment;

/**
 * Holds no state. The private constructor blocks instantiation, so the only way in is the static
 * builder() method.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call. Builders share nothing, so two builds give two independent
   * singleton graphs, each with its own caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Only the application-context module is required. The
   * two Modules types fall back to default instances, and every other setter only checks its
   * argument for null.
   */
  public static final class Builder {
    /**
     * Required: build() fails while this is null, because every Context and Application value
     * handed out by the graph is drawn from this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Module from the download_manager package that supplies the database and every DAO factory.
     * It has its own field because both module classes share the simple name Modules.
     */
    private download_manager.Modules downloadModules;

    /**
     * App-level module passed to the shared-preferences, Firebase, Google sign-in, process-scope
     * and use-case factory methods in the singleton SwitchingProvider.
     */
    private Modules appModules;

    private Builder() {
    }

    /**
     * Checks for null before storing, so a null argument throws NullPointerException here rather
     * than later inside build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder module(com.mm.data.di.Module module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Overloaded with modules(Modules) below. Java picks the overload from the argument's static
     * type, so the two Modules classes fill their own fields and never overwrite each other.
     */
    public Builder modules(download_manager.Modules modules) {
      this.downloadModules = Preconditions.checkNotNull(modules);
      return this;
    }

    public Builder modules(Modules modules) {
      this.appModules = Preconditions.checkNotNull(modules);
      return this;
    }

    @Deprecated
    public Builder module(com.mm.network.di.Module module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Deprecated
    public Builder favoritesDataSourceModule(FavoritesDataSourceModule favoritesDataSourceModule) {
      Preconditions.checkNotNull(favoritesDataSourceModule);
      return this;
    }

    @Deprecated
    public Builder heroDataSourceModule(HeroDataSourceModule heroDataSourceModule) {
      Preconditions.checkNotNull(heroDataSourceModule);
      return this;
    }

    @Deprecated
    public Builder historyDataSourceModule(HistoryDataSourceModule historyDataSourceModule) {
      Preconditions.checkNotNull(historyDataSourceModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder playlistItemsDataSourceModule(
        PlaylistItemsDataSourceModule playlistItemsDataSourceModule) {
      Preconditions.checkNotNull(playlistItemsDataSourceModule);
      return this;
    }

    @Deprecated
    public Builder playlistItemsDomainModule(PlaylistItemsDomainModule playlistItemsDomainModule) {
      Preconditions.checkNotNull(playlistItemsDomainModule);
      return this;
    }

    @Deprecated
    public Builder playlistsModule(PlaylistsModule playlistsModule) {
      Preconditions.checkNotNull(playlistsModule);
      return this;
    }

    @Deprecated
    public Builder trackDataSourceModule(TrackDataSourceModule trackDataSourceModule) {
      Preconditions.checkNotNull(trackDataSourceModule);
      return this;
    }

    @Deprecated
    public Builder playlistDataSourceModule(PlaylistDataSourceModule playlistDataSourceModule) {
      Preconditions.checkNotNull(playlistDataSourceModule);
      return this;
    }

    @Deprecated
    public Builder playbackDataSourceModule(PlaybackDataSourceModule playbackDataSourceModule) {
      Preconditions.checkNotNull(playbackDataSourceModule);
      return this;
    }

    /**
     * Turns the collected configuration into a SingletonCImpl. Calling build() twice on one
     * Builder gives two separate graphs that share the module objects but none of the cached
     * instances.
     */
    public App_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule() was never called, before any
      // provider or object is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaults are created here, not in the field initializers, so a module passed earlier
      // through modules(...) is kept and a fresh one is made only when none was given.
      if (downloadModules == null) {
        this.downloadModules = new download_manager.Modules();
      }
      if (appModules == null) {
        this.appModules = new Modules();
      }
      return new SingletonCImpl(applicationContextModule, downloadModules, appModules);
    }
  }

  /**
   * Application-wide component. It owns a provider for every object that lives as long as the app,
   * plus helper methods for objects that are rebuilt on each use. It is the root that every child
   * component points back to.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final download_manager.Modules downloadModules;

    private final Modules appModules;

    /**
     * Self-reference handed to each SwitchingProvider so that get() can read this component's
     * fields when it runs. A field read that way only has to be assigned before the first get(),
     * not before the provider object is made.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached UserData provider, filled in by initialize(). Most other objects take their UserData
     * from here, so they all share one instance.
     */
    private Provider<UserData> userDataProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<FirebaseAuth> providesFirebaseAuthProvider;

    private Provider<MmMediaItemConverter> mmMediaItemConverterProvider;

    private Provider<PlayBackStateManager> playBackStateManagerProvider;

    private Provider<MmDatabase> provideDbProvider;

    private Provider<FirebaseFirestore> providesFirestoreProvider;

    /**
     * Bare provider that builds a new TracksRepositoryImpl on each get(). Nothing reads it except
     * bindsTracksRepositoryProvider, which caches the first result.
     */
    private Provider<TracksRepositoryImpl> tracksRepositoryImplProvider;

    /**
     * The TracksRepository that every consumer receives. It is a DoubleCheck wrapper around the
     * implementation provider, so the interface is bound to one shared instance for the life of
     * this component.
     */
    private Provider<TracksRepository> bindsTracksRepositoryProvider;

    private Provider<PlayingTrackRepositoryImpl> playingTrackRepositoryImplProvider;

    private Provider<PlayingTrackRepository> bindsPlayingTrackRepositoryProvider;

    private Provider<LifecycleOwner> providesProcessLifecycleOwnerProvider;

    private Provider<CoroutineScope> providesProcessScopeProvider;

    private Provider<DeviceInfoProvider> deviceInfoProvider;

    private Provider<ListeningHistoryRepositoryImpl> listeningHistoryRepositoryImplProvider;

    private Provider<ListeningHistoryRepository> bindsHistoryRepositoryProvider;

    private Provider<ExtentUseCaseImpl> extentUseCaseImplProvider;

    private Provider<ExtentUseCase> bindsExtentUseCaseProvider;

    private Provider<RemoteLogger> remoteLoggerProvider;

    private Provider<CastContextProvider> castContextProvider;

    private Provider<MmPlayerProvider> mmPlayerProvider;

    private Provider<PlayerBitmapLoader> playerBitmapLoaderProvider;

    private Provider<MmPlayerManager> mmPlayerManagerProvider;

    private Provider<TimerManager> timerManagerProvider;

    private Provider<SubscriptionStatusUseCase> providesSubscriptionStatusUseCaseProvider;

    private Provider<PurchaseManager> purchaseManagerProvider;

    private Provider<NetworkStateObserver> networkStateObserverProvider;

    private Provider<ChangeDayNightModeUseCase> changeDayNightModeUseCaseProvider;

    private Provider<GoogleSignInOptions> providesGoogleSignInOptionsProvider;

    private Provider<GoogleSignInClient> providesGoogleSignInClientProvider;

    private Provider<OAuthProvider> providesAppleOauthProvider;

    private Provider<GetProductUseCase> providesProductPriceUseCaseProvider;

    private Provider<ServerTracksCountUseCase> serverTracksCountUseCaseProvider;

    private Provider<BreatheRepository> providesBreatheRepositoryProvider;

    private Provider<BreatheUseCase> providesBreatheUseCaseProvider;

    private Provider<PlaylistsRepository> providesPlaylistsRepositoryProvider;

    private Provider<PlaylistsSortUseCase> providesPlaylistSortUseCaseProvider;

    private Provider<PlaylistsUseCaseProvider> playlistsUseCaseProvider;

    private Provider<DeletePlaylistUseCaseProvider> deletePlaylistUseCaseProvider;

    private Provider<DownloadsRepositoryImpl> downloadsRepositoryImplProvider;

    private Provider<DownloadsRepository> bindsDownloadsRepositoryProvider;

    private Provider<FavoritesRepositoryImpl> favoritesRepositoryImplProvider;

    private Provider<FavoritesRepository> bindsFavoritesRepositoryProvider;

    private Provider<ToggleFavoriteUseCaseImpl> toggleFavoriteUseCaseImplProvider;

    private Provider<ToggleFavoriteUseCase> bindsToggleFavoriteUseCaseProvider;

    private Provider<SeriesRepository> seriesRepositoryProvider;

    private Provider<ToggleHistoryItemUseCaseImpl> toggleHistoryItemUseCaseImplProvider;

    private Provider<ToggleHistoryItemUseCase> bindsToggleHistoryItemUseCaseProvider;

    private Provider<MenuItemsRepository> menuItemsRepositoryProvider;

    private Provider<RxUserStateUseCase> rxUserStateUseCaseProvider;

    private Provider<PlaylistItemsRepository> providesProvider;

    private Provider<CreatePlaylistUseCaseProvider> createPlaylistUseCaseProvider;

    private Provider<UpdatePlaylistUseCaseProvider> updatePlaylistUseCaseProvider;

    private Provider<AddItemToPlaylistUseCaseProvider> addItemToPlaylistUseCaseProvider;

    private Provider<AddItemToPlaylistViewModelManagerProvider> addItemToPlaylistViewModelManagerProvider;

    /**
     * Stores the modules before calling initialize(). Several SwitchingProvider cases read
     * applicationContextModule, appModules and downloadModules from these fields when they run.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        download_manager.Modules downloadModules, Modules appModulesParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.appModules = appModulesParam;
      this.downloadModules = downloadModules;
      initialize(applicationContextModuleParam, downloadModules, appModulesParam);

    }

    /**
     * Calls the download module's DAO factory again on every use, passing the single cached
     * MmDatabase. The helper keeps no result of its own, so only the database is certainly shared
     * between callers.
     */
    private FavoritesDao favoritesDao() {
      return Modules_ProvidesFavoritesDaoFactory.providesFavoritesDao(downloadModules, provideDbProvider.get());
    }

    /**
     * Rebuilt on each call. The only caller is the ListeningHistoryRepositoryImpl case, and that
     * repository is cached behind its binding, so in practice this runs once per singleton
     * component.
     */
    private ListeningHistoryLocalDataSource listeningHistoryLocalDataSource() {
      return HistoryDataSourceModule_ProvidesLocalDataSourceFactory.providesLocalDataSource(provideDbProvider.get());
    }

    /**
     * Needs both the shared UserData and the shared Firestore, so the first call here also creates
     * whichever of them has not been requested yet.
     */
    private ListeningHistoryRemoteDataSource listeningHistoryRemoteDataSource() {
      return HistoryDataSourceModule_ProvidesRemoteDataSourceFactory.providesRemoteDataSource(userDataProvider.get(), providesFirestoreProvider.get());
    }

    private PlayingTrackDao playingTrackDao() {
      return Modules_ProvidesPlayingTrackDaoFactory.providesPlayingTrackDao(downloadModules, provideDbProvider.get());
    }

    private PlaylistsDao playlistsDao() {
      return Modules_ProvidesPlaylistsDaoFactory.providesPlaylistsDao(downloadModules, provideDbProvider.get());
    }

    /**
     * Chains two per-call steps, playlistsDao() and then the data-source factory, so each call
     * yields a newly produced source over the same cached database.
     */
    private PlaylistsLocalDataSource playlistsLocalDataSource() {
      return PlaylistDataSourceModule_ProvidesPlaylistsLocalDataSourceFactory.providesPlaylistsLocalDataSource(playlistsDao());
    }

    private PlaylistsRemoteDataSource playlistsRemoteDataSource() {
      return PlaylistDataSourceModule_ProvidesPlaylistsRemoteDataSourceFactory.providesPlaylistsRemoteDataSource(providesFirestoreProvider.get());
    }

    private DownloadsDao downloadsDao() {
      return Modules_ProvidesDownloadsDaoFactory.providesDownloadsDao(downloadModules, provideDbProvider.get());
    }

    /**
     * Built with its constructor rather than through a module. It is used by
     * DownloadsRepositoryImpl and by each Downloader the service factory creates, and each use
     * gets its own instance.
     */
    private DownloadsLocalDataSourceImpl downloadsLocalDataSourceImpl() {
      return new DownloadsLocalDataSourceImpl(downloadsDao());
    }

    /**
     * Per-call helper used only in the MmPlayerManager case. That manager is cached, so one
     * ExtentManager is made for each MmPlayerManager the component builds, which is one in
     * practice.
     */
    private ExtentManager extentManager() {
      return new ExtentManager(bindsExtentUseCaseProvider.get(), playBackStateManagerProvider.get());
    }

    private FavoriteLocalDataSource favoriteLocalDataSource() {
      return FavoritesDataSourceModule_ProvidesLocalDataSourceFactory.providesLocalDataSource(provideDbProvider.get());
    }

    private FavoriteRemoteDataSource favoriteRemoteDataSource() {
      return FavoritesDataSourceModule_ProvidesRemoteDataSourceFactory.providesRemoteDataSource(userDataProvider.get(), providesFirestoreProvider.get());
    }

    private SeriesDao seriesDao() {
      return Modules_ProvidesSeriesDaoFactory.providesSeriesDao(downloadModules, provideDbProvider.get());
    }

    /**
     * Gets its DAO from playlistItemsDao(), declared just below. Declaration order in a class does
     * not matter for method calls.
     */
    private PlaylistItemsLocalDataSource playlistItemsLocalDataSource() {
      return PlaylistItemsDataSourceModule_ProvidesLocalDataSourceFactory.providesLocalDataSource(playlistItemsDao());
    }

    private PlaylistItemsDao playlistItemsDao() {
      return Modules_ProvidesPlaylistItemsDaoFactory.providesPlaylistItemsDao(downloadModules, provideDbProvider.get());
    }

    private PlaylistItemsRemoteDataSource playlistItemsRemoteDataSource() {
      return PlaylistItemsDataSourceModule_ProvidesRemoteDataSourceFactory.providesRemoteDataSource(providesFirestoreProvider.get());
    }

    /**
     * Makes a new reorder use case on each call from the cached PlaylistsRepository and the cached
     * PlaylistItemsRepository. Each PlaylistItemsViewModel creation calls it once.
     */
    private ReorderPlaylistItemsUseCase reorderPlaylistItemsUseCase() {
      return PlaylistItemsDomainModule_ProvidesReorderPlaylistItemsUseCaseFactory.providesReorderPlaylistItemsUseCase(providesPlaylistsRepositoryProvider.get(), providesProvider.get());
    }

    private TracksDao tracksDao() {
      return Modules_ProvidesTrackDaoFactory.providesTrackDao(downloadModules, provideDbProvider.get());
    }

    /**
     * The track local-source factory receives the whole database. TracksRepositoryImpl also
     * receives a separate TracksDao from tracksDao(), and both draw on the same cached database.
     */
    private TrackLocalDataSource trackLocalDataSource() {
      return TrackDataSourceModule_ProvidesLocalDataSourceFactory.providesLocalDataSource(provideDbProvider.get());
    }

    private TrackRemoteDataSource trackRemoteDataSource() {
      return TrackDataSourceModule_ProvidesRemoteDataSourceFactory.providesRemoteDataSource(providesFirestoreProvider.get());
    }

    private PlayingTrackLocalDataSource playingTrackLocalDataSource() {
      return PlaybackDataSourceModule_ProvidesPlayingTrackLocalDataSourceFactory.providesPlayingTrackLocalDataSource(playingTrackDao());
    }

    private HeroDao heroDao() {
      return Modules_ProvidesHeroDaoFactory.providesHeroDao(downloadModules, provideDbProvider.get());
    }

    /**
     * Local hero data comes from a newly produced HeroDao. The remote side in the next helper uses
     * the shared Firestore, and heroRepositoryImpl() combines the two.
     */
    private HeroLocalDataSource heroLocalDataSource() {
      return HeroDataSourceModule_ProvidesLocalDataSourceFactory.providesLocalDataSource(heroDao());
    }

    private HeroRemoteDataSource heroRemoteDataSource() {
      return HeroDataSourceModule_ProvidesRemoteDataSourceFactory.providesRemoteDataSource(providesFirestoreProvider.get());
    }

    /**
     * Builds a new repository on each call from fresh local and remote hero sources plus the
     * shared TracksRepository. Each HeroUseCaseImpl created through HeroUseCaseFactory therefore
     * gets its own repository.
     */
    private HeroRepositoryImpl heroRepositoryImpl() {
      return new HeroRepositoryImpl(heroLocalDataSource(), heroRemoteDataSource(), bindsTracksRepositoryProvider.get());
    }

    /**
     * Assigns every provider field. The id passed to each SwitchingProvider selects its switch
     * case, so the id must belong to the case that builds the declared type. A wrong id hands back
     * a different type and fails only where the caller uses the result. An id with no case throws
     * AssertionError.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final download_manager.Modules downloadModules, final Modules appModulesParam) {
      // Assignment order does not follow the dependency order of the ids, because providers look
      // up dependencies lazily through singletonCImpl. DoubleCheck caches the first result and
      // locks, so concurrent first callers still share one instance.
      this.providesSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 1));
      this.providesFirebaseAuthProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAuth>(singletonCImpl, 2));
      // Assigned after the SharedPreferences and FirebaseAuth providers that UserData needs.
      // Because lookup is lazy, this order is not required for those two dependencies.
      this.userDataProvider = DoubleCheck.provider(new SwitchingProvider<UserData>(singletonCImpl, 0));
      this.mmMediaItemConverterProvider = DoubleCheck.provider(new SwitchingProvider<MmMediaItemConverter>(singletonCImpl, 3));
      this.playBackStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<PlayBackStateManager>(singletonCImpl, 5));
      this.provideDbProvider = DoubleCheck.provider(new SwitchingProvider<MmDatabase>(singletonCImpl, 7));
      this.providesFirestoreProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseFirestore>(singletonCImpl, 9));
      // For each implementation-and-binding pair, the implementation provider must be assigned
      // before its DoubleCheck wrapper, because the wrapper captures the provider object itself.
      // Swapping the two lines would hand DoubleCheck a null provider.
      this.tracksRepositoryImplProvider = new SwitchingProvider<TracksRepositoryImpl>(singletonCImpl, 8);
      // The raw Provider cast turns Provider<TracksRepositoryImpl> into
      // Provider<TracksRepository>, which Java generics do not allow directly. It is why
      // initialize carries @SuppressWarnings("unchecked").
      this.bindsTracksRepositoryProvider = DoubleCheck.provider((Provider) tracksRepositoryImplProvider);
      this.playingTrackRepositoryImplProvider = new SwitchingProvider<PlayingTrackRepositoryImpl>(singletonCImpl, 6);
      this.bindsPlayingTrackRepositoryProvider = DoubleCheck.provider((Provider) playingTrackRepositoryImplProvider);
      this.providesProcessLifecycleOwnerProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleOwner>(singletonCImpl, 12));
      this.providesProcessScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 11));
      this.deviceInfoProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfoProvider>(singletonCImpl, 14));
      this.listeningHistoryRepositoryImplProvider = new SwitchingProvider<ListeningHistoryRepositoryImpl>(singletonCImpl, 13);
      this.bindsHistoryRepositoryProvider = DoubleCheck.provider((Provider) listeningHistoryRepositoryImplProvider);
      this.extentUseCaseImplProvider = new SwitchingProvider<ExtentUseCaseImpl>(singletonCImpl, 10);
      this.bindsExtentUseCaseProvider = DoubleCheck.provider((Provider) extentUseCaseImplProvider);
      this.remoteLoggerProvider = DoubleCheck.provider(new SwitchingProvider<RemoteLogger>(singletonCImpl, 17));
      this.castContextProvider = DoubleCheck.provider(new SwitchingProvider<CastContextProvider>(singletonCImpl, 16));
      this.mmPlayerProvider = DoubleCheck.provider(new SwitchingProvider<MmPlayerProvider>(singletonCImpl, 15));
      this.playerBitmapLoaderProvider = DoubleCheck.provider(new SwitchingProvider<PlayerBitmapLoader>(singletonCImpl, 18));
      // Id 4 is the widest case. Its first get() can create UserData, playback state, the
      // playing-track and tracks repositories, the media item converter, an ExtentManager, the
      // player provider, the bitmap loader and the remote logger.
      this.mmPlayerManagerProvider = DoubleCheck.provider(new SwitchingProvider<MmPlayerManager>(singletonCImpl, 4));
      // TimerManager depends on MmPlayerManager, so the first request for the timer also builds
      // the player manager and its whole chain if nothing has asked for it yet.
      this.timerManagerProvider = DoubleCheck.provider(new SwitchingProvider<TimerManager>(singletonCImpl, 19));
      this.providesSubscriptionStatusUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionStatusUseCase>(singletonCImpl, 21));
      this.purchaseManagerProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseManager>(singletonCImpl, 20));
      this.networkStateObserverProvider = DoubleCheck.provider(new SwitchingProvider<NetworkStateObserver>(singletonCImpl, 22));
      this.changeDayNightModeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ChangeDayNightModeUseCase>(singletonCImpl, 23));
      this.providesGoogleSignInOptionsProvider = DoubleCheck.provider(new SwitchingProvider<GoogleSignInOptions>(singletonCImpl, 25));
      this.providesGoogleSignInClientProvider = DoubleCheck.provider(new SwitchingProvider<GoogleSignInClient>(singletonCImpl, 24));
      this.providesAppleOauthProvider = DoubleCheck.provider(new SwitchingProvider<OAuthProvider>(singletonCImpl, 26));
      this.providesProductPriceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetProductUseCase>(singletonCImpl, 27));
      this.serverTracksCountUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ServerTracksCountUseCase>(singletonCImpl, 28));
      this.providesBreatheRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BreatheRepository>(singletonCImpl, 30));
      this.providesBreatheUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<BreatheUseCase>(singletonCImpl, 29));
      this.providesPlaylistsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistsRepository>(singletonCImpl, 32));
      this.providesPlaylistSortUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistsSortUseCase>(singletonCImpl, 33));
      this.playlistsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistsUseCaseProvider>(singletonCImpl, 31));
      this.deletePlaylistUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<DeletePlaylistUseCaseProvider>(singletonCImpl, 34));
      // Same pairing as the tracks repository: the bare implementation provider is read only
      // through the cached downloads binding on the next line, which makes one shared
      // DownloadsRepository.
      this.downloadsRepositoryImplProvider = new SwitchingProvider<DownloadsRepositoryImpl>(singletonCImpl, 35);
      this.bindsDownloadsRepositoryProvider = DoubleCheck.provider((Provider) downloadsRepositoryImplProvider);
      this.favoritesRepositoryImplProvider = new SwitchingProvider<FavoritesRepositoryImpl>(singletonCImpl, 36);
      this.bindsFavoritesRepositoryProvider = DoubleCheck.provider((Provider) favoritesRepositoryImplProvider);
      this.toggleFavoriteUseCaseImplProvider = new SwitchingProvider<ToggleFavoriteUseCaseImpl>(singletonCImpl, 37);
      this.bindsToggleFavoriteUseCaseProvider = DoubleCheck.provider((Provider) toggleFavoriteUseCaseImplProvider);
      this.seriesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SeriesRepository>(singletonCImpl, 38));
      this.toggleHistoryItemUseCaseImplProvider = new SwitchingProvider<ToggleHistoryItemUseCaseImpl>(singletonCImpl, 39);
      this.bindsToggleHistoryItemUseCaseProvider = DoubleCheck.provider((Provider) toggleHistoryItemUseCaseImplProvider);
      this.menuItemsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MenuItemsRepository>(singletonCImpl, 40));
      this.rxUserStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RxUserStateUseCase>(singletonCImpl, 41));
      this.providesProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistItemsRepository>(singletonCImpl, 42));
      this.createPlaylistUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CreatePlaylistUseCaseProvider>(singletonCImpl, 43));
      this.updatePlaylistUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<UpdatePlaylistUseCaseProvider>(singletonCImpl, 44));
      this.addItemToPlaylistUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<AddItemToPlaylistUseCaseProvider>(singletonCImpl, 46));
      // Id 45 depends on id 46 through addItemToPlaylistUseCaseProvider, which in turn needs the
      // cached PlaylistItemsRepository built by id 42.
      this.addItemToPlaylistViewModelManagerProvider = DoubleCheck.provider(new SwitchingProvider<AddItemToPlaylistViewModelManagerProvider>(singletonCImpl, 45));
    }

    /**
     * Empty because App has no injected fields or methods in this graph.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * Returns an empty set, so this graph contributes no value for the fragment get-context flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Returns a new builder on each call, and each build() on that builder gives a new
     * ActivityRetainedCImpl tied to this singleton component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each build() on the returned builder gives a separate service component, which reads shared
     * objects through this singleton component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One provider class serves every app-wide binding, and the id picks what get() constructs. It
     * keeps no cache itself. Caching comes only from the DoubleCheck wrapper placed around it in
     * initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Selects the switch case. It is fixed at construction and never changes.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Each call runs the selected constructor again. Dependencies are fetched through the
       * component's provider fields, so cached objects are reused and missing ones are built on
       * demand, recursively down the chain.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // org.dalnovan.meditationmusic.common.UserData 
          // Reads SharedPreferences (id 1) and FirebaseAuth (id 2) through their cached providers,
          // so the first request for UserData creates both if needed.
          return (T) new UserData(singletonCImpl.providesSharedPreferencesProvider.get(), singletonCImpl.providesFirebaseAuthProvider.get());

          case 1: // android.content.SharedPreferences 
          // Takes the Context from the application-context module each time it runs. It runs once,
          // because its DoubleCheck wrapper keeps the result.
          return (T) Modules_ProvidesSharedPreferencesFactory.providesSharedPreferences(singletonCImpl.appModules, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.google.firebase.auth.FirebaseAuth 
          return (T) Modules_ProvidesFirebaseAuthFactory.providesFirebaseAuth(singletonCImpl.appModules);

          case 3: // org.dalnovan.meditationmusic.player.MmMediaItemConverter 
          // The converter shares UserData with the rest of the graph. It is cached, so
          // MainActivity and MmPlayerManager receive the same converter.
          return (T) new MmMediaItemConverter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userDataProvider.get());

          case 4: // org.dalnovan.meditationmusic.player.MmPlayerManager 
          // First-request trace: get() on id 4 runs cases 1, 2 and 0 for UserData, then case 5,
          // then case 6, which pulls in cases 7, 8 and Firestore's 9. Case 3 comes next, then
          // extentManager() runs cases 10 through 14, and finally cases 15, 16, 17 and 18. Later
          // requests return the cached manager.
          return (T) new MmPlayerManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userDataProvider.get(), singletonCImpl.playBackStateManagerProvider.get(), singletonCImpl.bindsPlayingTrackRepositoryProvider.get(), singletonCImpl.mmMediaItemConverterProvider.get(), singletonCImpl.extentManager(), singletonCImpl.mmPlayerProvider.get(), singletonCImpl.playerBitmapLoaderProvider.get(), singletonCImpl.remoteLoggerProvider.get());

          // Has no dependencies. Its single cached instance goes to MmPlayerManager, ExtentManager
          // and MainActivity alike.
          case 5: // org.dalnovan.meditationmusic.player.PlayBackStateManager 
          return (T) new PlayBackStateManager();

          // Built with a freshly produced playing-track local source and the shared
          // TracksRepository. Only the cached binding reads this provider, so the case runs once.
          case 6: // org.dalnovan.meditationmusic.core.playback.domain.repository.PlayingTrackRepositoryImpl 
          return (T) new PlayingTrackRepositoryImpl(singletonCImpl.playingTrackLocalDataSource(), singletonCImpl.bindsTracksRepositoryProvider.get());

          case 7: // download_manager.data.MmDatabase 
          // Creates the database once. Every DAO helper and every data-source factory that takes
          // MmDatabase receives this same instance.
          return (T) Modules_ProvideDbFactory.provideDb(singletonCImpl.downloadModules, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // org.dalnovan.meditationmusic.core.track.domain.repository.TracksRepositoryImpl 
          return (T) new TracksRepositoryImpl(singletonCImpl.trackLocalDataSource(), singletonCImpl.trackRemoteDataSource(), singletonCImpl.tracksDao());

          case 9: // com.google.firebase.firestore.FirebaseFirestore 
          return (T) Modules_ProvidesFirestoreFactory.providesFirestore(singletonCImpl.appModules);

          case 10: // org.dalnovan.meditationmusic.feature.history.usecase.ExtentUseCaseImpl 
          // The scope comes from id 11, which itself needs the process LifecycleOwner from id 12.
          // The history repository is the cached binding backed by id 13.
          return (T) new ExtentUseCaseImpl(singletonCImpl.providesProcessScopeProvider.get(), singletonCImpl.bindsHistoryRepositoryProvider.get());

          case 11: // kotlinx.coroutines.CoroutineScope 
          return (T) Modules_ProvidesProcessScopeFactory.providesProcessScope(singletonCImpl.appModules, singletonCImpl.providesProcessLifecycleOwnerProvider.get());

          case 12: // androidx.lifecycle.LifecycleOwner 
          return (T) Modules_ProvidesProcessLifecycleOwnerFactory.providesProcessLifecycleOwner(singletonCImpl.appModules);

          case 13: // org.dalnovan.meditationmusic.core.history.domain.repository.ListeningHistoryRepositoryImpl 
          // Builds new local and remote history sources each time it runs. It runs once, because
          // only the cached history binding reads this provider.
          return (T) new ListeningHistoryRepositoryImpl(singletonCImpl.userDataProvider.get(), singletonCImpl.listeningHistoryLocalDataSource(), singletonCImpl.listeningHistoryRemoteDataSource(), singletonCImpl.bindsTracksRepositoryProvider.get(), singletonCImpl.deviceInfoProvider.get());

          case 14: // org.dalnovan.meditationmusic.core.common.DeviceInfoProvider 
          return (T) new DeviceInfoProvider();

          case 15: // org.dalnovan.meditationmusic.player.MmPlayerProvider 
          return (T) new MmPlayerProvider(singletonCImpl.castContextProvider.get());

          case 16: // org.dalnovan.meditationmusic.player.CastContextProvider 
          return (T) new CastContextProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteLoggerProvider.get());

          case 17: // org.dalnovan.meditationmusic.common.RemoteLogger 
          return (T) new RemoteLogger();

          case 18: // org.dalnovan.meditationmusic.player.PlayerBitmapLoader 
          return (T) new PlayerBitmapLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // org.dalnovan.meditationmusic.player.TimerManager 
          // Combines the shared UserData with the cached MmPlayerManager, so the timer and every
          // screen holding the player manager act on the same player object.
          return (T) new TimerManager(singletonCImpl.userDataProvider.get(), singletonCImpl.mmPlayerManagerProvider.get());

          case 20: // org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager 
          // PurchaseManager needs the cached subscription status use case (id 21), which in turn
          // needs UserData. A first purchase-manager request builds both.
          return (T) new PurchaseManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userDataProvider.get(), singletonCImpl.providesSubscriptionStatusUseCaseProvider.get());

          case 21: // SubscriptionStatusUseCase 
          return (T) Modules_ProvidesSubscriptionStatusUseCaseFactory.providesSubscriptionStatusUseCase(singletonCImpl.appModules, singletonCImpl.userDataProvider.get());

          case 22: // org.dalnovan.meditationmusic.common.NetworkStateObserver 
          return (T) new NetworkStateObserver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // org.dalnovan.meditationmusic.ui.fragments.main.usecase.ChangeDayNightModeUseCase 
          return (T) new ChangeDayNightModeUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userDataProvider.get());

          case 24: // com.google.android.gms.auth.api.signin.GoogleSignInClient 
          return (T) Modules_ProvidesGoogleSignInClientFactory.providesGoogleSignInClient(singletonCImpl.appModules, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesGoogleSignInOptionsProvider.get());

          case 25: // com.google.android.gms.auth.api.signin.GoogleSignInOptions 
          return (T) Modules_ProvidesGoogleSignInOptionsFactory.providesGoogleSignInOptions(singletonCImpl.appModules, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // com.google.firebase.auth.OAuthProvider 
          return (T) Modules_ProvidesAppleOauthProviderFactory.providesAppleOauthProvider(singletonCImpl.appModules);

          case 27: // org.dalnovan.meditationmusic.ui.fragments.membership.GetProductUseCase 
          // Built from the cached PurchaseManager, so the first request for product prices also
          // creates the purchase manager and its subscription status use case.
          return (T) Modules_ProvidesProductPriceUseCaseFactory.providesProductPriceUseCase(singletonCImpl.appModules, singletonCImpl.purchaseManagerProvider.get());

          case 28: // ServerTracksCountUseCase 
          return (T) new ServerTracksCountUseCase(singletonCImpl.bindsTracksRepositoryProvider.get(), singletonCImpl.userDataProvider.get());

          case 29: // org.dalnovan.meditationmusic.ui.fragments.breathe.usecase.BreatheUseCase 
          return (T) Modules_ProvidesBreatheUseCaseFactory.providesBreatheUseCase(singletonCImpl.appModules, singletonCImpl.providesBreatheRepositoryProvider.get());

          case 30: // org.dalnovan.meditationmusic.ui.fragments.breathe.data.BreatheRepository 
          // Receives Firestore and a newly produced TracksDao. It is cached, so it is built only
          // once per singleton component.
          return (T) Modules_ProvidesBreatheRepositoryFactory.providesBreatheRepository(singletonCImpl.appModules, singletonCImpl.providesFirestoreProvider.get(), singletonCImpl.tracksDao());

          case 31: // org.dalnovan.meditationmusic.ui.fragments.playlists.data.list.PlaylistsUseCaseProvider 
          return (T) new PlaylistsUseCaseProvider(singletonCImpl.providesPlaylistsRepositoryProvider.get(), singletonCImpl.providesPlaylistSortUseCaseProvider.get());

          case 32: // org.dalnovan.meditationmusic.core.playlists.list.data.repository.PlaylistsRepository 
          // Combines UserData with new remote and local playlist sources. The list, create, update
          // and delete playlist providers all share its single cached instance.
          return (T) PlaylistsModule_ProvidesPlaylistsRepositoryFactory.providesPlaylistsRepository(singletonCImpl.userDataProvider.get(), singletonCImpl.playlistsRemoteDataSource(), singletonCImpl.playlistsLocalDataSource());

          case 33: // org.dalnovan.meditationmusic.ui.fragments.playlists.data.sort.PlaylistsSortUseCase 
          return (T) Modules_ProvidesPlaylistSortUseCaseFactory.providesPlaylistSortUseCase(singletonCImpl.appModules, singletonCImpl.userDataProvider.get());

          case 34: // org.dalnovan.meditationmusic.ui.fragments.playlists.data.delete.DeletePlaylistUseCaseProvider 
          // The delete provider gets only the playlists repository. Unlike the update provider (id
          // 44), it takes no UserData.
          return (T) new DeletePlaylistUseCaseProvider(singletonCImpl.providesPlaylistsRepositoryProvider.get());

          case 35: // org.dalnovan.meditationmusic.core.downloads.domain.repository.DownloadsRepositoryImpl 
          // Gets its own downloads local data source. Each Downloader made by the service factory
          // builds another, so the two do not share that object.
          return (T) new DownloadsRepositoryImpl(singletonCImpl.downloadsLocalDataSourceImpl(), singletonCImpl.bindsTracksRepositoryProvider.get());

          case 36: // org.dalnovan.meditationmusic.core.favorite.domain.repository.FavoritesRepositoryImpl 
          return (T) new FavoritesRepositoryImpl(singletonCImpl.userDataProvider.get(), singletonCImpl.favoriteLocalDataSource(), singletonCImpl.favoriteRemoteDataSource(), singletonCImpl.bindsTracksRepositoryProvider.get(), singletonCImpl.deviceInfoProvider.get());

          case 37: // org.dalnovan.meditationmusic.feature.favorite.usecase.ToggleFavoriteUseCaseImpl 
          // Receives the same process scope as ExtentUseCaseImpl and ToggleHistoryItemUseCaseImpl,
          // together with the cached favorites and tracks bindings.
          return (T) new ToggleFavoriteUseCaseImpl(singletonCImpl.bindsFavoritesRepositoryProvider.get(), singletonCImpl.bindsTracksRepositoryProvider.get(), singletonCImpl.providesProcessScopeProvider.get());

          case 38: // org.dalnovan.meditationmusic.ui.fragments.main.data.SeriesRepository 
          return (T) new SeriesRepository(singletonCImpl.providesFirestoreProvider.get(), singletonCImpl.seriesDao());

          case 39: // org.dalnovan.meditationmusic.feature.history.usecase.ToggleHistoryItemUseCaseImpl 
          return (T) new ToggleHistoryItemUseCaseImpl(singletonCImpl.providesProcessScopeProvider.get(), singletonCImpl.bindsHistoryRepositoryProvider.get(), singletonCImpl.bindsTracksRepositoryProvider.get());

          case 40: // org.dalnovan.meditationmusic.ui.fragments.main.data.MenuItemsRepository 
          // Menu items depend on UserData and the cached PurchaseManager, so building this
          // repository first may create the purchase manager.
          return (T) new MenuItemsRepository(singletonCImpl.userDataProvider.get(), singletonCImpl.purchaseManagerProvider.get());

          case 41: // RxUserStateUseCase 
          return (T) new RxUserStateUseCase(singletonCImpl.userDataProvider.get(), singletonCImpl.providesFirebaseAuthProvider.get());

          case 42: // org.dalnovan.meditationmusic.core.playlists.items.domain.repository.PlaylistItemsRepository 
          // The result is stored in the field named providesProvider. Id 46, the reorder helper
          // and each PlaylistItemListUseCaseImpl all read this one cached instance.
          return (T) PlaylistItemsDomainModule_ProvidesFactory.provides(singletonCImpl.playlistItemsLocalDataSource(), singletonCImpl.playlistItemsRemoteDataSource(), singletonCImpl.bindsTracksRepositoryProvider.get());

          case 43: // org.dalnovan.meditationmusic.ui.fragments.playlists.data.create.CreatePlaylistUseCaseProvider 
          return (T) new CreatePlaylistUseCaseProvider(singletonCImpl.providesPlaylistsRepositoryProvider.get());

          case 44: // org.dalnovan.meditationmusic.ui.fragments.playlists.data.update.UpdatePlaylistUseCaseProvider 
          return (T) new UpdatePlaylistUseCaseProvider(singletonCImpl.providesPlaylistsRepositoryProvider.get(), singletonCImpl.userDataProvider.get());

          case 45: // org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.AddItemToPlaylistViewModelManagerProvider 
          return (T) new AddItemToPlaylistViewModelManagerProvider(singletonCImpl.addItemToPlaylistUseCaseProvider.get());

          case 46: // org.dalnovan.meditationmusic.ui.fragments.playlists.data.items.add.AddItemToPlaylistUseCaseProvider 
          return (T) new AddItemToPlaylistUseCaseProvider(singletonCImpl.providesProvider.get(), singletonCImpl.userDataProvider.get());

          // Reached only when a SwitchingProvider is created with an id that has no case. The
          // AssertionError carries the unknown id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the retained component. It holds the singleton reference passed down from
   * retainedComponentBuilder().
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // build() neither requires nor forwards this holder, so the retained component is built the
      // same way whether or not it was set.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Component for the retained layer. Its only own object is the ActivityRetainedLifecycle. It
   * creates activity builders and passes itself down to them.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached per retained component, so every activity component created from it sees the same
      // lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call creates the lifecycle through the factory. Later calls return the cached one.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists here. Any other id falls through to the AssertionError.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service builder. A Service must be supplied before build().
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was never called, so no component is made
      // without a Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Per-service component. The Service argument reaches initialize but no binding reads it. Each
   * inject method fills a service's fields from the singleton component, except DownloaderFactory,
   * which is cached here.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private Provider<DownloaderFactory> downloaderFactoryProvider;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


      initialize(serviceParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Service serviceParam) {
      // SingleCheck caches without locking, so concurrent first calls could each build a factory.
      // The factory holds no state besides the captured component references.
      this.downloaderFactoryProvider = SingleCheck.provider(new SwitchingProvider<DownloaderFactory>(singletonCImpl, serviceCImpl, 0));
    }

    /**
     * Each public inject method delegates to a private helper whose name has a numeric suffix, so
     * the helpers do not collide with the overridden names. The helpers apply field setters in
     * order.
     */
    @Override
    public void injectDownloadService(DownloadService downloadService) {
      injectDownloadService2(downloadService);
    }

    @Override
    public void injectPlayerService(PlayerService playerService) {
      injectPlayerService3(playerService);
    }

    @Override
    public void injectPlayerService2(PlayerService2 playerService2) {
      injectPlayerService22(playerService2);
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private DownloadService injectDownloadService2(DownloadService instance) {
      // Hands the service a factory rather than a Downloader, because a Downloader needs a
      // CoroutineScope that is supplied only at create() time.
      DownloadService_MembersInjector.injectDownloaderFactory(instance, downloaderFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private PlayerService injectPlayerService3(PlayerService instance) {
      // PlayerService receives the shared UserData and TimerManager. Fetching the timer manager
      // may build MmPlayerManager and its full dependency chain.
      PlayerService_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      PlayerService_MembersInjector.injectTimerManager(instance, singletonCImpl.timerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private PlayerService2 injectPlayerService22(PlayerService2 instance) {
      // PlayerService2 receives the same cached MmPlayerManager, TimerManager and RemoteLogger
      // instances that MainActivity and the fragments get.
      PlayerService2_MembersInjector.injectPlayerManager(instance, singletonCImpl.mmPlayerManagerProvider.get());
      PlayerService2_MembersInjector.injectTimerManager(instance, singletonCImpl.timerManagerProvider.get());
      PlayerService2_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ServiceCImpl serviceCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // download_manager.DownloaderFactory 
          // Anonymous factory with no fields of its own. Each create(scope) call runs the body
          // below again.
          return (T) new DownloaderFactory() {
            @Override
            public Downloader create(CoroutineScope scope) {
              // Each Downloader gets the application context, the caller's scope, the shared
              // UserData and its own new downloads local data source.
              return new Downloader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), scope, singletonCImpl.userDataProvider.get(), singletonCImpl.downloadsLocalDataSourceImpl());
            }
          };

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity builder. It carries the singleton and retained components down to the new activity
   * component.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when no Activity was given, because the
      // AddItemToPlaylistUiManager case reads the stored activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-activity component. It owns the activity-scoped AddItemToPlaylistUiManager and creates the
   * view-model, fragment and view builders, passing down itself and its ancestors.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The activity this component was built for. It is read by the AddItemToPlaylistUiManager
     * case.
     */
    private final Activity activity;

    private Provider<AddItemToPlaylistUiManager> addItemToPlaylistUiManagerProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // Cached per activity component, so everything fetching it within one activity component
      // shares one manager built around that activity.
      this.addItemToPlaylistUiManagerProvider = DoubleCheck.provider(new SwitchingProvider<AddItemToPlaylistUiManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the set of view-model keys with a new ViewModelCBuilder tied to this activity's
      // retained component. Fragments delegate here, so an activity and its fragments use the same
      // key set.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Turns the 21 key values into a map whose every value is true, wrapped so that entries can
      // be looked up by Class. It is kept in step with getHiltViewModelMap, which lists the same
      // 21 view models.
      return LazyClassKeyMap.<Boolean>of(Maps.toMap(ImmutableSet.<String>of(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BreatheFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BreatheListFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CastRoutesDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChoosePlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeletePlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DownloadsFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FavoriteTracksFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LibraryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ListeningHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlaylistItemsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PremiumMembershipViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectSortOrderDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimerBottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TrackFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UnlockFeatureViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpsertPlaylistDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide()), key -> true));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets fields on the instance in order. The base activity's setters run before MainActivity's
     * own.
     */
    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private MainActivity injectMainActivity2(MainActivity instance) {
      AbsMediaActivity_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsMediaActivity_MembersInjector.injectMediaItemConverter(instance, singletonCImpl.mmMediaItemConverterProvider.get());
      // MmPlayerManager is set twice, here through the base activity and again through
      // MainActivity's own setter. The provider is cached, so both fields hold the same object.
      AbsMediaActivity_MembersInjector.injectPlayerManager(instance, singletonCImpl.mmPlayerManagerProvider.get());
      AbsMediaActivity_MembersInjector.injectTimerManager(instance, singletonCImpl.timerManagerProvider.get());
      MainActivity_MembersInjector.injectPurchaseManager(instance, singletonCImpl.purchaseManagerProvider.get());
      MainActivity_MembersInjector.injectNetworkStateObserver(instance, singletonCImpl.networkStateObserverProvider.get());
      MainActivity_MembersInjector.injectPlayBackStateManager(instance, singletonCImpl.playBackStateManagerProvider.get());
      // This manager comes from the activity component, while the view-model manager provider on
      // the next line comes from the singleton component, so the two live for different spans.
      MainActivity_MembersInjector.injectAddItemToPlaylistUiManager(instance, addItemToPlaylistUiManagerProvider.get());
      MainActivity_MembersInjector.injectAddItemToPlaylistViewModelManagerProvider(instance, singletonCImpl.addItemToPlaylistViewModelManagerProvider.get());
      MainActivity_MembersInjector.injectMmPlayerManager(instance, singletonCImpl.mmPlayerManagerProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.AddItemToPlaylistUiManager 
          // Uses the stored Activity rather than the application context, so the manager is bound
          // to this component's activity.
          return (T) new AddItemToPlaylistUiManager(activityCImpl.activity);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View builder. view() must be called before build(), or build() throws IllegalStateException.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * View component with no bindings of its own. It only keeps references to its ancestors, and the
   * View passed in is not stored.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Fragment builder. The fragment is required by build() but is not used by any binding in the
   * resulting component.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Per-fragment component. Most inject methods set the three base-fragment fields. A few
   * fragments add their own fields, and fragments with nothing to inject get empty methods.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Keeps the ancestor components only. The Fragment argument is not stored.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Like the service and activity components, each public method hands off to a private helper
     * with a numeric suffix that performs the field setters.
     */
    @Override
    public void injectAuthDialogFragment(AuthDialogFragment authDialogFragment) {
      injectAuthDialogFragment2(authDialogFragment);
    }

    @Override
    public void injectBreatheFragment(BreatheFragment breatheFragment) {
      injectBreatheFragment2(breatheFragment);
    }

    @Override
    public void injectBreatheListFragment(BreatheListFragment breatheListFragment) {
      injectBreatheListFragment2(breatheListFragment);
    }

    /**
     * Empty: nothing is injected into this dialog fragment. The other empty inject methods below
     * behave the same way.
     */
    @Override
    public void injectChoosePlaylistDialogFragment(ChoosePlaylistDialogFragment choosePlaylistDialogFragment) {
    }

    @Override
    public void injectCustomMediaRouteChooserDialogFragment(CustomMediaRouteChooserDialogFragment customMediaRouteChooserDialogFragment) {
    }

    @Override
    public void injectDeletePlaylistDialogFragment(DeletePlaylistDialogFragment deletePlaylistDialogFragment) {
    }

    @Override
    public void injectDownloadsFragment(DownloadsFragment downloadsFragment) {
      injectDownloadsFragment2(downloadsFragment);
    }

    @Override
    public void injectFavoriteTracksFragment(FavoriteTracksFragment favoriteTracksFragment) {
      injectFavoriteTracksFragment2(favoriteTracksFragment);
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
      injectLibraryFragment2(libraryFragment);
    }

    @Override
    public void injectListeningHistoryFragment(ListeningHistoryFragment listeningHistoryFragment) {
      injectListeningHistoryFragment2(listeningHistoryFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      injectMainFragment2(mainFragment);
    }

    @Override
    public void injectPlaylistItemsFragment(PlaylistItemsFragment playlistItemsFragment) {
      injectPlaylistItemsFragment2(playlistItemsFragment);
    }

    @Override
    public void injectPlaylistsFragment(PlaylistsFragment playlistsFragment) {
      injectPlaylistsFragment2(playlistsFragment);
    }

    @Override
    public void injectPremiumMembershipFragment(PremiumMembershipFragment premiumMembershipFragment) {
      injectPremiumMembershipFragment2(premiumMembershipFragment);
    }

    @Override
    public void injectSelectSortOrderDialogFragment(SelectSortOrderDialogFragment selectSortOrderDialogFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectTimerBottomSheetDialogFragment(TimerBottomSheetDialogFragment timerBottomSheetDialogFragment) {
      injectTimerBottomSheetDialogFragment2(timerBottomSheetDialogFragment);
    }

    @Override
    public void injectTrackListFragment(TrackListFragment trackListFragment) {
      injectTrackListFragment2(trackListFragment);
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
      injectWebViewFragment2(webViewFragment);
    }

    @Override
    public void injectUnlockFeatureDialogFragment(UnlockFeatureDialogFragment unlockFeatureDialogFragment) {
    }

    @Override
    public void injectUpsertPlaylistDialogFragment(UpsertPlaylistDialogFragment upsertPlaylistDialogFragment) {
    }

    /**
     * Delegates to the activity component, so a fragment's view-model factory uses the activity's
     * key set and a builder tied to the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component along with its ancestors, so views created inside the
     * fragment can be traced back to it.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private AuthDialogFragment injectAuthDialogFragment2(AuthDialogFragment instance) {
      // AuthDialogFragment does not go through the base-fragment injector. It receives only the
      // cached GoogleSignInClient and UserData.
      AuthDialogFragment_MembersInjector.injectGoogleSignInClient(instance, singletonCImpl.providesGoogleSignInClientProvider.get());
      AuthDialogFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private BreatheFragment injectBreatheFragment2(BreatheFragment instance) {
      // Every fragment using the base-fragment injector receives the same three cached objects:
      // ChangeDayNightModeUseCase, UserData and RemoteLogger.
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private BreatheListFragment injectBreatheListFragment2(BreatheListFragment instance) {
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private DownloadsFragment injectDownloadsFragment2(DownloadsFragment instance) {
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private FavoriteTracksFragment injectFavoriteTracksFragment2(FavoriteTracksFragment instance) {
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private LibraryFragment injectLibraryFragment2(LibraryFragment instance) {
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private ListeningHistoryFragment injectListeningHistoryFragment2(
        ListeningHistoryFragment instance) {
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      // After the base fields, LoginFragment also gets the cached GoogleSignInClient, whose first
      // creation needs GoogleSignInOptions from id 25.
      LoginFragment_MembersInjector.injectGoogleClient(instance, singletonCImpl.providesGoogleSignInClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private MainFragment injectMainFragment2(MainFragment instance) {
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      // MainFragment also receives the cached PurchaseManager, the same instance MainActivity
      // holds.
      MainFragment_MembersInjector.injectPurchaseManager(instance, singletonCImpl.purchaseManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private PlaylistItemsFragment injectPlaylistItemsFragment2(PlaylistItemsFragment instance) {
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private PlaylistsFragment injectPlaylistsFragment2(PlaylistsFragment instance) {
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private PremiumMembershipFragment injectPremiumMembershipFragment2(
        PremiumMembershipFragment instance) {
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      // Adds the cached NetworkStateObserver, shared with MainActivity.
      PremiumMembershipFragment_MembersInjector.injectNetworkStateObserver(instance, singletonCImpl.networkStateObserverProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private TimerBottomSheetDialogFragment injectTimerBottomSheetDialogFragment2(
        TimerBottomSheetDialogFragment instance) {
      // This bottom sheet skips the base-fragment injector and gets only TimerManager and
      // UserData, both shared with the player services.
      TimerBottomSheetDialogFragment_MembersInjector.injectTimerManager(instance, singletonCImpl.timerManagerProvider.get());
      TimerBottomSheetDialogFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private TrackListFragment injectTrackListFragment2(TrackListFragment instance) {
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("UnusedVariable")
    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      AbsFragment_MembersInjector.injectChangeDayNightModeUseCase(instance, singletonCImpl.changeDayNightModeUseCaseProvider.get());
      AbsFragment_MembersInjector.injectUserData(instance, singletonCImpl.userDataProvider.get());
      AbsFragment_MembersInjector.injectRemoteLogger(instance, singletonCImpl.remoteLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Builder for views created inside a fragment. It carries the fragment component as well as the
   * activity chain.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Component for views inside fragments. Like ViewCImpl, it has no bindings and does not store
   * the View.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Collects a SavedStateHandle and a ViewModelLifecycle. build() rejects either one if missing.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Each missing value throws IllegalStateException, checked in this order, before any
      // view-model component exists.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The lifecycle passes into the constructor and initialize but is not stored, while the
      // SavedStateHandle is kept for the view-model cases.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Per-view-model component. View-model providers are bare, so each get() makes a new view model.
   * Only the list use cases and the factories are cached per component, and app-wide objects come
   * from singletonCImpl.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The handle given to the builder. Every view model here that takes saved state receives this
     * same handle.
     */
    private final SavedStateHandle savedStateHandle;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<BreatheFragmentViewModel> breatheFragmentViewModelProvider;

    private Provider<BreatheListFragmentViewModel> breatheListFragmentViewModelProvider;

    private Provider<CastRoutesDialogViewModel> castRoutesDialogViewModelProvider;

    private Provider<ChoosePlaylistDialogViewModel> choosePlaylistDialogViewModelProvider;

    private Provider<DeletePlaylistDialogViewModel> deletePlaylistDialogViewModelProvider;

    private Provider<DownloadsFragmentViewModel> downloadsFragmentViewModelProvider;

    private Provider<DownloadsListUseCaseImpl> downloadsListUseCaseImplProvider;

    private Provider<FavoriteTracksFragmentViewModel> favoriteTracksFragmentViewModelProvider;

    private Provider<FavoriteListUseCaseImpl> favoriteListUseCaseImplProvider;

    private Provider<LibraryViewModel> libraryViewModelProvider;

    private Provider<ListeningHistoryViewModel> listeningHistoryViewModelProvider;

    private Provider<ListeningHistoryListUseCaseImpl> listeningHistoryListUseCaseImplProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MainFragmentViewModel> mainFragmentViewModelProvider;

    private Provider<HeroUseCaseFactory> heroUseCaseFactoryProvider;

    private Provider<PlaylistItemsViewModel> playlistItemsViewModelProvider;

    private Provider<PlaylistItemListUseCaseFactory> playlistItemListUseCaseFactoryProvider;

    private Provider<PlaylistsViewModel> playlistsViewModelProvider;

    private Provider<PremiumMembershipViewModel> premiumMembershipViewModelProvider;

    private Provider<SelectSortOrderDialogViewModel> selectSortOrderDialogViewModelProvider;

    private Provider<SettingsFragmentViewModel> settingsFragmentViewModelProvider;

    private Provider<TimerBottomSheetDialogViewModel> timerBottomSheetDialogViewModelProvider;

    private Provider<TrackListUseCase.Factory> factoryProvider;

    private Provider<TrackFragmentViewModel> trackFragmentViewModelProvider;

    private Provider<UnlockFeatureViewModel> unlockFeatureViewModelProvider;

    private Provider<UpsertPlaylistDialogViewModel> upsertPlaylistDialogViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new AuthManager on each call from five shared objects, so AuthViewModel and
     * SettingsFragmentViewModel each get their own instance.
     */
    private AuthManager authManager() {
      return new AuthManager(singletonCImpl.userDataProvider.get(), singletonCImpl.providesFirestoreProvider.get(), singletonCImpl.providesFirebaseAuthProvider.get(), singletonCImpl.providesGoogleSignInClientProvider.get(), singletonCImpl.purchaseManagerProvider.get());
    }

    /**
     * Combines UserData with newly produced favorites and downloads DAOs. It is used only when
     * building MainActivityViewModel.
     */
    private ProfileUseCase profileUseCase() {
      return new ProfileUseCase(singletonCImpl.userDataProvider.get(), singletonCImpl.favoritesDao(), singletonCImpl.downloadsDao());
    }

    /**
     * Ids here are separate from those of the other SwitchingProvider classes. The same number in
     * another component builds something unrelated.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.authViewModelProvider = new SwitchingProvider<AuthViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.breatheFragmentViewModelProvider = new SwitchingProvider<BreatheFragmentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.breatheListFragmentViewModelProvider = new SwitchingProvider<BreatheListFragmentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.castRoutesDialogViewModelProvider = new SwitchingProvider<CastRoutesDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.choosePlaylistDialogViewModelProvider = new SwitchingProvider<ChoosePlaylistDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.deletePlaylistDialogViewModelProvider = new SwitchingProvider<DeletePlaylistDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      // DoubleCheck caches this use case per view-model component, so repeated gets of
      // DownloadsFragmentViewModel within one component reuse it. The favorites and history list
      // use cases follow the same pattern.
      this.downloadsListUseCaseImplProvider = DoubleCheck.provider(new SwitchingProvider<DownloadsListUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7));
      this.downloadsFragmentViewModelProvider = new SwitchingProvider<DownloadsFragmentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.favoriteListUseCaseImplProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteListUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9));
      this.favoriteTracksFragmentViewModelProvider = new SwitchingProvider<FavoriteTracksFragmentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.libraryViewModelProvider = new SwitchingProvider<LibraryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.listeningHistoryListUseCaseImplProvider = DoubleCheck.provider(new SwitchingProvider<ListeningHistoryListUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
      this.listeningHistoryViewModelProvider = new SwitchingProvider<ListeningHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.mainActivityViewModelProvider = new SwitchingProvider<MainActivityViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      // SingleCheck caches the factory per component without locking. The factory holds nothing
      // but the captured component references.
      this.heroUseCaseFactoryProvider = SingleCheck.provider(new SwitchingProvider<HeroUseCaseFactory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      this.mainFragmentViewModelProvider = new SwitchingProvider<MainFragmentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.playlistItemListUseCaseFactoryProvider = SingleCheck.provider(new SwitchingProvider<PlaylistItemListUseCaseFactory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17));
      this.playlistItemsViewModelProvider = new SwitchingProvider<PlaylistItemsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.playlistsViewModelProvider = new SwitchingProvider<PlaylistsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.premiumMembershipViewModelProvider = new SwitchingProvider<PremiumMembershipViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.selectSortOrderDialogViewModelProvider = new SwitchingProvider<SelectSortOrderDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.settingsFragmentViewModelProvider = new SwitchingProvider<SettingsFragmentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.timerBottomSheetDialogViewModelProvider = new SwitchingProvider<TimerBottomSheetDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<TrackListUseCase.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24));
      this.trackFragmentViewModelProvider = new SwitchingProvider<TrackFragmentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.unlockFeatureViewModelProvider = new SwitchingProvider<UnlockFeatureViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.upsertPlaylistDialogViewModelProvider = new SwitchingProvider<UpsertPlaylistDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
    }

    /**
     * Maps fully qualified class names to providers for 21 view models, and LazyClassKeyMap lets
     * callers look entries up by Class. A view model added to this component needs a matching name
     * string here and a matching key in getViewModelKeys.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // The expected size 21 equals the number of put calls. It only sizes the builder's initial
      // storage and does not limit the map.
      return LazyClassKeyMap.<Provider<ViewModel>>of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(21).put("org.dalnovan.meditationmusic.ui.fragments.login.AuthViewModel", ((Provider) authViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheFragmentViewModel", ((Provider) breatheFragmentViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheListFragmentViewModel", ((Provider) breatheListFragmentViewModelProvider)).put("org.dalnovan.meditationmusic.feature.cast.ui.CastRoutesDialogViewModel", ((Provider) castRoutesDialogViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.ChoosePlaylistDialogViewModel", ((Provider) choosePlaylistDialogViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.playlists.delete.DeletePlaylistDialogViewModel", ((Provider) deletePlaylistDialogViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.downloads.DownloadsFragmentViewModel", ((Provider) downloadsFragmentViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.favorites.FavoriteTracksFragmentViewModel", ((Provider) favoriteTracksFragmentViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.library.LibraryViewModel", ((Provider) libraryViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.history.ListeningHistoryViewModel", ((Provider) listeningHistoryViewModelProvider)).put("org.dalnovan.meditationmusic.ui.activity.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentViewModel", ((Provider) mainFragmentViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.playlists.items.PlaylistItemsViewModel", ((Provider) playlistItemsViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.playlists.list.PlaylistsViewModel", ((Provider) playlistsViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.membership.PremiumMembershipViewModel", ((Provider) premiumMembershipViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.playlists.sort.SelectSortOrderDialogViewModel", ((Provider) selectSortOrderDialogViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.settings.SettingsFragmentViewModel", ((Provider) settingsFragmentViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.track.timer.TimerBottomSheetDialogViewModel", ((Provider) timerBottomSheetDialogViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.track.TrackFragmentViewModel", ((Provider) trackFragmentViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.UnlockFeatureViewModel", ((Provider) unlockFeatureViewModelProvider)).put("org.dalnovan.meditationmusic.ui.fragments.playlists.upsert.UpsertPlaylistDialogViewModel", ((Provider) upsertPlaylistDialogViewModelProvider)).build());
    }

    /**
     * Empty, so no view model in this graph is created through assisted injection.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Same id-switch scheme as the other components, with access to the singleton, retained and
     * view-model components.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // org.dalnovan.meditationmusic.ui.fragments.login.AuthViewModel 
          // AuthViewModel takes the Application rather than a Context, this component's
          // SavedStateHandle, a new AuthManager and seven cached app-wide objects.
          return (T) new AuthViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.providesFirebaseAuthProvider.get(), singletonCImpl.providesAppleOauthProvider.get(), singletonCImpl.userDataProvider.get(), viewModelCImpl.authManager(), singletonCImpl.bindsTracksRepositoryProvider.get(), singletonCImpl.remoteLoggerProvider.get(), singletonCImpl.providesProductPriceUseCaseProvider.get(), singletonCImpl.serverTracksCountUseCaseProvider.get());

          case 1: // org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheFragmentViewModel 
          return (T) new BreatheFragmentViewModel(singletonCImpl.providesBreatheUseCaseProvider.get(), singletonCImpl.userDataProvider.get(), singletonCImpl.purchaseManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 2: // org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheListFragmentViewModel 
          return (T) new BreatheListFragmentViewModel(singletonCImpl.userDataProvider.get(), singletonCImpl.purchaseManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 3: // org.dalnovan.meditationmusic.feature.cast.ui.CastRoutesDialogViewModel 
          return (T) new CastRoutesDialogViewModel();

          case 4: // org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.ChoosePlaylistDialogViewModel 
          // The choose-playlist dialog shares the cached PlaylistsUseCaseProvider with
          // PlaylistsViewModel, so both read from one provider instance.
          return (T) new ChoosePlaylistDialogViewModel(singletonCImpl.playlistsUseCaseProvider.get());

          case 5: // org.dalnovan.meditationmusic.ui.fragments.playlists.delete.DeletePlaylistDialogViewModel 
          return (T) new DeletePlaylistDialogViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.deletePlaylistUseCaseProvider.get());

          case 6: // org.dalnovan.meditationmusic.ui.fragments.downloads.DownloadsFragmentViewModel 
          // The list use case comes from the component-level cache (id 7), while the downloads
          // repository is the app-wide instance that is also passed into that use case.
          return (T) new DownloadsFragmentViewModel(singletonCImpl.bindsDownloadsRepositoryProvider.get(), viewModelCImpl.downloadsListUseCaseImplProvider.get(), singletonCImpl.purchaseManagerProvider.get(), singletonCImpl.userDataProvider.get());

          case 7: // org.dalnovan.meditationmusic.feature.downloads.usecase.DownloadsListUseCaseImpl 
          return (T) new DownloadsListUseCaseImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userDataProvider.get(), singletonCImpl.bindsDownloadsRepositoryProvider.get());

          case 8: // org.dalnovan.meditationmusic.ui.fragments.favorites.FavoriteTracksFragmentViewModel 
          return (T) new FavoriteTracksFragmentViewModel(singletonCImpl.userDataProvider.get(), viewModelCImpl.favoriteListUseCaseImplProvider.get(), singletonCImpl.bindsToggleFavoriteUseCaseProvider.get(), singletonCImpl.purchaseManagerProvider.get());

          case 9: // org.dalnovan.meditationmusic.feature.favorite.usecase.FavoriteListUseCaseImpl 
          return (T) new FavoriteListUseCaseImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userDataProvider.get(), singletonCImpl.bindsFavoritesRepositoryProvider.get());

          case 10: // org.dalnovan.meditationmusic.ui.fragments.library.LibraryViewModel 
          // LibraryViewModel receives a newly produced PlayingTrackDao from the singleton helper,
          // alongside the cached SeriesRepository.
          return (T) new LibraryViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.seriesRepositoryProvider.get(), singletonCImpl.playingTrackDao());

          case 11: // org.dalnovan.meditationmusic.ui.fragments.history.ListeningHistoryViewModel 
          return (T) new ListeningHistoryViewModel(viewModelCImpl.listeningHistoryListUseCaseImplProvider.get(), singletonCImpl.bindsToggleHistoryItemUseCaseProvider.get());

          case 12: // org.dalnovan.meditationmusic.feature.history.usecase.ListeningHistoryListUseCaseImpl 
          return (T) new ListeningHistoryListUseCaseImpl(singletonCImpl.bindsHistoryRepositoryProvider.get());

          case 13: // org.dalnovan.meditationmusic.ui.activity.MainActivityViewModel 
          // MainActivityViewModel gets a new ProfileUseCase and five cached app-wide objects.
          return (T) new MainActivityViewModel(singletonCImpl.bindsDownloadsRepositoryProvider.get(), viewModelCImpl.profileUseCase(), singletonCImpl.userDataProvider.get(), singletonCImpl.bindsToggleFavoriteUseCaseProvider.get(), singletonCImpl.bindsPlayingTrackRepositoryProvider.get(), singletonCImpl.serverTracksCountUseCaseProvider.get());

          case 14: // org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentViewModel 
          // MainFragmentViewModel has the most arguments: ten cached app-wide objects (the
          // database among them), a newly produced SeriesDao and the component-cached
          // HeroUseCaseFactory.
          return (T) new MainFragmentViewModel(singletonCImpl.provideDbProvider.get(), singletonCImpl.menuItemsRepositoryProvider.get(), singletonCImpl.userDataProvider.get(), singletonCImpl.changeDayNightModeUseCaseProvider.get(), singletonCImpl.seriesRepositoryProvider.get(), singletonCImpl.bindsTracksRepositoryProvider.get(), singletonCImpl.seriesDao(), singletonCImpl.providesFirestoreProvider.get(), viewModelCImpl.heroUseCaseFactoryProvider.get(), singletonCImpl.providesBreatheUseCaseProvider.get(), singletonCImpl.purchaseManagerProvider.get(), singletonCImpl.rxUserStateUseCaseProvider.get());

          case 15: // org.dalnovan.meditationmusic.feature.hero.usecase.HeroUseCaseFactory 
          // Each create(scope) builds a HeroUseCaseImpl with the caller's scope and a new
          // HeroRepositoryImpl, so two create calls never share a repository.
          return (T) new HeroUseCaseFactory() {
            @Override
            public HeroUseCaseImpl create(CoroutineScope scope) {
              return new HeroUseCaseImpl(scope, singletonCImpl.heroRepositoryImpl());
            }
          };

          case 16: // org.dalnovan.meditationmusic.ui.fragments.playlists.items.PlaylistItemsViewModel 
          return (T) new PlaylistItemsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.playlistItemListUseCaseFactoryProvider.get(), singletonCImpl.reorderPlaylistItemsUseCase());

          case 17: // org.dalnovan.meditationmusic.core.playlists.items.domain.usecase.PlaylistItemListUseCaseFactory 
          return (T) new PlaylistItemListUseCaseFactory() {
            @Override
            public PlaylistItemListUseCaseImpl create(String playlistId, CoroutineScope scope) {
              // The arguments arrive as (playlistId, scope) and go to the constructor as (scope,
              // playlistId). Every use case created this way shares the cached
              // PlaylistItemsRepository.
              return new PlaylistItemListUseCaseImpl(scope, playlistId, singletonCImpl.providesProvider.get());
            }
          };

          case 18: // org.dalnovan.meditationmusic.ui.fragments.playlists.list.PlaylistsViewModel 
          return (T) new PlaylistsViewModel(singletonCImpl.playlistsUseCaseProvider.get(), singletonCImpl.providesPlaylistSortUseCaseProvider.get());

          case 19: // org.dalnovan.meditationmusic.ui.fragments.membership.PremiumMembershipViewModel 
          // The premium view model gets six cached app-wide objects, including both the
          // subscription status and product price use cases, which depend on the same
          // PurchaseManager.
          return (T) new PremiumMembershipViewModel(singletonCImpl.purchaseManagerProvider.get(), singletonCImpl.providesSubscriptionStatusUseCaseProvider.get(), singletonCImpl.providesProductPriceUseCaseProvider.get(), singletonCImpl.userDataProvider.get(), singletonCImpl.providesFirestoreProvider.get(), singletonCImpl.serverTracksCountUseCaseProvider.get());

          case 20: // org.dalnovan.meditationmusic.ui.fragments.playlists.sort.SelectSortOrderDialogViewModel 
          return (T) new SelectSortOrderDialogViewModel(singletonCImpl.providesPlaylistSortUseCaseProvider.get());

          case 21: // org.dalnovan.meditationmusic.ui.fragments.settings.SettingsFragmentViewModel 
          // Gets its own AuthManager, separate from the one held by any AuthViewModel.
          return (T) new SettingsFragmentViewModel(viewModelCImpl.authManager(), singletonCImpl.changeDayNightModeUseCaseProvider.get(), singletonCImpl.userDataProvider.get());

          case 22: // org.dalnovan.meditationmusic.ui.fragments.track.timer.TimerBottomSheetDialogViewModel 
          return (T) new TimerBottomSheetDialogViewModel();

          case 23: // org.dalnovan.meditationmusic.ui.fragments.track.TrackFragmentViewModel 
          // Receives the factory from id 24 rather than a use case, because the series id and
          // track ids are supplied only at create() time.
          return (T) new TrackFragmentViewModel(singletonCImpl.bindsToggleFavoriteUseCaseProvider.get(), viewModelCImpl.factoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.purchaseManagerProvider.get(), singletonCImpl.userDataProvider.get());

          case 24: // org.dalnovan.meditationmusic.feature.usecase.TrackListUseCase.Factory 
          return (T) new TrackListUseCase.Factory() {
            @Override
            public TrackListUseCaseImpl create(long seriesId, long[] trackIds) {
              // Each create builds a new TrackListUseCaseImpl over the shared tracks and series
              // repositories, passing seriesId and trackIds straight through.
              return new TrackListUseCaseImpl(seriesId, trackIds, singletonCImpl.bindsTracksRepositoryProvider.get(), singletonCImpl.seriesRepositoryProvider.get());
            }
          };

          case 25: // org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.UnlockFeatureViewModel 
          return (T) new UnlockFeatureViewModel(singletonCImpl.userDataProvider.get(), singletonCImpl.purchaseManagerProvider.get(), singletonCImpl.providesProductPriceUseCaseProvider.get());

          case 26: // org.dalnovan.meditationmusic.ui.fragments.playlists.upsert.UpsertPlaylistDialogViewModel 
          return (T) new UpsertPlaylistDialogViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.createPlaylistUseCaseProvider.get(), singletonCImpl.updatePlaylistUseCaseProvider.get());

          // Reached only for an id with no case in this view-model switch, for example an id above
          // 26.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
