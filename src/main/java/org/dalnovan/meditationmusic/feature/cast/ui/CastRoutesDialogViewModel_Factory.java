/*
 * Builds CastRoutesDialogViewModel instances, which need no dependencies. Each get() returns a new
 * view model, while create() always returns one shared factory.
 */
package org.dalnovan.meditationmusic.feature.cast.ui;

import dagger.internal.Factory;

public final class CastRoutesDialogViewModel_Factory implements Factory<CastRoutesDialogViewModel> {
  @Override
  public CastRoutesDialogViewModel get() {
    return newInstance();
  }

  public static CastRoutesDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CastRoutesDialogViewModel newInstance() {
    return new CastRoutesDialogViewModel();
  }

  /**
   * The holder class is initialized on its first use, so the shared factory is only created when
   * create() is first called.
   */
  private static final class InstanceHolder {
    private static final CastRoutesDialogViewModel_Factory INSTANCE = new CastRoutesDialogViewModel_Factory();
  }
}
