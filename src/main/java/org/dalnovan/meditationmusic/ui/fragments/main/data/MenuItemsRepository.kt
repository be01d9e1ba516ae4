/*
 * Builds the menu for the current Firebase user on Dispatchers.IO. It refreshes purchase info,
 * picks one membership entry, adds five fixed entries and, for a non-anonymous Google or Apple
 * account, one account entry. The result is wrapped in Resource, with an error when there is no
 * current user.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.data

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserInfo
import com.mm.common.Loggable

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.extensions.isAppleSignIn
import org.dalnovan.meditationmusic.common.extensions.isGoogleSignIn
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager

@Singleton
class MenuItemsRepository @Inject constructor(
    private val userData: UserData,
    private val purchaseManager: PurchaseManager,
) : Loggable {

    /**
     * Prefers the display name, falls back to email, then to an empty string; for example, an
     * empty display name with a null email gives "".
     */
    private fun getDisplayUserInfo(userInfo: UserInfo?): String =
        if (userInfo == null) ""
        else
            if (userInfo.displayName.isNullOrEmpty()) userInfo.email ?: ""
            else userInfo.displayName ?: ""

    /**
     * Example: a subscribed Google user gets PREMIUM, OFFLINE_DOWNLOADS, FAVORITES, PLAYLISTS,
     * EXPLORE_AND_SEARCH, SETTINGS, GOOGLE. An anonymous trial user gets six items starting with
     * UPGRADE_NOW.
     */
    suspend fun generateMenuItems(): Resource<List<MenuItemModel>> =
        withContext(Dispatchers.IO) {
        msg("generateMenuItems")
        // Without a current user nothing else runs, including the purchase info refresh.
        val user: FirebaseUser = userData.currentUser ?: return@withContext Resource.error("No current FirebaseUser!")
        // Called before isSubscribed and isTrial are read below.
        purchaseManager.getPurchaseInfo()
        val isSubscribed = userData.isSubscribed
        val isTrial = userData.isTrial
        val isUserAnonymous = user.isAnonymous
        val isGoogleSignIn = userData.currentUser.isGoogleSignIn()
        val isAppleSignIn = userData.currentUser.isAppleSignIn()
        msg("generateMenuItems: isUserAnonymous $isUserAnonymous, isGoogleSignIn $isGoogleSignIn, isSubscribed $isSubscribed, isTrial $isTrial")
        val list = mutableListOf<MenuItemModel>()
        // Subscription takes priority over trial, so a user flagged as both gets PREMIUM.
        when {
            isSubscribed -> list.add(MenuItemModel.PREMIUM)
            isTrial -> list.add(MenuItemModel.UPGRADE_NOW)
            else -> list.add(MenuItemModel.START_FREE_TRIAL)
        }
        list.add(MenuItemModel.OFFLINE_DOWNLOADS)
        list.add(MenuItemModel.FAVORITES)
        list.add(MenuItemModel.PLAYLISTS)
        list.add(MenuItemModel.EXPLORE_AND_SEARCH)
        list.add(MenuItemModel.SETTINGS)
        if (!isUserAnonymous) {
            // Google is checked first, so an account that matches both gets only GOOGLE, and a
            // signed-in user matching neither gets no account entry.
            if (isGoogleSignIn) {
                val item = MenuItemModel.GOOGLE
                // This writes to the shared companion instance, so the value stays on it after
                // this call and is seen by every holder of GOOGLE.
                item.userInfo = getDisplayUserInfo(userData.currentUser)
                list.add(item)
            } else
                if (isAppleSignIn) {
                    val item = MenuItemModel.APPLE
                    item.userInfo = getDisplayUserInfo(userData.currentUser)
                    list.add(item)
            }
        }
        return@withContext Resource.success(list)
    }
}
