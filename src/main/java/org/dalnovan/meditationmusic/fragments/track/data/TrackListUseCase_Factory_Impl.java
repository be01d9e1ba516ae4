/*
 * Adapts TrackListUseCaseImpl_Factory to the TrackListUseCase.Factory interface. Code that is
 * injected with the interface, such as TrackFragmentViewModel_Factory, gets an object whose create
 * forwards both arguments to the delegate's get.
 */
package org.dalnovan.meditationmusic.fragments.track.data;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TrackListUseCase_Factory_Impl implements TrackListUseCase.Factory {
  private final TrackListUseCaseImpl_Factory delegateFactory;

  /**
   * The constructor is package-private, so callers outside this package obtain an instance through
   * the static create.
   */
  TrackListUseCase_Factory_Impl(TrackListUseCaseImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TrackListUseCaseImpl create(long seriesId, long[] trackIds) {
    return delegateFactory.get(seriesId, trackIds);
  }

  /**
   * InstanceFactory wraps one adapter, and that provider returns the same adapter on every get.
   */
  public static Provider<TrackListUseCase.Factory> create(
      TrackListUseCaseImpl_Factory delegateFactory) {
    return InstanceFactory.create(new TrackListUseCase_Factory_Impl(delegateFactory));
  }
}
