/*
 * Converts a Firestore series document into a SeriesDto, reading each field through the
 * QueryExtractors helpers with a key and a fallback value. Fallbacks include placeholder text such
 * as Loading…, neutral category names and colours, false flags and sort positions of 999, while
 * updated_at gets its own handling.
 */
package org.dalnovan.meditationmusic.common.extensions

import com.google.firebase.firestore.QueryDocumentSnapshot
import org.dalnovan.meditationmusic.model.QueryExtractors.array
import org.dalnovan.meditationmusic.model.QueryExtractors.boolean
import org.dalnovan.meditationmusic.model.QueryExtractors.int
import org.dalnovan.meditationmusic.model.QueryExtractors.long
import org.dalnovan.meditationmusic.model.QueryExtractors.string
import org.dalnovan.meditationmusic.model.SeriesDto

fun QueryDocumentSnapshot.toSeriesModel(): SeriesDto {
    // Arrays become lists here and fresh mutable copies at construction, so each DTO owns lists it
    // can change.
    val sections = this.array("seriesSections", emptyArray<String>()).toList()
    val tags = this.array("tagItems", emptyArray<String>()).toList()
    
    val seriesCat = this.string("seriesCat", "default")
    // The category and subcategory colours share the same fallback colour string.
    val seriesCatColor = this.string("seriesCatColor", "#B3C5D7")
    val seriesCategoryDisplayName = this.string("seriesCategoryDisplayName", "Uncategorized")
    val seriesDesc = this.string("seriesDesc", "Loading...")
    // The header and thumbnail share one fallback image.
    val seriesHeader = this.string("seriesHeader", "https://images.ctfassets.net/y1pf73jqdndg/3E6S8O6AAkXO0SwnyvUVAw/b7f557886c5614bf05a16698cf6d6912/pldl.jpg")
    val seriesSubCatColor = this.string("seriesSubCatColor", "#B3C5D7")
    val seriesSubCategory = this.string("seriesSubCategory", "Uncategorized")
    val seriesSubtitle = this.string("seriesSubtitle", "Loading…")
    val seriesThumb = this.string("seriesThumb", "https://images.ctfassets.net/y1pf73jqdndg/3E6S8O6AAkXO0SwnyvUVAw/b7f557886c5614bf05a16698cf6d6912/pldl.jpg")
    val seriesTitle = this.string("seriesTitle", "Loading…")
    val status = this.string("status", "Loading…")
    
    val directPlayback = this.boolean("directPlayback", false)
    val isFeatured = this.boolean("isFeatured", false)
    val isPremium = this.boolean("isPremium", false)
    val isSingle = this.boolean("isSingle", false)
    val isNewSeries = this.boolean("isNew", false)
    val isHiddenInLibrary = this.boolean("hiddenInLibrary", false)

    val trackId = this.int("directPlaybackTrackID", 0)
    // Both sequence fields fall back to 999; with sequence 3 on one document and none on another
    // they get 3 and 999, so in ascending order the document without a sequence comes last.
    val featuredSequence = this.int("featuredSequence", 999)
    val sequence = this.int("sequence", 999)
    // seriesID is read as a Long with fallback 1, so documents lacking it share id 1.
    val seriesIDKey = this.long("seriesID", 1L)
    
    // The current time in milliseconds is used when updated_at is absent, null, or not a date,
    // since getDate throws for other types; such a document looks freshly updated on each parse.
    val updatedAt = if (this.contains("updated_at")) {
        try {
            this.getDate("updated_at")?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    } else System.currentTimeMillis()

    // The id comes from seriesID, not the Firestore document id, and the field hiddenInLibrary
    // becomes isHiddenInLib.
    return SeriesDto(
        id = seriesIDKey,
        title = seriesTitle,
        subTitle = seriesSubtitle,
        description = seriesDesc,
        photo = seriesThumb,
        header = seriesHeader,
        category = seriesCat,
        categoryColor = seriesCatColor,
        categoryDisplayName = seriesCategoryDisplayName,
        subCategory = seriesSubCategory,
        subCategoryColor = seriesSubCatColor,
        status = status,
        isDirectPlayback = directPlayback,
        isFeatured = isFeatured,
        isPremium = isPremium,
        isSingle = isSingle,
        isNew = isNewSeries,
        isHiddenInLib = isHiddenInLibrary,
        directPlaybackTrackId = trackId,
        featuredSequence = featuredSequence,
        sequence = sequence,
        updatedAt = updatedAt,
        sections = sections.toMutableList(),
        tags = tags.toMutableList()
    )
}
