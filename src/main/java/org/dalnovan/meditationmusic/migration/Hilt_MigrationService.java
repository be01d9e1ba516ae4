/*
 * Base service that lazily creates one component manager per service and uses it to inject the
 * MigrationService subclass once, at the start of onCreate and before the platform's onCreate
 * runs.
 */
package org.dalnovan.meditationmusic.migration;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MigrationService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MigrationService() {
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check inside the lock stops two racing threads from each creating one.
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
    // The flag turns repeated calls into no-ops, so fields are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((MigrationService_GeneratedInjector) generatedComponent())
          .injectMigrationService(UnsafeCasts.<MigrationService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injecting before super means the fields are filled by the time a subclass onCreate that
    // calls this goes on with its own work.
    inject();
    super.onCreate();
  }
}
