/*
 * Exposes the profile screen's data as LiveData: favorites counts, name, email, sign-in provider,
 * download counts and the subscription flag. Every user-dependent observable is switchMapped off
 * userObservable, which only refresh() fills, so they emit nothing until refresh() is first
 * called. Download counts come straight from the downloads DAO and update on their own.
 */
package org.dalnovan.meditationmusic.fragments.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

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
     * Seeded once from userData at construction; the setter writes each change back to userData so
     * it persists.
     */
    var isShowLocalFavorites: Boolean = userData.isShowLocalFavorites
        set(value) {
            field = value
            userData.isShowLocalFavorites = value
        }

    private val userObservable: MutableLiveData<FirebaseUser> = MutableLiveData<FirebaseUser>()

    /**
     * The favorites query is rebuilt for each user posted by refresh(); a null user is passed as
     * an empty id through orEmpty().
     */
    val cloudFavoritesCountObservable: LiveData<Int> =
        Transformations.switchMap(userObservable) { user ->
            favoritesDao.countOfItemsByUserIdObservable(userId = user?.uid
                                                            .orEmpty())
        }
    /**
     * Uses the same user id as the cloud count, but queries items whose id differs from it.
     */
    val localFavoritesCountObservable: LiveData<Int> =
        Transformations.switchMap(userObservable) { user ->
            favoritesDao.countOfItemsDifferentThanUserIdObservable(
                userId = user?.uid
                    .orEmpty()
            )
        }
    /**
     * Ignores the posted user and re-reads userData.getCurrentUser(), emitting an empty string
     * when there is no user or no name.
     */
    val fullNameObservable: LiveData<String> =
        Transformations.switchMap(userObservable) {
            liveData { emit(userData.getCurrentUser()?.displayName.orEmpty()) }
        }
    val emailObservable: LiveData<String> =
        Transformations.switchMap(userObservable) {
            liveData { emit(userData.getCurrentUser()?.email.orEmpty()) }
        }
    val signInProvider: LiveData<String> =
        Transformations.switchMap(userObservable) {
            liveData {
                emit(
                    when {
                        // Google is checked before Apple, so it wins if both checks hold.
                        isGoogleSingIn -> "Google"
                        isAppleSingIn  -> "Apple"
                        else           -> "TODO"
                    }
                )
            }
        }


    val downloadedTracksCountObservable: LiveData<Int> =
        downloadsDao.countByDownloadTypeAndStatusObservable(
            DownloadType.TRACK,
            DownloadStatus.DOWNLOADED
        )
    val inProgressTracksObservable: LiveData<Int> =
        downloadsDao.countByDownloadTypeAndStatusObservable(
            DownloadType.TRACK,
            DownloadStatus.IN_PROGRESS
        )
    /**
     * Written only by refresh(), so it holds no value until then.
     */
    private val _isSubscribedObservable: MutableLiveData<Boolean> = MutableLiveData()

    val isAppleSingIn: Boolean
        get() = isAppleSignIn(userData.getCurrentUser())

    val isGoogleSingIn: Boolean
        get() = isGoogleSignIn(userData.getCurrentUser())

    val isSubscribedObservable: LiveData<Boolean>
        get() = _isSubscribedObservable

    /** Check that user is in trial mode */
    val isTrial: Boolean
        get() = userData.isTrial

    /**
     * postValue hands each value to the main thread, so this may be called off it; the
     * user-derived observables recompute once the user value lands.
     */
    fun refresh() {
        userObservable.postValue(userData.getCurrentUser())
        _isSubscribedObservable.postValue(userData.isSubscribed)
    }
}
