/*
 * Injects four fields of a MainActivity: user data, purchase manager, network state observer and
 * playback state manager. injectMembers fetches one value from each stored provider and writes it
 * through a static per-field inject method. Those static methods can also be called alone to set a
 * single field. The fields are set in a fixed order, user data first, so if a provider throws, the
 * fields after it stay unset.
 */
package org.dalnovan.meditationmusic.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.NetworkStateObserver;
import org.dalnovan.meditationmusic.common.UserData;
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager;
import org.dalnovan.meditationmusic.player.PlayBackStateManager;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The providers are held, not their values, so nothing is created until injectMembers runs.
   */
  private final Provider<UserData> userDataProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<NetworkStateObserver> networkStateObserverProvider;

  private final Provider<PlayBackStateManager> playBackStateManagerProvider;

  public MainActivity_MembersInjector(Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<NetworkStateObserver> networkStateObserverProvider,
      Provider<PlayBackStateManager> playBackStateManagerProvider) {
    this.userDataProvider = userDataProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.networkStateObserverProvider = networkStateObserverProvider;
    this.playBackStateManagerProvider = playBackStateManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<UserData> userDataProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<NetworkStateObserver> networkStateObserverProvider,
      Provider<PlayBackStateManager> playBackStateManagerProvider) {
    return new MainActivity_MembersInjector(userDataProvider, purchaseManagerProvider, networkStateObserverProvider, playBackStateManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is asked once per injectMembers call, so each injection gets whatever that
    // provider returns at that moment.
    injectUserData(instance, userDataProvider.get());
    injectPurchaseManager(instance, purchaseManagerProvider.get());
    injectNetworkStateObserver(instance, networkStateObserverProvider.get());
    injectPlayBackStateManager(instance, playBackStateManagerProvider.get());
  }

  public static void injectUserData(MainActivity instance, UserData userData) {
    // Every inject method writes the field directly from another class, so these MainActivity
    // fields cannot be private or final.
    instance.userData = userData;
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
}
