/*
 * Contract for loading home sections: a Firestore query to read, plus a suspend fetch returning
 * domain HomeSectionDetails wrapped in FirestoreResource.
 */
package com.mm.network.source

import com.google.firebase.firestore.Query
import com.mm.common.FirestoreResource
import com.mm.common.domain.HomeSectionDetails
import com.mm.network.MMRemoteDataSource

interface HomeSectionsRemoteDataSource : MMRemoteDataSource {
    suspend fun fetchAll(): FirestoreResource<List<HomeSectionDetails>>
    val collection: Query
}
