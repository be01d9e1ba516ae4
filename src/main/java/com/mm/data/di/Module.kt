package com.mm.data.di

import com.mm.common.repository.HomeSectionsRepository
import com.mm.data.repository.HomeSectionsRepositoryImpl
import com.mm.network.source.HomeSectionsRemoteDataSource
import dagger.Provides
import javax.inject.Singleton

/**
 * Repositories of the data layer, built on the data sources of com.mm.network.di.Module.
 */
@dagger.Module
object Module {

    @Provides
    @Singleton
    fun providesHomeSectionRepository(
        remoteDataSource: HomeSectionsRemoteDataSource
    ): HomeSectionsRepository = HomeSectionsRepositoryImpl(remoteDataSource)
}
