/*
 * Implements HomeSectionsRepository by passing fetchAll straight to the injected remote source,
 * with no caching or mapping in between.
 */
package com.mm.data.repository

import com.mm.common.FirestoreResource
import com.mm.common.domain.HomeSectionDetails
import com.mm.common.repository.HomeSectionsRepository
import com.mm.network.source.HomeSectionsRemoteDataSource

/**
 * Reads the sections from the remote data source.
 */
class HomeSectionsRepositoryImpl(
    private val remoteDataSource: HomeSectionsRemoteDataSource,
) : HomeSectionsRepository {
    /**
     * Nothing is caught here, so an exception thrown by the source reaches the caller.
     */
    override suspend fun fetchAll(): FirestoreResource<List<HomeSectionDetails>> =
        remoteDataSource.fetchAll()
}
