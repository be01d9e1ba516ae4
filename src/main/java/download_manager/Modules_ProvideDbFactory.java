/*
 * Supplies the MmDatabase. get() fetches the Context from its provider and passes it with the held
 * Modules object to provideDb. That calls Modules.provideDb and throws if the result is null. A
 * Modules instance is required because provideDb is an instance method.
 */
package download_manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download_manager.data.MmDatabase;

import javax.inject.Provider;

public final class Modules_ProvideDbFactory implements Factory<MmDatabase> {
  private final Modules module;

  private final Provider<Context> appContextProvider;

  public Modules_ProvideDbFactory(Modules module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MmDatabase get() {
    // A new database is requested on each get(); any reuse depends on how this factory is scoped.
    return provideDb(module, appContextProvider.get());
  }

  public static Modules_ProvideDbFactory create(Modules module,
      Provider<Context> appContextProvider) {
    return new Modules_ProvideDbFactory(module, appContextProvider);
  }

  public static MmDatabase provideDb(Modules instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideDb(appContext));
  }
}
