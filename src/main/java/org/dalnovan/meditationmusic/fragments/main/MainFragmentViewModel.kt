/*
 * Backs the home screen by turning hero, breathe, section and paging flows into LiveData, and by
 * loading menu items into a Resource-wrapped LiveData. Sections and paging come from a lazily
 * built HomeUseCaseImpl that shares this view model's scope, database, DAOs and subscription
 * sources. getData starts the section fetch and the menu load, but only while a session exists.
 * onUiResumed refreshes the hero on each resume. The paging and focus callbacks forward page
 * requests to the use case.
 */
package org.dalnovan.meditationmusic.fragments.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.firestore.FirebaseFirestore
import com.mm.common.Loggable

import download_manager.data.MmDatabase
import download_manager.data.dao.SeriesDao
import download_manager.data.dao.TracksDao

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.dalnovan.meditationmusic.SubscriptionStatusUseCase
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.fragments.AbsViewModel
import org.dalnovan.meditationmusic.fragments.breathe.usecase.BreatheState
import org.dalnovan.meditationmusic.fragments.breathe.usecase.BreatheUseCase
import org.dalnovan.meditationmusic.fragments.main.data.HeroRepository
import org.dalnovan.meditationmusic.fragments.main.data.HomeUseCase
import org.dalnovan.meditationmusic.fragments.main.data.HomeUseCaseImpl
import org.dalnovan.meditationmusic.fragments.main.data.MenuItemModel
import org.dalnovan.meditationmusic.fragments.main.data.MenuItemsRepository
import org.dalnovan.meditationmusic.fragments.main.data.Section
import org.dalnovan.meditationmusic.fragments.main.data.SeriesRepository
import org.dalnovan.meditationmusic.fragments.main.usecase.ChangeDayNightModeUseCase
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager
import org.dalnovan.meditationmusic.fragments.track.data.TrackRepository
import org.dalnovan.meditationmusic.model.HeroModel
import org.dalnovan.meditationmusic.model.MediaItem

class MainFragmentViewModel @Inject constructor(
    private val db: MmDatabase,
    private val heroRepository: HeroRepository,
    private val menuItemsRepository: MenuItemsRepository,
    private val userData: UserData,
    private val changeDayNightModeUseCase: ChangeDayNightModeUseCase,
    private val seriesRepository: SeriesRepository,
    private val trackRepository: TrackRepository,
    private val tracksDao: TracksDao,
    private val seriesDao: SeriesDao,
    private val breatheUseCase: BreatheUseCase,
    private val fireStore: FirebaseFirestore,
    private val subscriptionStatusUseCase: SubscriptionStatusUseCase,
    purchaseManager: PurchaseManager,
) : AbsViewModel(userData, purchaseManager), Loggable {


    /**
     * The setter keeps a clone instead of the passed instance, and null clears it.
     */
    var currentPlayingTrack: MediaItem? = null
        set(value) {
            field = value?.let { it.clone() as MediaItem }
        }

    private var isHeroByDate: Boolean = false

    /**
     * This is lazy, but homeSectionsObservable reads it in its initializer, so the instance is
     * still created while the view model is being constructed.
     */
    private val homeUseCase: HomeUseCase by lazy {
        HomeUseCaseImpl(
            viewModelScope,
            db,
            seriesRepository,
            trackRepository,
            tracksDao,
            seriesDao,
            userData,
            purchaseManager,
            fireStore,
            subscriptionStatusUseCase
        )
    }

    private var oldIsSubscribed = isSubscribed()


    /**
     * asLiveData collects the hero flow only while the LiveData has active observers.
     */
    val heroObservableV2: LiveData<HeroModel> = heroRepository.heroModelFlow.asLiveData()

    /**
     * This is the writable backing field; observers get the read-only menuItemsObservable.
     */
    private val _menuItemsObservable: MutableLiveData<Resource<List<MenuItemModel>>> =
        MutableLiveData()
    val menuItemsObservable: LiveData<Resource<List<MenuItemModel>>>
        get() = _menuItemsObservable


    val homeSectionsObservable: LiveData<List<Section>> = homeUseCase.sectionsFlow.asLiveData()

    val breatheObservable: LiveData<BreatheState> = breatheUseCase.breatheObservable.asLiveData()

    val pagingDataObservable: LiveData<Section> = homeUseCase.pagingDataFlow.asLiveData()


    /**
     * Loading is set at once through value, so this must run on the main thread. The result is
     * sent later with postValue, giving observers Loading and then whatever Resource
     * generateMenuItems returns.
     */
    private fun getMenuItems() {
        _menuItemsObservable.value = Resource.loading()
        viewModelScope.launch {
            val items = menuItemsRepository.generateMenuItems()
            _menuItemsObservable.postValue(items)
        }
    }


    /**
     * Without a session it returns early, so neither sections nor menu items are requested.
     */
    fun getData(){
        isHeroByDate = false
        if (!isSession())
            return


        // Section fetching runs on the IO dispatcher, inside viewModelScope, so it is cancelled
        // when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            homeUseCase.fetchSections()

        }

        getMenuItems()
    }



    /**
     * The id names the section whose inner list needs its next page.
     */
    fun loadNextInnerPage(id: Long) {
        homeUseCase.loadNextInnerPage(id)
    }


    fun loadNextSectionsPage(){
        homeUseCase.loadNextSectionsPage()
    }


    /**
     * Only a section with no page items yet triggers its first inner page. For example, an empty
     * section with details id 7 calls loadNextInnerPage(7), and a section that already has items
     * does nothing. A null section or null details is ignored.
     */
    fun onSectionGainedFocus(section: Section?) {

        msg("onSectionGainedFocus: ${section?.sectionDetails?.categoryName}... SHOULD INITIALY LOAD ${section?.pageItems.isNullOrEmpty()}")

        section?.let {
            if (it.pageItems.isNullOrEmpty()){
                it.sectionDetails?.let {
                    homeUseCase.loadNextInnerPage(it.id)
                }
            }
        }

    }

    fun onUiResumed() {
        heroRepository.tryRefreshHero()
        // The flag is cleared before reloading, so one session change causes one menu reload.
        if (userData.isSessionChanged) {
            userData.isSessionChanged = false
            getMenuItems()
        }
    }


    fun toggleDayNightMode() = changeDayNightModeUseCase.toggleMode()


}
