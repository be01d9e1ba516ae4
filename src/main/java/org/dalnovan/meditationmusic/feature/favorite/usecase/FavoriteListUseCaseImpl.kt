/*
 * Turns locally stored favorites into display items. Each repository emission of track and
 * favorite-record pairs becomes a list of items. Each item gets a readable added time, a lock flag
 * (not subscribed and the track is premium) and an ownership flag (the record's user id differs
 * from the current uid). The list is then filtered and emitted. Subscription and uid are read when
 * a list is mapped, so changes to them appear only on the next repository emission.
 */
package org.dalnovan.meditationmusic.feature.favorite.usecase

import android.content.Context
import android.text.format.DateUtils
import com.mm.common.Loggable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.core.favorite.data.dto.DbFavoriteDto
import org.dalnovan.meditationmusic.core.favorite.data.repository.FavoritesRepository
import org.dalnovan.meditationmusic.core.track.domain.entity.TrackEntity
import org.dalnovan.meditationmusic.feature.favorite.entity.FavoriteListItem

class FavoriteListUseCaseImpl @Inject constructor(
	@ApplicationContext private val context: Context,
	private val userData: UserData,
	private val repository: FavoritesRepository
): FavoriteListUseCase, Loggable {


	/**
	 * Branch order matters: old records and records not newer than the migration date get fixed
	 * texts before recency is checked. For example, 30 s ago gives the few-seconds text, and 5
	 * minutes ago gives a relative span at minute resolution.
	 */
	private fun getAddedTime(dto: DbFavoriteDto): String = when {
		dto.isOld -> {
			context.getString(R.string.added_some_time_ago)
		}
		dto.migrationDate >= dto.timeStamp -> {
			context.getString(
				R.string.added_some_time_ago_before_1s,
				SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(dto.migrationDate)
			)
		}
		System.currentTimeMillis() - dto.timeStamp < MINUTE -> {
			context.getString(R.string.added_few_seconds_ago)
		}
		else -> {
			context.getString(
				R.string.added,
				DateUtils.getRelativeTimeSpanString(dto.timeStamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
			)
		}
	}


	override fun getItemsObservable(): Flow<List<FavoriteListItem>> =
		repository
			.observeLocal()
			.distinctUntilChanged()
			.flatMapLatest { list: List<Pair<TrackEntity, DbFavoriteDto>> ->

				flow {
					log("itemsObservable: mapping ${list.size}" )

					val items = list.map { (track, dto) ->
						FavoriteListItem(
							track,
							getAddedTime(dto),
							!userData.isSubscribed && track.isPremium,
							userData.firebaseUid != dto.userId
						) }

					// Only tracks with an id above 1 are listed
					emit(items.filter { it.track.id > 1L })
				}
			}


	override suspend fun startObservingRemoteData() {
		repository.observeRemote()
	}

	companion object {
		private val MINUTE = TimeUnit.MINUTES.toMillis(1)
	}


	override fun log(msg: String) {
		super.log("[FAVORITES]: $msg")
	}

}
