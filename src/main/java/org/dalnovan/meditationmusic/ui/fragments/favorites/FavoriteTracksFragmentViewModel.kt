/*
 * Provides the favorite tracks list to the favorites screen and passes removal requests on,
 * handing both to the favorite use cases. Creating the view model starts remote observation on the
 * IO dispatcher inside viewModelScope, so that work is cancelled when the view model is cleared.
 * The list is read separately as LiveData, and removal goes through the toggle use case by track
 * id.
 */
package org.dalnovan.meditationmusic.ui.fragments.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.feature.favorite.entity.FavoriteListItem
import org.dalnovan.meditationmusic.feature.favorite.usecase.FavoriteListUseCase
import org.dalnovan.meditationmusic.feature.favorite.usecase.ToggleFavoriteUseCase
import org.dalnovan.meditationmusic.ui.fragments.AbsViewModel
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager

class FavoriteTracksFragmentViewModel @Inject constructor(
    val userData: UserData,
    private val favoriteListUseCase: FavoriteListUseCase,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    purchaseManager: PurchaseManager,
) : AbsViewModel(userData, purchaseManager), Loggable {

    init {
        startObservingRemoteData()
    }

    private fun startObservingRemoteData() {
        viewModelScope.launch(Dispatchers.IO) {
            favoriteListUseCase.startObservingRemoteData()
        }
    }

    fun getItemsObservable(): LiveData<List<FavoriteListItem>> {
        // Each call wraps the use case's flow in a new LiveData, which collects on the IO
        // dispatcher only while it has active observers.
        return favoriteListUseCase.getItemsObservable().asLiveData(Dispatchers.IO)
    }

    fun removeFromFavorites(item: FavoriteListItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // This toggles rather than removes, so it takes the track out of favorites only
            // because the track is currently a favorite.
            toggleFavoriteUseCase.toggleFavorite(item.track.id)
        }
    }
}
