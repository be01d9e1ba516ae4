/*
 * Injects an existing MainActivity by pulling one value from each of ten Providers at the moment
 * injectMembers runs. The inherited setters run first, followed by the six setters defined here.
 * The activity receives two MmPlayerManager values, each from its own Provider: one for the
 * inherited playerManager field and one for mmPlayerManager. The static setters let other code set
 * a single field without building this injector.
 */
package org.dalnovan.meditationmusic.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.NetworkStateObserver;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.player.MmMediaItemConverter;
import org.dalnovan.meditationmusic.player.MmPlayerManager;
import org.dalnovan.meditationmusic.player.PlayBackStateManager;
import org.dalnovan.meditationmusic.player.TimerManager;
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.AddItemToPlaylistUiManager;
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.AddItemToPlaylistViewModelManagerProvider;

/**
 * Fills the four fields MainActivity inherits from AbsMediaActivity as well as its own six. The
 * inherited ones go through AbsMediaActivity_MembersInjector's setters rather than being
 * duplicated here.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The first four Providers feed inherited fields and line up with the parameters of
   * AbsMediaActivity_MembersInjector. The remaining six feed fields declared on MainActivity.
   */
  private final Provider<UserData> userDataProvider;

  private final Provider<MmMediaItemConverter> mediaItemConverterProvider;

  private final Provider<MmPlayerManager> playerManagerProvider;

  private final Provider<TimerManager> timerManagerProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<NetworkStateObserver> networkStateObserverProvider;

  private final Provider<PlayBackStateManager> playBackStateManagerProvider;

  private final Provider<AddItemToPlaylistUiManager> addItemToPlaylistUiManagerProvider;

  private final Provider<AddItemToPlaylistViewModelManagerProvider> addItemToPlaylistViewModelManagerProvider;

  /**
   * This is kept separate from playerManagerProvider even though both yield MmPlayerManager.
   * Because get() is called on each, the two fields refer to one object only if the binding
   * returns the same instance every time.
   */
  private final Provider<MmPlayerManager> mmPlayerManagerProvider;

  /**
   * Parameter order matters here. playerManagerProvider and mmPlayerManagerProvider share a type,
   * so swapping them still compiles but routes each value into the other field.
   */
  public MainActivity_MembersInjector(Provider<UserData> userDataProvider,
      Provider<MmMediaItemConverter> mediaItemConverterProvider,
      Provider<MmPlayerManager> playerManagerProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<NetworkStateObserver> networkStateObserverProvider,
      Provider<PlayBackStateManager> playBackStateManagerProvider,
      Provider<AddItemToPlaylistUiManager> addItemToPlaylistUiManagerProvider,
      Provider<AddItemToPlaylistViewModelManagerProvider> addItemToPlaylistViewModelManagerProvider,
      Provider<MmPlayerManager> mmPlayerManagerProvider) {
    this.userDataProvider = userDataProvider;
    this.mediaItemConverterProvider = mediaItemConverterProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.networkStateObserverProvider = networkStateObserverProvider;
    this.playBackStateManagerProvider = playBackStateManagerProvider;
    this.addItemToPlaylistUiManagerProvider = addItemToPlaylistUiManagerProvider;
    this.addItemToPlaylistViewModelManagerProvider = addItemToPlaylistViewModelManagerProvider;
    this.mmPlayerManagerProvider = mmPlayerManagerProvider;
  }

  /**
   * The same ordering rule as the constructor applies. Callers must pass the ten Providers in
   * exactly this sequence, and the two MmPlayerManager Providers are not checked against each
   * other.
   */
  public static MembersInjector<MainActivity> create(Provider<UserData> userDataProvider,
      Provider<MmMediaItemConverter> mediaItemConverterProvider,
      Provider<MmPlayerManager> playerManagerProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<NetworkStateObserver> networkStateObserverProvider,
      Provider<PlayBackStateManager> playBackStateManagerProvider,
      Provider<AddItemToPlaylistUiManager> addItemToPlaylistUiManagerProvider,
      Provider<AddItemToPlaylistViewModelManagerProvider> addItemToPlaylistViewModelManagerProvider,
      Provider<MmPlayerManager> mmPlayerManagerProvider) {
    return new MainActivity_MembersInjector(userDataProvider, mediaItemConverterProvider, playerManagerProvider, timerManagerProvider, purchaseManagerProvider, networkStateObserverProvider, playBackStateManagerProvider, addItemToPlaylistUiManagerProvider, addItemToPlaylistViewModelManagerProvider, mmPlayerManagerProvider);
  }

  public static void injectPurchaseManager(MainActivity instance,
      PurchaseManager purchaseManager) {
    instance.purchaseManager = purchaseManager;
  }

  public static void injectNetworkStateObserver(MainActivity instance,
      NetworkStateObserver networkStateObserver) {
    instance.networkStateObserver = networkStateObserver;
  }

  public static void injectPlayBackStateManager(MainActivity instance,
      PlayBackStateManager playBackStateManager) {
    instance.playBackStateManager = playBackStateManager;
  }

  public static void injectAddItemToPlaylistUiManager(MainActivity instance,
      AddItemToPlaylistUiManager addItemToPlaylistUiManager) {
    instance.addItemToPlaylistUiManager = addItemToPlaylistUiManager;
  }

  /**
   * Stores the value obtained from the Provider, an AddItemToPlaylistViewModelManagerProvider
   * instance, in the field of the same name.
   */
  public static void injectAddItemToPlaylistViewModelManagerProvider(MainActivity instance,
      AddItemToPlaylistViewModelManagerProvider addItemToPlaylistViewModelManagerProvider) {
    instance.addItemToPlaylistViewModelManagerProvider = addItemToPlaylistViewModelManagerProvider;
  }

  /**
   * Writes only the mmPlayerManager field. The inherited playerManager field is set through
   * AbsMediaActivity_MembersInjector.injectPlayerManager.
   */
  public static void injectMmPlayerManager(MainActivity instance,
      MmPlayerManager mmPlayerManager) {
    instance.mmPlayerManager = mmPlayerManager;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Inherited fields are set before MainActivity's own, so the superclass fields already hold
    // their values when the later Provider.get() calls run. If a Provider throws, the sequence
    // stops partway with the earlier fields already set.
    AbsMediaActivity_MembersInjector.injectUserData(instance, userDataProvider.get());
    AbsMediaActivity_MembersInjector.injectMediaItemConverter(instance, mediaItemConverterProvider.get());
    AbsMediaActivity_MembersInjector.injectPlayerManager(instance, playerManagerProvider.get());
    AbsMediaActivity_MembersInjector.injectTimerManager(instance, timerManagerProvider.get());
    // Each of these calls writes one field directly with no null check, so whatever the Provider
    // returns is stored as is.
    injectPurchaseManager(instance, purchaseManagerProvider.get());
    injectNetworkStateObserver(instance, networkStateObserverProvider.get());
    injectPlayBackStateManager(instance, playBackStateManagerProvider.get());
    injectAddItemToPlaylistUiManager(instance, addItemToPlaylistUiManagerProvider.get());
    injectAddItemToPlaylistViewModelManagerProvider(instance, addItemToPlaylistViewModelManagerProvider.get());
    injectMmPlayerManager(instance, mmPlayerManagerProvider.get());
  }
}
