/*
 * Converts a Firestore query document into a SeriesCategoryModel. Each field is read through the
 * QueryExtractors helpers, so an absent or mistyped field falls back to a fixed default. The model
 * keeps the document id alongside the category fields.
 */
package org.dalnovan.meditationmusic.model

import com.google.firebase.firestore.QueryDocumentSnapshot
import org.dalnovan.meditationmusic.model.QueryExtractors.date
import org.dalnovan.meditationmusic.model.QueryExtractors.int
import org.dalnovan.meditationmusic.model.QueryExtractors.string

/**
 * Store field names differ from the property names, for example category_id and categoryHeight. A
 * document without updated_at gets the current time as decimal milliseconds, and one without
 * sequence gets 999. isFeatured is not read from the document and keeps its default.
 */
fun QueryDocumentSnapshot.toSeriesCategoryModel(): SeriesCategoryModel {
    return SeriesCategoryModel(
            documentId = id,
            backgroundColor = string("backgroundColor", "ffffff"),
            cardType = string("cardType", "square"),
            categoryId = string("category_id", "default"),
            categoryName = string("category_name", " "),
            publishStatus = string("publishStatus", "draft"),
            textColor = string("textColor", "505050"),
            updatedAt = date("updated_at", System.currentTimeMillis()).toString(),
            sequence = int("sequence", 999),
            itemHeight = int("categoryHeight", 300)
    )
}

/**
 * A home category card; item_serie_category binds it. Only the first category of a list is
 * featured, so isFeatured stays false unless the caller sets it.
 */
data class SeriesCategoryModel(
    val documentId: String,
    val backgroundColor: String,
    val cardType: String,
    val categoryId: String,
    val categoryName: String,
    val publishStatus: String,
    val textColor: String,
    val updatedAt: String,
    val sequence: Int,
    val itemHeight: Int,
    val isFeatured: Boolean = false
)
