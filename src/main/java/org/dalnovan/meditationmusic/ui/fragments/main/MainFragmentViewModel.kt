/*
 * Backs the home screen by exposing LiveData streams for the menu, breathing content, hero, home
 * sections and paging data, and by forwarding UI events to the use cases that fill them. Section
 * and paging data come from a HomeUseCaseImpl built on viewModelScope, and the hero comes from a
 * factory-made use case. getData starts the section fetch and the menu load only while a session
 * exists. onUiResumed refreshes the hero on every resume and reloads the menu once after a session
 * change.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FirebaseFirestore
import com.mm.common.Loggable
import download_manager.data.MmDatabase
import download_manager.data.dao.SeriesDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.RxUserStateUseCase
import org.dalnovan.meditationmusic.common.Resource
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.core.track.data.repository.TracksRepository
import org.dalnovan.meditationmusic.feature.hero.usecase.HeroUseCase
import org.dalnovan.meditationmusic.feature.hero.usecase.HeroUseCaseFactory
import org.dalnovan.meditationmusic.ui.fragments.AbsViewModel
import org.dalnovan.meditationmusic.ui.fragments.breathe.usecase.BreatheUseCase
import org.dalnovan.meditationmusic.ui.fragments.main.data.HomeUseCase
import org.dalnovan.meditationmusic.ui.fragments.main.data.HomeUseCaseImpl
import org.dalnovan.meditationmusic.ui.fragments.main.data.MenuItemModel
import org.dalnovan.meditationmusic.ui.fragments.main.data.MenuItemsRepository
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section
import org.dalnovan.meditationmusic.ui.fragments.main.data.SeriesRepository
import org.dalnovan.meditationmusic.ui.fragments.main.usecase.ChangeDayNightModeUseCase
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager

/**
 * The constructor parameters without val are used only while building base-class state and the
 * lazy use cases.
 */
class MainFragmentViewModel @Inject constructor(
    private val db: MmDatabase,
    private val menuItemsRepository: MenuItemsRepository,
    private val userData: UserData,
    private val changeDayNightModeUseCase: ChangeDayNightModeUseCase,
    private val seriesRepository: SeriesRepository,
    private val tracksRepository: TracksRepository,
    private val seriesDao: SeriesDao,
    private val fireStore: FirebaseFirestore,
    private val heroUseCaseFactory: HeroUseCaseFactory,
    breatheUseCase: BreatheUseCase,
    purchaseManager: PurchaseManager,
    rxUserStateUseCase: RxUserStateUseCase,
) : AbsViewModel(userData, purchaseManager), Loggable {

    private var isHeroByDate = false

    //region menu
    private val _menuItemsObservable = MutableLiveData<Resource<List<MenuItemModel>>>()
    /**
     * This is a read-only view of the menu state, so only this class can move it through loading
     * and result.
     */
    val menuItemsObservable: LiveData<Resource<List<MenuItemModel>>>
        get() = _menuItemsObservable
    //endregion

    //region breathe
    val breatheObservable = breatheUseCase.breatheObservable.asLiveData()
    //endregion

    //region home screen
    private val homeUseCase: HomeUseCase by lazy {
        // homeSectionsObservable reads this property while the object is being constructed, so the
        // use case is created then, bound to viewModelScope.
        HomeUseCaseImpl(
            viewModelScope,
            db,
            seriesRepository,
            tracksRepository,
            seriesDao,
            purchaseManager,
            fireStore,
            rxUserStateUseCase
        )
    }
    private val heroUseCase: HeroUseCase by lazy {
        heroUseCaseFactory.create(viewModelScope)
    }
    /**
     * debounce(200) passes on only the last section list after 200 ms with no new emission. For
     * example, lists emitted at 0, 100 and 150 ms reach observers once, at 350 ms, as the 150 ms
     * list.
     */
    val homeSectionsObservable: LiveData<List<Section>> = homeUseCase.sectionsFlow.debounce(200).asLiveData()
    val pagingDataObservable = homeUseCase.pagingDataFlow.asLiveData()
    //endregion

    //region supported apis
    override fun msg(message: String) { super.msg(message) }

    override fun log(message: String) { super.log(message) }

    override fun info(message: String, tr: Throwable?) { super.info(message, tr) }

    override fun error(message: String, tr: Throwable?) { super.error(message, tr) }

    override fun warning(message: String) { super.warning(message) }
    //endregion

    // region views delegation
    fun onUiResumed() {
        log("onUiResumed")
        heroUseCase.invoke()
        // The flag is cleared before reloading, so later resumes in the same session do not reload
        // the menu again.
        if(userData.isSessionChanged) {
            userData.isSessionChanged = false
            getMenuItems()
        }
    }

    fun onSectionGainedFocus(section: Section?) {
        val categoryName = section?.sectionDetails?.categoryName
        msg("onSectionGainedFocus: $categoryName... SHOULD INITIALY LOAD ${section?.pageItems.isNullOrEmpty()}")
        // A null section also counts as empty here, but it has no id, so nothing loads; only a
        // present section with an id and no items fetches its first inner page.
        if(section?.pageItems.isNullOrEmpty() == true) {
            section?.sectionDetails?.id?.let { id ->
                homeUseCase.loadNextInnerPage(id)
            }
        }
    }
    fun getMenuItems() {
        // setValue publishes the loading state at once, and the result is posted from the
        // coroutine when the repository returns.
        _menuItemsObservable.value = Resource.loading()
        viewModelScope.launch {
            _menuItemsObservable.postValue(menuItemsRepository.generateMenuItems())
        }
    }

    fun toggleDayNightMode() {
        changeDayNightModeUseCase.toggleMode()
    }
    //endregion

    fun getData() {
        isHeroByDate = false
        // When isSession is false, nothing is fetched and the menu is not requested.
        if(!isSession) return
        // The section fetch runs on the IO dispatcher, while the menu load starts alongside it.
        viewModelScope.launch(Dispatchers.IO) {
            homeUseCase.fetchSections()
        }
        getMenuItems()
    }

    fun loadNextSectionsPage() {
        homeUseCase.loadNextSectionsPage()
    }

    /**
     * distinctUntilChanged drops a hero equal to the previous one, so repeated invoke calls on
     * resume do not re-emit an unchanged hero.
     */
    val heroObservable = heroUseCase.heroObservable
        .distinctUntilChanged()
        .asLiveData()

    fun loadNextInnerPage(id: Long) {
        homeUseCase.loadNextInnerPage(id)
    }
}
