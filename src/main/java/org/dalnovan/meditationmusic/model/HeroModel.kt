/*
 * Maps a Firestore query document into a HeroModel: it keeps the snapshot id and reads each other
 * field by key through the QueryExtractors string, int and date helpers, each of which is given a
 * second value alongside its key.
 */
package org.dalnovan.meditationmusic.model

import com.google.firebase.firestore.QueryDocumentSnapshot
import org.dalnovan.meditationmusic.model.QueryExtractors.date
import org.dalnovan.meditationmusic.model.QueryExtractors.int
import org.dalnovan.meditationmusic.model.QueryExtractors.string

/**
 * The date key is snake_case "updated_at", unlike the camelCase keys, and its second argument is
 * evaluated at each call.
 */
fun QueryDocumentSnapshot.toHeroModel() = HeroModel(
    id = id,
    heroCallToAction = string("heroCallToAction", "default"),
    heroScheduledDate = string("heroScheduledDate", ""),
    heroSeriesID = string("heroSeriesID","0"),
    heroSeriesImage = string("heroSeriesImage","default"),
    heroSubTitle = string("heroSubTitle","Loading..."),
    heroTitle = string("heroTitle","default"),
    heroTrackImage = string("heroTrackImage","https://cdn.example/default.jpg"),
    status = string("status","default"),
    updatedAt = date("updated_at", System.currentTimeMillis()),
    heroTrackID = int("heroTrackID",0)
)
