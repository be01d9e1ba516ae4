/*
 * Supplies ExtentManager instances to Dagger from an ExtentUseCase provider and a
 * PlayBackStateManager provider. get() resolves both providers and passes the results through
 * newInstance to the constructor, while create wires up the factory.
 */
package org.dalnovan.meditationmusic.ui.fragments.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.feature.history.usecase.ExtentUseCase;
import org.dalnovan.meditationmusic.player.PlayBackStateManager;

public final class ExtentManager_Factory implements Factory<ExtentManager> {
  private final Provider<ExtentUseCase> extentUseCaseProvider;

  private final Provider<PlayBackStateManager> playBackStateManagerProvider;

  public ExtentManager_Factory(Provider<ExtentUseCase> extentUseCaseProvider,
      Provider<PlayBackStateManager> playBackStateManagerProvider) {
    this.extentUseCaseProvider = extentUseCaseProvider;
    this.playBackStateManagerProvider = playBackStateManagerProvider;
  }

  @Override
  public ExtentManager get() {
    // Both providers are called on every get(), so whether instances are shared depends on each
    // provider's scope, not on this factory.
    return newInstance(extentUseCaseProvider.get(), playBackStateManagerProvider.get());
  }

  public static ExtentManager_Factory create(Provider<ExtentUseCase> extentUseCaseProvider,
      Provider<PlayBackStateManager> playBackStateManagerProvider) {
    return new ExtentManager_Factory(extentUseCaseProvider, playBackStateManagerProvider);
  }

  public static ExtentManager newInstance(ExtentUseCase extentUseCase,
      PlayBackStateManager playBackStateManager) {
    return new ExtentManager(extentUseCase, playBackStateManager);
  }
}
