/*
 * Supplies the profile screen's data as LiveData: favorite counts, name, email, sign-in provider,
 * download counts and subscription state. The user-dependent streams are built with switchMap over
 * a private user LiveData, so they emit nothing until refresh posts the current user. refresh also
 * posts the subscription flag. Download counts come straight from the downloads DAO and do not
 * wait for refresh.
 */
package org.dalnovan.meditationmusic.ui.fragments.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.google.firebase.auth.FirebaseUser
import download_manager.DownloadStatus
import download_manager.DownloadType
import download_manager.data.dao.DownloadsDao
import download_manager.data.dao.FavoritesDao
import javax.inject.Inject
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.extensions.isAppleSignIn
import org.dalnovan.meditationmusic.common.extensions.isGoogleSignIn

class ProfileUseCase @Inject constructor(
    private val userData: UserData,
    private val favoritesDao: FavoritesDao,
    private val downloadsDao: DownloadsDao
) {

    /**
     * The value is read from UserData once, at construction; every set stores the new value back.
     */
    var isShowLocalFavorites: Boolean = userData.isShowLocalFavorites()
        set(value) {
            field = value
            userData.setShowLocalFavorites(value)
        }

    private val userObservable = MutableLiveData<FirebaseUser>()

    /**
     * With a null user the query runs with an empty id.
     */
    val cloudFavoritesCountObservable: LiveData<Int> =
        userObservable.switchMap { currentUser ->
            favoritesDao.countOfItemsByUserIdObservable(
                currentUser?.uid.orEmpty()
            )
        }
    /**
     * Counts favorites whose user id differs from the current uid, which is empty when no user is
     * signed in.
     */
    val localFavoritesCountObservable: LiveData<Int> =
        userObservable.switchMap { currentUser ->
            favoritesDao
                .countOfItemsDifferentThanUserIdObservable(
                    currentUser?.uid.orEmpty()
                )
        }

    val fullNameObservable: LiveData<String> = userObservable.switchMap {
        // Reads userData.currentUser when it emits, not the switchMap argument; a missing name
        // gives "".
        liveData {
            emit(userData.currentUser?.displayName ?: "")

        }
    }

    val emailObservable: LiveData<String> = userObservable.switchMap {
        liveData {
            emit(userData.currentUser?.email ?: "")
        }

    }

    val signInProvider: LiveData<String> = userObservable.switchMap {
        liveData {
            emit(
                when {
                    isGoogleSingIn() -> "Google"
                    isAppleSingIn() -> "Apple"
                    else -> "TODO"
                }
            )
        }
    }

    val downloadedTracksCountObservable = downloadsDao
        .countByDownloadTypeAndStatusObservable(
            DownloadType.TRACK,
            DownloadStatus.DOWNLOADED
        )

    val inProgressTracksObservable = downloadsDao
        .countByDownloadTypeAndStatusObservable(
            DownloadType.TRACK,
            DownloadStatus.IN_PROGRESS
        )

    private val _isSubscribedObservable = MutableLiveData<Boolean>()
    val isSubscribedObservable: LiveData<Boolean>
        get() = _isSubscribedObservable

    fun isAppleSingIn(): Boolean = userData.currentUser.isAppleSignIn()

    fun isGoogleSingIn(): Boolean = userData.currentUser.isGoogleSignIn()

    fun isTrial(): Boolean = userData.isTrial()

    /**
     * postValue hands the values to the main thread, so this can run off it. Each call, even with
     * the same user, re-runs every switchMap and queries the DAO again.
     */
    fun refresh() {
        userObservable.postValue(userData.currentUser)
        _isSubscribedObservable.postValue(userData.isSubscribed())
    }

}
