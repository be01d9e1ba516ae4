package com.mm.common.repository

import com.mm.common.FirestoreResource
import com.mm.common.domain.HomeSectionDetails

/**
 * Home sections of the main screen.
 */
interface HomeSectionsRepository {
    suspend fun fetchAll(): FirestoreResource<List<HomeSectionDetails>>
}
