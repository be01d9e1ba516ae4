/*
 * Dagger module binding FavoritesRepositoryImpl as FavoritesRepository; @Singleton makes every
 * injection in the component share one instance.
 */
package org.dalnovan.meditationmusic.core.favorite.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import org.dalnovan.meditationmusic.core.favorite.data.repository.FavoritesRepository
import org.dalnovan.meditationmusic.core.favorite.domain.repository.FavoritesRepositoryImpl

@Module
abstract class FavoritesModule {
    @Binds
    @Singleton
    abstract fun bindsFavoritesRepository(repositoryImpl: FavoritesRepositoryImpl): FavoritesRepository
}
