/*
 * Defines the Dagger component tree that Hilt uses for this app as nested abstract classes, one
 * per lifetime, plus small modules that link each parent to its child. SingletonC is the root and
 * installs the builder modules for ServiceC and ActivityRetainedC. ActivityRetainedC installs
 * those for ActivityC and ViewModelC, ActivityC installs those for FragmentC and ViewC, and
 * FragmentC installs the one for ViewWithFragmentC. A child can only be built once its parent
 * exists, because each parent exposes the child's builder through an entry point interface it
 * implements. Components also implement the injector interfaces of the classes they serve, such as
 * App on SingletonC and MainActivity on ActivityC.
 */
package org.dalnovan.meditationmusic;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import download_manager.DownloadService_GeneratedInjector;
import download_manager.Modules;

import javax.inject.Singleton;

import org.dalnovan.meditationmusic.core.downloads.data.datasource.DownloadsDataSourceModule;
import org.dalnovan.meditationmusic.core.downloads.di.DownloadsModule;
import org.dalnovan.meditationmusic.core.favorite.data.datasource.FavoritesDataSourceModule;
import org.dalnovan.meditationmusic.core.favorite.di.FavoritesModule;
import org.dalnovan.meditationmusic.core.hero.data.datasource.HeroDataSourceModule;
import org.dalnovan.meditationmusic.core.hero.di.HeroModule;
import org.dalnovan.meditationmusic.core.history.data.datasource.HistoryDataSourceModule;
import org.dalnovan.meditationmusic.core.history.di.HistoryModule;
import org.dalnovan.meditationmusic.core.playback.data.datasource.PlaybackDataSourceModule;
import org.dalnovan.meditationmusic.core.playback.di.PlaybackModule;
import org.dalnovan.meditationmusic.core.playlists.items.data.datasource.PlaylistItemsDataSourceModule;
import org.dalnovan.meditationmusic.core.playlists.items.domain.di.PlaylistItemsDomainModule;
import org.dalnovan.meditationmusic.core.playlists.list.data.datasource.PlaylistDataSourceModule;
import org.dalnovan.meditationmusic.core.playlists.list.di.PlaylistsModule;
import org.dalnovan.meditationmusic.core.track.data.datasource.TrackDataSourceModule;
import org.dalnovan.meditationmusic.core.track.di.TracksModule;
import org.dalnovan.meditationmusic.feature.cast.ui.CastRoutesDialogViewModel_HiltModules;
import org.dalnovan.meditationmusic.feature.cast.ui.CustomMediaRouteChooserDialogFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.feature.di.SingletonComponentFeaturesModule;
import org.dalnovan.meditationmusic.feature.di.ViewModelComponentFeaturesModule;
import org.dalnovan.meditationmusic.player.PlayerService2_GeneratedInjector;
import org.dalnovan.meditationmusic.player.PlayerService_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.activity.MainActivityViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.activity.MainActivity_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheFragmentViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheListFragmentViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.breathe.BreatheListFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.UnlockFeatureDialogFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.UnlockFeatureViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.downloads.DownloadsFragmentViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.downloads.DownloadsFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.favorites.FavoriteTracksFragmentViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.favorites.FavoriteTracksFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.history.ListeningHistoryFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.history.ListeningHistoryViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.library.LibraryFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.library.LibraryViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.login.AuthDialogFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.login.AuthViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.login.LoginFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.membership.PremiumMembershipFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.membership.PremiumMembershipViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.playlists.delete.DeletePlaylistDialogFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.playlists.delete.DeletePlaylistDialogViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.PlaylistItemsFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.PlaylistItemsViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.ChoosePlaylistDialogFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.ChoosePlaylistDialogViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.playlists.list.PlaylistsFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.playlists.list.PlaylistsViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.playlists.sort.SelectSortOrderDialogFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.playlists.sort.SelectSortOrderDialogViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.playlists.upsert.UpsertPlaylistDialogFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.playlists.upsert.UpsertPlaylistDialogViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.settings.SettingsFragmentViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.settings.SettingsFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.track.TrackFragmentViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.track.TrackListFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.track.timer.TimerBottomSheetDialogFragment_GeneratedInjector;
import org.dalnovan.meditationmusic.ui.fragments.track.timer.TimerBottomSheetDialogViewModel_HiltModules;
import org.dalnovan.meditationmusic.ui.fragments.webview.WebViewFragment_GeneratedInjector;

/**
 * Holds no state and only groups the component classes and the builder modules. The root module
 * list has two classes named Modules and two named Module from different packages. Only
 * download_manager.Modules is imported, so the others are written with full package names to keep
 * them apart. Bindings from the root modules are visible to every descendant component, because
 * Dagger subcomponents inherit parent bindings. ViewModelComponentFeaturesModule, by contrast, is
 * installed only in ViewModelC, while SingletonComponentFeaturesModule sits in the root.
 */
public final class App_HiltComponents {

  /**
   * Private, so the holder is never instantiated and only its nested types are used.
   */
  private App_HiltComponents(){}

  /**
   * A component whose lifetime is the life of the application.
   */
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          com.mm.network.di.Module.class,
          com.mm.data.di.Module.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          DownloadsModule.class,
          FavoritesModule.class,
          HeroModule.class,
          HistoryModule.class,
          Modules.class,
          PlaybackModule.class,
          PlaylistItemsDomainModule.class,
          PlaylistsModule.class,
          TracksModule.class,
          DownloadsDataSourceModule.class,
          FavoritesDataSourceModule.class,
          HeroDataSourceModule.class,
          HistoryDataSourceModule.class,
          org.dalnovan.meditationmusic.di.Modules.class,
          PlaybackDataSourceModule.class,
          PlaylistDataSourceModule.class,
          PlaylistItemsDataSourceModule.class,
          TrackDataSourceModule.class,
          SingletonComponentFeaturesModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements App_GeneratedInjector,
      SingletonComponent,
      GeneratedComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  public abstract static class ServiceC implements PlayerService_GeneratedInjector,
      PlayerService2_GeneratedInjector,
      DownloadService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentBuilder is the type exposed through the ServiceComponentBuilderEntryPoint
     * that SingletonC implements, and ServiceCBuilderModule binds it to this builder. Each
     * resulting ServiceC can inject PlayerService, PlayerService2 and DownloadService through the
     * injector interfaces it implements. ServiceC declares no modules and no scope, so apart from
     * what its builder receives, it resolves dependencies from SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          BreatheFragmentViewModel_HiltModules.KeyModule.class,
          BreatheListFragmentViewModel_HiltModules.KeyModule.class,
          UnlockFeatureViewModel_HiltModules.KeyModule.class,
          DownloadsFragmentViewModel_HiltModules.KeyModule.class,
          CastRoutesDialogViewModel_HiltModules.KeyModule.class,
          FavoriteTracksFragmentViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          ListeningHistoryViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MainFragmentViewModel_HiltModules.KeyModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          DeletePlaylistDialogViewModel_HiltModules.KeyModule.class,
          PlaylistItemsViewModel_HiltModules.KeyModule.class,
          ChoosePlaylistDialogViewModel_HiltModules.KeyModule.class,
          PlaylistsViewModel_HiltModules.KeyModule.class,
          SelectSortOrderDialogViewModel_HiltModules.KeyModule.class,
          UpsertPlaylistDialogViewModel_HiltModules.KeyModule.class,
          PremiumMembershipViewModel_HiltModules.KeyModule.class,
          SettingsFragmentViewModel_HiltModules.KeyModule.class,
          TimerBottomSheetDialogViewModel_HiltModules.KeyModule.class,
          TrackFragmentViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Reached from SingletonC through ActivityRetainedComponentBuilderEntryPoint. Because the
    // class is @ActivityRetainedScoped, a scoped binding resolved here is shared by every
    // ActivityC and ViewModelC created beneath the same instance. Each ViewModel with a KeyModule
    // in this list also has its BindsModule in ViewModelC, and both lists follow the same order. A
    // ViewModel added to only one of them breaks that pairing.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained through the ActivityComponentBuilderEntryPoint on ActivityRetainedC, so an
    // ActivityC is always a child of a retained component. MainActivity is the only class this
    // component injects. ViewModelC is not a child of this class, because its builder module is
    // installed in ActivityRetainedC instead. Its FragmentC and ViewC children are built through
    // the two builder entry points it implements.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements BreatheFragment_GeneratedInjector,
      BreatheListFragment_GeneratedInjector,
      CustomMediaRouteChooserDialogFragment_GeneratedInjector,
      AuthDialogFragment_GeneratedInjector,
      ChoosePlaylistDialogFragment_GeneratedInjector,
      DeletePlaylistDialogFragment_GeneratedInjector,
      DownloadsFragment_GeneratedInjector,
      FavoriteTracksFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      LibraryFragment_GeneratedInjector,
      ListeningHistoryFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      PlaylistItemsFragment_GeneratedInjector,
      PlaylistsFragment_GeneratedInjector,
      SelectSortOrderDialogFragment_GeneratedInjector,
      UpsertPlaylistDialogFragment_GeneratedInjector,
      PremiumMembershipFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      TimerBottomSheetDialogFragment_GeneratedInjector,
      TrackListFragment_GeneratedInjector,
      UnlockFeatureDialogFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Built through the FragmentComponentBuilderEntryPoint that ActivityC implements, so each
    // FragmentC inherits bindings from ActivityC, ActivityRetainedC and SingletonC. Every fragment
    // and dialog injector, including CustomMediaRouteChooserDialogFragment from the cast feature,
    // shares this one component type. A fragment whose injector interface is absent from this
    // implements list cannot be injected by FragmentC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view with fragment.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached from FragmentC through ViewWithFragmentComponentBuilderEntryPoint, and linked into
     * the tree only by ViewWithFragmentCBuilderModule, which FragmentC installs. It declares no
     * modules and implements no injector interfaces. Any binding beyond its builder's input
     * therefore comes from FragmentC and the components above it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Unlike ViewWithFragmentC, this builder is installed under ActivityC through
     * ViewCBuilderModule and ViewComponentBuilderEntryPoint. A ViewC therefore sees activity-level
     * bindings but none from FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the ViewModel.
   */
  @Subcomponent(
      modules = {
          ViewModelComponentFeaturesModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          BreatheFragmentViewModel_HiltModules.BindsModule.class,
          BreatheListFragmentViewModel_HiltModules.BindsModule.class,
          UnlockFeatureViewModel_HiltModules.BindsModule.class,
          DownloadsFragmentViewModel_HiltModules.BindsModule.class,
          CastRoutesDialogViewModel_HiltModules.BindsModule.class,
          FavoriteTracksFragmentViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          ListeningHistoryViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MainFragmentViewModel_HiltModules.BindsModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          DeletePlaylistDialogViewModel_HiltModules.BindsModule.class,
          PlaylistItemsViewModel_HiltModules.BindsModule.class,
          ChoosePlaylistDialogViewModel_HiltModules.BindsModule.class,
          PlaylistsViewModel_HiltModules.BindsModule.class,
          SelectSortOrderDialogViewModel_HiltModules.BindsModule.class,
          UpsertPlaylistDialogViewModel_HiltModules.BindsModule.class,
          PremiumMembershipViewModel_HiltModules.BindsModule.class,
          SettingsFragmentViewModel_HiltModules.BindsModule.class,
          TimerBottomSheetDialogViewModel_HiltModules.BindsModule.class,
          TrackFragmentViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Requested as ViewModelComponentBuilder, which ViewModelCBuilderModule binds inside
    // ActivityRetainedC. Every ViewModelC is thus a child of the retained component rather than of
    // an activity or fragment, and it can use that component's @ActivityRetainedScoped bindings.
    // It carries no scope annotation of its own here.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The subcomponents attribute registers ServiceC as a child of whichever component installs this
   * module, here SingletonC. It also makes ServiceC.Builder injectable there.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Aliases the shared ServiceComponentBuilder type to ServiceC.Builder without writing an
     * implementation. Without this line, a request for ServiceComponentBuilder would have no
     * binding.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets SingletonC hand out ActivityRetainedC.Builder under the shared
     * ActivityRetainedComponentBuilder type.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than SingletonC, which is why an activity component can
   * only be created inside a retained component.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Same aliasing pattern as the service binding, mapping ActivityComponentBuilder to
     * ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ActivityC and ViewModelC are siblings under the same
   * retained parent.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Callers asking for the shared ViewModelComponentBuilder type receive this builder, without
     * naming ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC a child of the activity component.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Maps the shared ViewComponentBuilder type to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC shares the activity's chain of parents.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Maps the shared FragmentComponentBuilder type to FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, the deepest link in the tree: ViewWithFragmentC sits four levels below
   * SingletonC, beneath ActivityRetainedC, ActivityC and FragmentC.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps the shared ViewWithFragmentComponentBuilder type to ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
