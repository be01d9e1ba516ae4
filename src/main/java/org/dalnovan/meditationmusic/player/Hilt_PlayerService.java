/*
 * Base class that fills PlayerService's injected fields before LifecycleService starts. onCreate
 * calls inject first. inject gets the component from a lazily created ServiceComponentManager and
 * casts it to PlayerService_GeneratedInjector to inject this service. Only then does
 * super.onCreate run.
 */
package org.dalnovan.meditationmusic.player;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlayerService extends LifecycleService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PlayerService() {
    super();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field makes the unlocked read see a fully built
    // manager. The second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag makes a repeated inject call a no-op, so the fields are set only once.
    if (!injected) {
      injected = true;
      ((PlayerService_GeneratedInjector) generatedComponent()).injectPlayerService(UnsafeCasts.<PlayerService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
