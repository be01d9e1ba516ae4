/*
 * Holds the favorites manager, user data and purchase manager for the favorites screen and passes
 * them on to AbsFavoriteViewModel.
 */
package org.dalnovan.meditationmusic.fragments.favorites

import androidx.lifecycle.LiveData
import com.mm.common.Loggable
import javax.inject.Inject
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.fragments.favorites.data.FavoritesManager
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager
import org.dalnovan.meditationmusic.model.favorite.Favorite

class FavoriteTracksFragmentViewModel @Inject constructor(
    val favoritesManager: FavoritesManager,
    val userData: UserData,
    purchaseManager: PurchaseManager
) : AbsFavoriteViewModel(favoritesManager, purchaseManager, userData),
    Loggable {

    /**
     * The source is chosen once, at construction: local favorites when isShowLocalFavorites is
     * set, otherwise the favorites for the current firebaseUid. Later changes to userData do not
     * switch it.
     */
    val favoritesObservable: LiveData<List<Favorite>> =
        if (userData.isShowLocalFavorites) {
            favoritesManager.favoritesObservable()
        } else {
            favoritesManager.favoritesByUserIdObservable(userData.firebaseUid)
        }
}
