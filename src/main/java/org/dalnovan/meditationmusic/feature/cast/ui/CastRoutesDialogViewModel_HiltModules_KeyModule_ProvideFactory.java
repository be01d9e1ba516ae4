/*
 * Supplies, through one shared factory instance, the string key that
 * CastRoutesDialogViewModel_HiltModules.KeyModule provides; get and provide both end in that
 * module call.
 */
package org.dalnovan.meditationmusic.feature.cast.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the class-name key that CastRoutesDialogViewModel_HiltModules.KeyModule provides.
 */
public final class CastRoutesDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CastRoutesDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(CastRoutesDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads on the first create call, which builds the instance once.
     */
    private static final CastRoutesDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CastRoutesDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
