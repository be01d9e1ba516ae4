/*
 * Describes one menu entry as an icon resource, a label string resource, a color resource, a
 * navigation action and a user-info text, and predefines the entries the menu can show. The
 * predefined entries are single shared instances in the companion object. Their var fields can be
 * changed in place, so a change such as setting userInfo on GOOGLE stays on that instance for
 * every later reader.
 */
package org.dalnovan.meditationmusic.ui.fragments.main.data

import androidx.navigation.NavDirections

import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentDirections

/**
 * name holds a string resource id, not text; userInfo is empty unless set later.
 */
data class MenuItemModel(
    var iconRes: Int,
    var name: Int,
    var color: Int,
    val navDirections: NavDirections,
    var userInfo: String = ""
) {
    companion object {
        /**
         * START_FREE_TRIAL, UPGRADE_NOW and PREMIUM share icon, color and destination and differ
         * only in their label.
         */
        internal val START_FREE_TRIAL = MenuItemModel(
            iconRes = R.drawable.ic_premium,
            name = R.string._start_my_free_trial,
            color = R.color.colorMenuPremium,
            MainFragmentDirections.actionMainFragmentToPremiumMembershipFragment()
        )

        internal val UPGRADE_NOW = MenuItemModel(
            iconRes = R.drawable.ic_premium,
            name = R.string.upgrade_now,
            color = R.color.colorMenuPremium,
            MainFragmentDirections.actionMainFragmentToPremiumMembershipFragment()
        )

        internal val PREMIUM = MenuItemModel(
            iconRes = R.drawable.ic_premium,
            name = R.string.premium_subs_active,
            color = R.color.colorMenuPremium,
            MainFragmentDirections.actionMainFragmentToPremiumMembershipFragment()
        )

        internal val OFFLINE_DOWNLOADS  = MenuItemModel(
            iconRes = R.drawable.ic_download_icon_blue,
            name = R.string.popup_more_item_2,
            color = R.color.fountainBlue,
            MainFragmentDirections.actionMainFragmentToDownloadsFragment()
        )

        internal val FAVORITES   = MenuItemModel(
            R.drawable.ic_menu_fav,
            R.string.popup_more_item_5,
            R.color.color_red,
            MainFragmentDirections.actionMainFragmentToFavoriteFragment()
        )

        internal val SETTINGS  = MenuItemModel(
            R.drawable.ic_settings,
            R.string.nav_settings,
            R.color.blueChill,
            MainFragmentDirections.actionMainFragmentToSettingsFragment()
        )

        /**
         * SIGN_IN passes isWaitForUserAction = true, while GOOGLE and APPLE open the same screen with
         * default arguments.
         */
        internal val SIGN_IN   = MenuItemModel(
            R.drawable.ic_outline_person,
            R.string.sign_in,
            R.color.gray,
            MainFragmentDirections.actionMainFragmentToLoginFragment(isWaitForUserAction = true)
        )

        /**
         * GOOGLE and APPLE use R.string.empty as their label; MenuItemsRepository fills userInfo
         * with the account's display name or email.
         */
        internal val GOOGLE  = MenuItemModel(
            R.drawable.ic_google,
            R.string.empty,
            R.color.gray,
            MainFragmentDirections.actionMainFragmentToLoginFragment()
        )

        internal val APPLE   = MenuItemModel(
            R.drawable.ic_apple_logo,
            R.string.empty,
            R.color.gray,
            MainFragmentDirections.actionMainFragmentToLoginFragment()
        )

        internal val PLAYLISTS   = MenuItemModel(
            R.drawable.ic_baseline_playlist_play_24,
            R.string.playlists,
            R.color.fountainBlue,
            MainFragmentDirections.actionMainFragmentToPlaylistsFragment()
        )

        /**
         * Opens the library screen with the literal header "Library" and no section details.
         */
        internal val EXPLORE_AND_SEARCH   = MenuItemModel(
            R.drawable.explore_v3,
            R.string.explore_and_search,
            R.color.wisteria,
            MainFragmentDirections.actionMainFragmentToLibraryFragment(
                headerName = "Library",
                sectionDetails = null
            )
        )
    }
}
