/*
 * Runs the favorites migration on the IO dispatcher and reports it through LiveData as a Resource.
 * Loading is posted first, then success or error, chosen by the Boolean that
 * FavoritesManager.migrateFavorites returns.
 */
package org.dalnovan.meditationmusic.fragments.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.fragments.AbsViewModel
import org.dalnovan.meditationmusic.fragments.favorites.data.FavoritesManager
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager

abstract class AbsFavoriteViewModel(
    private val favoritesManager: FavoritesManager,
    purchaseManager: PurchaseManager,
    userData: UserData
) :
    AbsViewModel(userData, purchaseManager) {

    private val _oldFavoritesMigrationObservable: MutableLiveData<Resource<Boolean>> =
        MutableLiveData()
    val oldFavoritesMigrationObservable: LiveData<Resource<Boolean>> =
        _oldFavoritesMigrationObservable

    fun migrateOldFavorites() {
        // postValue is needed off the main thread, and LiveData may merge quick posts, so
        // observers can miss the loading state. Each call launches its own coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            _oldFavoritesMigrationObservable.postValue(Resource.loading())

            val migrated = favoritesManager.migrateFavorites()
            // Success always carries true; a false result becomes an error with a fixed message.
            if (migrated) {
                _oldFavoritesMigrationObservable.postValue(Resource.success(migrated))
            } else {
                _oldFavoritesMigrationObservable.postValue(Resource.error("Favorites migration failure."))
            }
        }
    }
}
