package com.mm.network.source

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.mm.common.FirestoreResource
import com.mm.common.Loggable
import com.mm.common.domain.HomeSectionDetails
import com.mm.common.domain.enums.DataSubscriptionType
import com.mm.common.domain.enums.HomeSectionType
import com.mm.network.toFirestoreResource
import com.mm.network.dto.NetworkHomeSectionDetails

class HomeSectionsRemoteDataSourceImpl(
    fireStore: FirebaseFirestore,
) : HomeSectionsRemoteDataSource, Loggable {

    companion object {
        private const val COLLECTION_HOME_DATA = "home_data_v2"
        private const val PUBLISH_STATUS = "publishStatus"
        private const val PUBLISHED = "published"
    }

    /**
     * The publishStatus filter is part of the query itself, so only documents whose publishStatus
     * is exactly "published" come back.
     */
    override val collection: Query = fireStore.collection(COLLECTION_HOME_DATA).whereEqualTo(
        PUBLISH_STATUS, PUBLISHED
    )

    override suspend fun fetchAll(): FirestoreResource<List<HomeSectionDetails>> {
        return collection.toFirestoreResource<NetworkHomeSectionDetails, HomeSectionDetails>(
            NetworkHomeSectionDetails::class.java
        ) {
            it.toDomain
        }
    }
}

fun Long.positive(): Long {
    return if (this < 0) this * -1 else this
}

/**
 * id is the documentId's hashCode made non-negative, or 0 when documentId is null, so different
 * IDs can map to the same id. categoryHeight is text parsed as an Int: "120" gives 120, while null
 * or "abc" gives 0.
 */
val NetworkHomeSectionDetails.toDomain: HomeSectionDetails
    get() = with(this) {
        HomeSectionDetails(
            id = (documentId?.hashCode()?.toLong() ?: 0L).positive(),
            backgroundColor = backgroundColor.orEmpty(),
            cardType = cardType.orEmpty(),
            categoryHeight = categoryHeight?.toIntOrNull() ?: 0,
            categoryId = categoryId.orEmpty(),
            categoryName = categoryName.orEmpty(),
            extraItems = extraItems.orEmpty(),
            sequence = sequence ?: 0,
            textColor = textColor.orEmpty(),
            type = HomeSectionType.parse(type),
            viewAllSeriesId = viewAllSeriesId ?: 0L,
            shuffled = shuffled ?: false,
            hideViewAll = hideViewAll ?: false,
            dataSubscriptionType = DataSubscriptionType.parse(dataSubscriptionType),
            description = description.orEmpty()
        )
    }
