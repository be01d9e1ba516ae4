/*
 * Binds the list use cases that ViewModels read (favorites, downloads and listening history) to
 * their implementations in Hilt's ViewModel component. These methods add no scope annotation of
 * their own, unlike the singleton module. So any instance sharing must come from the
 * implementation classes themselves.
 */
package org.dalnovan.meditationmusic.feature.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.dalnovan.meditationmusic.feature.downloads.usecase.DownloadsListUseCase
import org.dalnovan.meditationmusic.feature.downloads.usecase.DownloadsListUseCaseImpl
import org.dalnovan.meditationmusic.feature.favorite.usecase.FavoriteListUseCase
import org.dalnovan.meditationmusic.feature.favorite.usecase.FavoriteListUseCaseImpl
import org.dalnovan.meditationmusic.feature.history.usecase.ListeningHistoryListUseCase
import org.dalnovan.meditationmusic.feature.history.usecase.ListeningHistoryListUseCaseImpl

/**
 * Installed in ViewModelComponent, so these interfaces can be injected into ViewModels but not
 * into singleton-scoped classes.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class ViewModelComponentFeaturesModule {

    @Binds
    abstract fun bindsFavoriteListUseCase(
        useCaseImpl: FavoriteListUseCaseImpl
    ): FavoriteListUseCase

    @Binds
    abstract fun bindsDownloadListUseCase(
        useCaseImpl: DownloadsListUseCaseImpl
    ): DownloadsListUseCase

    @Binds
    abstract fun bindsListeningHistoryListUseCase(
        useCaseImpl: ListeningHistoryListUseCaseImpl
    ): ListeningHistoryListUseCase

}
