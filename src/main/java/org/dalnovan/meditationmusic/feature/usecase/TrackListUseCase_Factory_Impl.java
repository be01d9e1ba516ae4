/*
 * Adapts TrackListUseCaseImpl_Factory to the TrackListUseCase.Factory interface, so callers can
 * build a use case from a series id and track ids without touching providers. The instance create
 * method forwards straight to the delegate's get.
 */
package org.dalnovan.meditationmusic.feature.usecase;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackListUseCase_Factory_Impl implements TrackListUseCase.Factory {
  private final TrackListUseCaseImpl_Factory delegateFactory;

  TrackListUseCase_Factory_Impl(TrackListUseCaseImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TrackListUseCaseImpl create(long seriesId, long[] trackIds) {
    return delegateFactory.get(seriesId, trackIds);
  }

  // InstanceFactory wraps one adapter object, so every lookup through the returned Provider yields
  // that same adapter.
  public static Provider<TrackListUseCase.Factory> create(
      TrackListUseCaseImpl_Factory delegateFactory) {
    return InstanceFactory.create(new TrackListUseCase_Factory_Impl(delegateFactory));
  }
}
