/*
 * Holds one home section's display and content settings; as a data class, its equals, hashCode and
 * copy cover every constructor field.
 */
package org.dalnovan.meditationmusic.model

import com.mm.common.domain.enums.DataSubscriptionType
import com.mm.common.domain.enums.HomeSectionType

data class DbHomeSectionDetails(
    val id: Long,
    val backgroundColor: String,
    val cardType: String,
    val categoryHeight: Int,
    var categoryId: String,
    val categoryName: String,
    val extraItems: List<Long>,
    val sequence: Int,
    val textColor: String,
    val type: HomeSectionType,
    val viewAllSeriesId: Long,
    val shuffled: Boolean,
    val hideViewAll: Boolean,
    val dataSubscriptionType: DataSubscriptionType,
    val description: String,
)
