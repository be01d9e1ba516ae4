/*
 * Builds the network form of a history entry. It suspends while awaiting the Firebase installation
 * id, so it must be called from a coroutine, and it sends the play timestamp as a Firebase
 * timestamp.
 */
package org.dalnovan.meditationmusic.model.history

import com.google.firebase.installations.FirebaseInstallations

import kotlinx.coroutines.tasks.await

import org.dalnovan.meditationmusic.common.Utils
import org.dalnovan.meditationmusic.common.extensions.toFirebaseTimestamp
import org.dalnovan.meditationmusic.model.history.dto.NetworkHistoryItem

suspend fun HistoryItem.toNetworkHistoryItem(isActive:Boolean): NetworkHistoryItem =
	NetworkHistoryItem(
		id,
	isActive,
		FirebaseInstallations.getInstance().id.await(),
		Utils.getDeviceName(),
		"Android",
		extent,
		lastPlayedTimestamp.toFirebaseTimestamp()
	)
