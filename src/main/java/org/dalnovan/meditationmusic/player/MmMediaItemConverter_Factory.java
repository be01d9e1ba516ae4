/*
 * Dagger Factory producing MmMediaItemConverter from a Context and UserData. get resolves both
 * providers on each call and passes them to newInstance, which calls the constructor. create is
 * the static way to wire the providers in.
 */
package org.dalnovan.meditationmusic.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.common.UserData;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MmMediaItemConverter_Factory implements Factory<MmMediaItemConverter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserData> userDataProvider;

  public MmMediaItemConverter_Factory(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider) {
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
  }

  // A new converter is built on every call. Sharing one instance relies on scoping applied outside
  // this class.
  @Override
  public MmMediaItemConverter get() {
    return newInstance(contextProvider.get(), userDataProvider.get());
  }

  public static MmMediaItemConverter_Factory create(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider) {
    return new MmMediaItemConverter_Factory(contextProvider, userDataProvider);
  }

  public static MmMediaItemConverter newInstance(Context context, UserData userData) {
    return new MmMediaItemConverter(context, userData);
  }
}
