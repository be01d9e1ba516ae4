/*
 * Shared Firestore field and collection names for the network data sources.
 */
package com.mm.network.source

const val USER_ID = "userId"
const val COLLECTION_PLAYLISTS = "playlists"
const val COLLECTION_PLAYLIST_ITEMS = "items"
