package com.mm.network.di

import com.google.firebase.firestore.FirebaseFirestore
import com.mm.network.source.HomeSectionsRemoteDataSource
import com.mm.network.source.HomeSectionsRemoteDataSourceImpl
import dagger.Provides
import javax.inject.Singleton

/**
 * The same component must bind FirebaseFirestore. Singleton scope makes every injection share one
 * data source.
 */
@dagger.Module
object Module {

    /**
     * @param fireStore Firebase instance
     * @return instance of [HomeSectionsRemoteDataSource]
     * This provides instance of [HomeSectionsRemoteDataSource] with [Singleton] Scope.
     */
    @Provides
    @Singleton
    fun providesHomeSectionsRemoteDataSource(
        fireStore: FirebaseFirestore
    ): HomeSectionsRemoteDataSource =
        HomeSectionsRemoteDataSourceImpl(fireStore)
}
