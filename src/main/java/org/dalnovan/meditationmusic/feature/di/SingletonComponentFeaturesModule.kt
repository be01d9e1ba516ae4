/*
 * Tells Hilt which implementation to supply in the application-wide component for the favorite
 * toggle, extent and history toggle use cases. Each @Binds method maps an injectable
 * implementation to its interface. @Singleton keeps one instance per application.
 */
package org.dalnovan.meditationmusic.feature.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.dalnovan.meditationmusic.feature.favorite.usecase.ToggleFavoriteUseCase
import org.dalnovan.meditationmusic.feature.favorite.usecase.ToggleFavoriteUseCaseImpl
import org.dalnovan.meditationmusic.feature.history.usecase.ExtentUseCase
import org.dalnovan.meditationmusic.feature.history.usecase.ExtentUseCaseImpl
import org.dalnovan.meditationmusic.feature.history.usecase.ToggleHistoryItemUseCase
import org.dalnovan.meditationmusic.feature.history.usecase.ToggleHistoryItemUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class SingletonComponentFeaturesModule {

    /**
     * Singleton scope means every injection point shares this one ToggleFavoriteUseCaseImpl, along
     * with any state it holds.
     */
    @Singleton
    @Binds
    abstract fun bindsToggleFavoriteUseCase(
        useCaseImpl: ToggleFavoriteUseCaseImpl
    ): ToggleFavoriteUseCase

    @Singleton
    @Binds
    abstract fun bindsExtentUseCase(
        useCaseImpl: ExtentUseCaseImpl
    ): ExtentUseCase

    @Singleton
    @Binds
    abstract fun bindsToggleHistoryItemUseCase(
        useCaseImpl: ToggleHistoryItemUseCaseImpl
    ): ToggleHistoryItemUseCase

}
