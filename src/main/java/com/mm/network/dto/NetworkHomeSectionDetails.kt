package com.mm.network.dto

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.PropertyName

/**
 * Represents a detailed section of the home screen as received from the network.
 *
 * @property documentId [Nullable] Firebase document ID for this section.
 * @property backgroundColor [Nullable] Color for the background.
 * @property cardType [Nullable] Type of UI card used in this section.
 * @property categoryHeight [Nullable] Optional height specification for the category UI block.
 * @property categoryId [Nullable] ID of the category associated with this section.
 * @property categoryName [Nullable] Name of the category, used for display.
 * @property extraItems [Nullable] List of additional item IDs.
 * @property publishStatus [Nullable] Publishing status.
 * @property sequence [Nullable] Order or position of the section on the home screen.
 * @property textColor [Nullable] Color for the text.
 * @property type [Nullable] Section type.
 * @property updatedAt [Nullable] Timestamp of the last update.
 * @property viewAllSeriesId [Nullable] Series ID for the "View All" option.
 * @property shuffled [Nullable] Indicates whether items should be shuffled.
 * @property hideViewAll [Nullable] Whether to hide the "View All" option for this section.
 * @property dataSubscriptionType [Nullable] Subscription type of the content.
 * @property description [Nullable] Optional description text for the section.
 */
data class NetworkHomeSectionDetails(
    @DocumentId val documentId: String? = null,
    @PropertyName("backgroundColor") val backgroundColor: String? = null,
    @PropertyName("cardType") val cardType: String? = null,
    @PropertyName("categoryHeight") val categoryHeight: String? = null,
    @JvmField @PropertyName("category_id") var categoryId: String? = null,
    @JvmField @PropertyName("category_name") val categoryName: String? = null,
    @PropertyName("extraItems") val extraItems: List<Long>? = null,
    @PropertyName("publishStatus") val publishStatus: String? = null,
    @PropertyName("sequence") val sequence: Int? = null,
    @PropertyName("textColor") val textColor: String? = null,
    @PropertyName("type") val type: String? = null,
    @JvmField @PropertyName("updated_at") val updatedAt: Timestamp? = null,
    @PropertyName("viewAllSeriesId") val viewAllSeriesId: Long? = null,
    @PropertyName("shuffled") val shuffled: Boolean? = null,
    @PropertyName("hideViewAll") val hideViewAll: Boolean? = null,
    @PropertyName("dataSubscriptionType") val dataSubscriptionType: String? = null,
    @PropertyName("description") val description: String? = null,
)
