/*
 * Base class that injects PlayerService2's fields before MediaSessionService's own onCreate runs,
 * so session setup in the subclass can rely on them. The component comes from a
 * ServiceComponentManager that is created on first use and kept. inject casts it to
 * PlayerService2_GeneratedInjector and runs at most once per instance.
 */
package org.dalnovan.meditationmusic.player;

import androidx.media3.session.MediaSessionService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlayerService2 extends MediaSessionService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PlayerService2() {
    super();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile field and the recheck inside the lock together ensure that only one manager is
    // ever stored, even under concurrent first calls.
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
    if (!injected) {
      injected = true;
      ((PlayerService2_GeneratedInjector) generatedComponent()).injectPlayerService2(UnsafeCasts.<PlayerService2>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Order matters: injecting after super.onCreate would leave the fields null during the base
    // class's start-up.
    inject();
    super.onCreate();
  }
}
