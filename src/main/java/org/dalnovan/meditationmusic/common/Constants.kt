/*
 * Compile-time constants shared by the app: limits for paging, image preloading, request size and
 * home-screen series, string keys, a request code, a starting id and an entitlement identifier,
 * each inlined where it is used.
 */
package org.dalnovan.meditationmusic.common

const val MAX_PAGING_SIZE = 10
const val MAX_PRELOAD_IMAGES = 10
const val REQUEST_CODE_MEDIA_NOTIFICATION = 3
const val EXTRA_TRACK = "extra-track"
const val EXTRA_PHOTO_URL = "photo_url"
const val EXTRA_TRACK_ID = "track_id"
const val EXTRA_SERIES_ID = "series_id"
const val EXTRA_PLAYER_NOTIFICATION_CAST = "targetActivity"
const val EXTRA_PLAYER_NOTIFICATION_LOCAL = "extra-player-notification-local"
const val ARG_MEDIA_ITEM = "arg-media-item"
const val MAX_SERIES_ON_HOME_SCREEN = 30
const val MAX_ITEMS_PER_REQUEST = 10
const val VALID_SERIES_START_ID = 100L


const val ANNUAL_ENTITLEMENT_ID = "premium"
