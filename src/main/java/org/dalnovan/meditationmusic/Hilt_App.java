/*
 * Sets up the app's base Application. It builds the app-wide dependency component lazily, on the
 * first request, and injects the App subclass into it once, at the start of onCreate.
 */
package org.dalnovan.meditationmusic;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  /**
   * This flag is set before injection, so a second call or a re-entrant call does nothing.
   */
  private boolean injected = false;

  /**
   * The singleton component is built on the first call to generatedComponent, with this
   * application as its context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, which creates the component on the first call and returns that
    // same component afterwards.
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs first, so an override that calls super.onCreate finds its fields filled when
    // that call returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
  }
}
