/*
 * Creates a GetProductUseCase from a PurchaseManager. get resolves the manager from its provider
 * and passes it to Modules.providesProductPriceUseCase through the static helper. The helper
 * throws when the module returns null. Every call resolves the manager again and keeps no
 * instance, so sharing depends on scoping.
 */
package org.dalnovan.meditationmusic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dalnovan.meditationmusic.ui.fragments.membership.GetProductUseCase;
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Modules_ProvidesProductPriceUseCaseFactory implements Factory<GetProductUseCase> {
  private final Modules module;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  public Modules_ProvidesProductPriceUseCaseFactory(Modules module,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.module = module;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public GetProductUseCase get() {
    return providesProductPriceUseCase(module, purchaseManagerProvider.get());
  }

  public static Modules_ProvidesProductPriceUseCaseFactory create(Modules module,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new Modules_ProvidesProductPriceUseCaseFactory(module, purchaseManagerProvider);
  }

  // Can be called directly with a PurchaseManager already resolved.
  public static GetProductUseCase providesProductPriceUseCase(Modules instance,
      PurchaseManager purchaseManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesProductPriceUseCase(purchaseManager));
  }
}
