/*
 * Hosts the app's navigation graph together with a sliding player view, a profile bottom sheet, a
 * top snack bar and a no-internet banner, and sends user actions from them to playback, downloads,
 * favourites, the timer and auto-loop. Playback, downloads, the timer and auto-loop first pass
 * through sign-in and subscription checks, and unpaid users are routed to unlock or premium
 * screens. Network changes, local download broadcasts and preference changes are listened for only
 * between onResume and onPause, and each registration there is undone in the mirror call. The view
 * model's didCheckPlayerSession flag ensures the player UI is rebuilt from an already running
 * media session at most once until playback restarts while the player is hidden.
 */
package org.dalnovan.meditationmusic.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.Player
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import download_manager.DownloadService
import download_manager.DownloadStatus
import download_manager.DownloadValidator
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.NetConnectionType
import org.dalnovan.meditationmusic.common.NetworkStateObserver
import org.dalnovan.meditationmusic.common.OnNetworkStateChangedListener
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.Utils
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.extensions.setBackgroundCompatColor
import org.dalnovan.meditationmusic.common.extensions.toHtmlCompat
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.core.downloads.data.dto.DbDownloadDto
import org.dalnovan.meditationmusic.databinding.ActivityMainBinding
import org.dalnovan.meditationmusic.model.MmMediaItem
import org.dalnovan.meditationmusic.player.MmPlayerManager
import org.dalnovan.meditationmusic.player.PlayBackState
import org.dalnovan.meditationmusic.player.PlayBackStateManager
import org.dalnovan.meditationmusic.player.PlayerService
import org.dalnovan.meditationmusic.player.PlayerView2
import org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.DalnoVanFeature
import org.dalnovan.meditationmusic.ui.fragments.login.AuthDialogFragment
import org.dalnovan.meditationmusic.ui.fragments.membership.PurchaseManager
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.AddItemToPlaylistUiManager
import org.dalnovan.meditationmusic.ui.fragments.playlists.items.add.AddItemToPlaylistViewModelManagerProvider
import org.dalnovan.meditationmusic.ui.fragments.profile.ProfileBottomSheet
import org.dalnovan.meditationmusic.ui.fragments.track.timer.TimerBottomSheetDialogFragment

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(),
    SongPlayer, SongDownloader,
    SlidingUpPanelLayoutController,
    SharedPreferences.OnSharedPreferenceChangeListener,
    ProfileBottomSheetContainer, ProfileBottomSheet.OnProfileBottomSheetListener,
    MandatorySignInDialogController,
    SongPlayer2,
    FavoriteDelegate,
    AutoLoopDelegate,
    TimerDelegate {

    @Inject
    lateinit var addItemToPlaylistUiManager: AddItemToPlaylistUiManager

    @Inject
    lateinit var addItemToPlaylistViewModelManagerProvider: AddItemToPlaylistViewModelManagerProvider

    @Inject
    lateinit var mmPlayerManager: MmPlayerManager

    @Inject
    lateinit var playBackStateManager: PlayBackStateManager

    @Inject
    lateinit var purchaseManager: PurchaseManager

    @Inject
    lateinit var networkStateObserver: NetworkStateObserver

    private var trackCannotBePlayedDialog: AlertDialog? = null
    private var batteryLowConfirmDownloadDialog: AlertDialog? = null

    /**
     * Held by the view model, so its state, including didCheckPlayerSession, outlives
     * configuration changes of this activity.
     */
    private val viewModel: MainActivityViewModel by viewModels()
    private lateinit var binding: ActivityMainBinding

    /**
     * Used only to check the battery level before a download is handed to DownloadService.
     */
    private val downloadValidator = DownloadValidator()

    /**
     * Receives local "action-download-progress" broadcasts while resumed and reacts only to the
     * "arg-error" extra; a missing, null or empty error shows nothing.
     */
    private val downloadStateChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.hasExtra("arg-error")) {
                    val error = intent.getStringExtra("arg-error") ?: ""
                    if (error.isNotEmpty()) {
                        toast(error)
                    }
                }
            }
        }
    }

    /**
     * Receives local "action-download-completed" broadcasts while resumed and shows the finished
     * item's name in bold, followed by the completion text, in the top snack.
     */
    private val downloadCompletedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.hasExtra("arg-media-item")) {
                    val model = intent.getParcelableExtra<DbDownloadDto>("arg-media-item")!!
                    showSnack(("<b>${model.name}</b> " + getString(R.string._download_cmplt)).toHtmlCompat())
                }
            }
        }
    }

    /**
     * Nothing in this class assigns it, so currentPlayingTrack below is null while it stays unset.
     */
    private var playerServiceBinder: PlayerService.PlayerServiceBinder? = null

    /**
     * Both overrides return constants; real player state reaches this class through onPlayer and
     * the PlayBackStateManager observer.
     */
    override val player: Nothing?
        get() = null

    override val isPlaying: Boolean
        get() = false

    override val currentPlayingTrack: MmMediaItem?
        get() = playerServiceBinder?.currentPlayingTrack

    /**
     * Looked up again on every access from the fragment registered as nav_host_fragment, so it can
     * only be used once setContentView has run in onCreate.
     */
    private val navController: NavController
        get() {
            val host: NavHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            return host.navController
        }

    /**
     * Each emission of the view model's playing-track entity pushes its download status, progress
     * and favourite flag to the player view; a null entity passes a null status, progress 0 and a
     * null favourite.
     */
    private fun observe() {
        viewModel.playingTrackObservable.observe(this) { entity ->
            binding.playerView.setDownloadStatus(entity?.downloadStatus, entity?.downloadProgress ?: 0)
            binding.playerView.setFavoriteStatus(entity?.isFavorite)
        }
    }

    /**
     * Hands the media3 Player to the player view, which binds its controls to it.
     */
    override fun onPlayer(player: Player?) {
        binding.playerView.setPlayer(player)
    }

    /**
     * Opens the series track list for the item unless the track list is already the current
     * destination, so the same screen is not stacked twice.
     */
    private fun openTrackFragmentOnNotificationClick(mediaItem: MmMediaItem) {
        if (currentDestinationId != R.id.trackListFragment) {
            msg("openTrackFragmentOnNotificationClick: we're outside the TrackFragment")
            navigate(R.id.trackListFragment, bundleOf(ARG_SERIES_ID to mediaItem.seriesId))
        } else {
            msg("openTrackFragmentOnNotificationClick: we're inside the TrackFragment")
        }
    }

    /**
     * Gives -1 when the nav controller has no current destination, which never equals a real
     * destination id.
     */
    private val currentDestinationId: Int
        get() {
            return navController.currentDestination?.id ?: -1
        }

    //region Broadcasts and Connections
    private val networkStateChangedListener = object : OnNetworkStateChangedListener {
        // Forwards the change to the fragment that registered for it, then updates the banner for
        // the current destination; only a change to WIFI also asks the view model for pending
        // downloads and starts a DownloadService scan if there are any.
        override fun onNetworkStateChanged(connectionType: NetConnectionType) {
            fragmentNetworkChangedListener?.onNetworkStateChanged(connectionType)
            handleNoInternetBannerOnConnectionChanges(currentDestinationId, connectionType)
            if (connectionType == NetConnectionType.WIFI) {
                lifecycleScope.launch {
                    viewModel.hasPendingDownloads().let { hasPendingDownloads ->
                        if (hasPendingDownloads) {
                            DownloadService.scan(this@MainActivity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Main-looper handler, so the hide runnable runs on the UI thread.
     */
    private val topSnackHandler = Handler(Looper.getMainLooper())
    private val topSnackRunnable = Runnable {
        binding.topSnack.fadeOut(TOP_SNACK_FADE_ANIM_DURATION)
    }

    /**
     * Each call cancels the pending hide and schedules a new one, so the snack stays up for 3000
     * ms after the latest call; two snacks 2 s apart keep it visible for 5 s in total.
     */
    fun showSnack(text: CharSequence) {
        // restart runnable
        topSnackHandler.apply {
            removeCallbacks(topSnackRunnable)
            postDelayed(topSnackRunnable, TOP_SNACK_SHOW_DURATION)
        }

        // show top snack
        binding.tvSnackMessage.text = text
        binding.topSnack.fadeIn(TOP_SNACK_FADE_ANIM_DURATION)
    }
    //endregion

    //region Notification and intent handlers
    private fun checkHasNotificationInIntent(intent: Intent?) {
        // runCatching swallows any failure while reading the extras or navigating, so a malformed
        // notification intent cannot crash the activity.
        runCatching {
            if (intent?.hasExtra(EXTRA_NOTIFICATION_SERIES_ID) == true) {
                intent.getIntentSeriesId().let {
                    if (it > 0L) {
                        // The extra is removed before navigating, so a later check of the same
                        // intent, such as the next return to the main fragment, does not open the
                        // track list again.
                        intent.removeExtra(EXTRA_NOTIFICATION_SERIES_ID)
                        navigate(R.id.trackListFragment, bundleOf(ARG_SERIES_ID to it))
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the player UI only when the player manager reports an active session with a media
     * item; the flag is set before checking, so even an idle session uses up this one attempt.
     */
    private fun checkPlayerSession() {
        if (!viewModel.didCheckPlayerSession) {
            viewModel.didCheckPlayerSession = true
            val isActiveSession = mmPlayerManager.isHavingActiveSession
            val currentMediaItem = mmPlayerManager.mmMediaItem
            log("checkPlayerSession: isActiveSession $isActiveSession, currentMediaItem $currentMediaItem")
            if (isActiveSession && currentMediaItem != null) {
                log("checkPlayerSession: isFromMediaNotification: $currentMediaItem")
                binding.playerShadow.fadeIn(300)
                binding.playerView.resumeUiSession(currentMediaItem)
            }
        }
    }

    private fun checkTimerAndAutoLoop() {
        // Only the auto-loop flag is re-read here; timer state reaches the player view through the
        // stateFlow collected in onCreate.
        binding.playerView.setIsAutoLoop(userData.isAutoLoop)
    }

    /**
     * Accepts the series id as a String or an Int extra: "42" gives 42; a missing, non-numeric or
     * non-positive string falls back to the Int extra, and a missing or non-Int value there gives
     * -1, which callers reject as not above zero.
     */
    private fun Intent.getIntentSeriesId(): Long {
        return getStringExtra(EXTRA_NOTIFICATION_SERIES_ID)?.toIntOrNull().let {
            if (it == null || it <= 0) {
                getIntExtra(EXTRA_NOTIFICATION_SERIES_ID, -1)
            } else {
                it
            }
        }.toLong()
    }

    private fun intentHasKey(key: String): Boolean {
        return intent?.extras?.containsKey(key) ?: false
    }
    //endregion

    private fun runIfSubscribed(onNotSubscribed: () -> Unit, onSubscribed: () -> Unit) {
        // Runs exactly one of the two lambdas, chosen by the subscription flag alone, with no
        // sign-in check.
        if (!userData.isSubscribed) {
            onNotSubscribed()
        } else {
            onSubscribed()
        }
    }

    fun setMainBackgroundBlack() {
        setBackgroundColor(R.color.black)
    }

    fun setMainBackgroundRegular() {
        setBackgroundColor(R.color.background)
    }

    fun setMainBackgroundTransparent() {
        setBackgroundColor(R.color.transparent)
    }

    fun openUnlockBackgroundPlaybackDialog() {
        loadUnlockFeatureDialog(DalnoVanFeature.BackgroundPlayback)
    }

    private fun loadUnlockFeatureDialog(feature: DalnoVanFeature) {
        navigate(R.id.unlockFeatureDialogFragment, bundleOf("arg-feature" to feature))
    }

    //region Navigation related stuff
    fun navigate(resourceId: Int? = null, args: Bundle? = null) {
        if (resourceId != null) {
            val optionsBuilder = NavOptions.Builder()

            when (resourceId) {
                R.id.trackListFragment -> {
                    optionsBuilder.setEnterAnim(R.anim.slide_in_right)
                    optionsBuilder.setExitAnim(R.anim.disappear)
                    optionsBuilder.setPopEnterAnim(R.anim.appear)
                    optionsBuilder.setPopExitAnim(R.anim.slide_out_right)
                }

                else -> {
                    optionsBuilder.setEnterAnim(R.anim.slide_up)
                    optionsBuilder.setExitAnim(R.anim.disappear)
                    optionsBuilder.setPopEnterAnim(R.anim.appear)
                    optionsBuilder.setPopExitAnim(R.anim.slide_down)
                }
            }

            navController.navigate(resourceId, args, optionsBuilder.build())
        }
    }

    /**
     * Reserves room at the bottom of the nav host for the collapsed player panel, or none when the
     * player is hidden; padding is only set when it differs, which skips a needless relayout on
     * repeated sheet state changes.
     */
    private fun setMainContainerPadding() {
        val newPaddingSize = resources.getDimensionPixelOffset(
            if (binding.playerView.isHidden()) {
                R.dimen._0dp
            } else {
                R.dimen.sliding_panel_collapsed_height
            }
        )
        if (binding.navHostFragment.paddingBottom != newPaddingSize) {
            binding.navHostFragment.setPadding(0, 0, 0, newPaddingSize)
        }
    }

    /**
     * Back first collapses an expanded player, then lets the profile sheet consume it, and only
     * when neither reacts does the activity go back.
     */
    override fun onBackPressed() {
        if (binding.playerView.collapse()) {
            return
        }
        if (binding.profileBottomSheet.onBackPress()) {
            return
        }
        super.onBackPressed()
    }


    override fun onCollapseSlidingUpPanelLayout() {
        binding.playerView.collapse()
    }

    override fun onToggleDownload(mediaItem: MmMediaItem) {
        // Subscribers download any item. Free users may download items that are neither hero nor
        // premium while fewer than 3 downloads exist: with a count of 2 the download starts, with
        // 3 the downloads unlock dialog opens. Hero or premium items for free users collapse the
        // player and open the premium screen.
        ifSubscribedElseSignIn {
            if (userData.isSubscribed) {
                startDownload(mediaItem)
            } else if (!mediaItem.isHero && !mediaItem.isPremium) {
                // free users may only keep a limited number of downloads
                lifecycleScope.launch {
                    val count = runBlocking { viewModel.downloadsCount() }
                    if (count >= 3) {
                        loadUnlockFeatureDialog(DalnoVanFeature.Downloads)
                    } else {
                        startDownload(mediaItem)
                    }
                }
            } else {
                binding.playerView.collapse()
                onLoadPremium()
            }
        }
    }

    /**
     * Below the validator's battery threshold the download is not started, and the user is asked
     * to confirm it instead.
     */
    private fun startDownload(mediaItem: MmMediaItem) {
        if (downloadValidator.isBatteryLevelOk(this)) {
            DownloadService.process(this, mediaItem)
        } else {
            showAllowDownloadOnLowBatteryConfirmationDialog(mediaItem)
        }
    }

    private fun showAllowDownloadOnLowBatteryConfirmationDialog(mediaItem: MmMediaItem) {
        // Posted to the UI thread because it can be reached from a coroutine; the dialog is kept
        // in a field so onDestroy can dismiss it.
        runOnUiThread {
            batteryLowConfirmDownloadDialog = MaterialAlertDialogBuilder(this)
                .setMessage(R.string.battery_low_message)
                .setNegativeButton(R.string.battery_low_negative) { dialog, _ -> dialog?.dismiss() }
                .setPositiveButton(R.string.battery_low_positive) { _, _ ->
                    mediaItem.downloadStatus = DownloadStatus.NOT_DOWNLOADED
                    DownloadService.process(this, mediaItem)
                }
                .show()
        }
    }
    //endregion

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The player view and the profile sheet each recompute their own layout for the new
        // configuration.
        binding.playerView.uiConfigChanged()
        binding.profileBottomSheet.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the splash screen theme is applied before the
        // activity's own theme.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        // The binding takes this activity as lifecycle owner so layout expressions bound to the
        // view model update with it.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        // Connects the playlist UI manager to a view-model manager tied to this activity's
        // lifecycleScope, so its work stops with the activity.
        addItemToPlaylistUiManager.callback =
            addItemToPlaylistViewModelManagerProvider.providesAddItemToPlaylistViewModelManager(lifecycleScope)
        // Listeners and observers are attached after setContentView because they reach views
        // through the binding and the nav host.
        initNavigationChangedListener()
        registerNetworkListener()
        initProfileView()
        observe()

        binding.noInternetBanner.btnOpenDownloads.setOnClickListener {
            navigate(R.id.downloadsFragment, null)
        }

        binding.playerView.listener = object : PlayerView2.Listener {
            override fun onCloseClicked() {
                binding.playerShadow.visibility = View.GONE
            }

            override fun onIsHiddenChanged(isHidden: Boolean) {
                // The banner sits higher when the player is hidden and lower when the collapsed
                // player occupies the bottom of the screen.
                setNoInternetBannerMargin(if (isHidden) R.dimen.dp_32 else R.dimen.dp_88)
            }

            override fun onSheetStateChanged(newState: Int) {
                setMainContainerPadding()

                log("onSheetStateChanged: $newState")
                binding.profileBottomSheet.updateBottomMarginOnPlayerStateChange(newState)
            }
        }

        // Each playback state is copied to the player view; when playback starts while the player
        // is hidden, the session flag is cleared so checkPlayerSession can restore the player UI
        // for the new session.
        playBackStateManager.playBackStateObservable.observe(this) { playbackState ->
            binding.playerView.playbackState = playbackState
            if (playbackState == PlayBackState.Playing && binding.playerView.isHidden()) {
                viewModel.didCheckPlayerSession = false
                checkPlayerSession()
            }
        }

        // Collects timer states only while resumed; collectLatest drops a pending UI update when a
        // newer state arrives.
        lifecycleScope.launchWhenResumed {
            timerManager.stateFlow.collectLatest {
                binding.playerView.setTimerState(it)
            }
        }

    }

    /**
     * Dismissing dialogs that may still be showing keeps their windows from outliving the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        playBackStateManager.removeObservers(this)
        trackCannotBePlayedDialog?.dismiss()
        batteryLowConfirmDownloadDialog?.dismiss()
        networkStateObserver.onDestroy()
    }

    /**
     * Set from outside; receives every network change after the activity has handled it, and
     * nothing is forwarded while it is null.
     */
    var fragmentNetworkChangedListener: OnNetworkStateChangedListener? = null

    /**
     * The register and unregister helpers below run in pairs from onResume and onPause, so each
     * receiver is registered at most once at a time.
     */
    private fun registerDownloadStateReceiver() {
        LocalBroadcastManager
            .getInstance(this)
            .registerReceiver(
                downloadStateChangedReceiver, IntentFilter("action-download-progress")
            )
    }

    private fun unregisterDownloadStateReceiver() {
        LocalBroadcastManager
            .getInstance(this)
            .unregisterReceiver(downloadStateChangedReceiver)
    }

    private fun registerDownloadCompletedReceiver() {
        LocalBroadcastManager
            .getInstance(this)
            .registerReceiver(
                downloadCompletedReceiver, IntentFilter("action-download-completed")
            )
    }

    private fun unregisterDownloadCompletedReceiver() {
        LocalBroadcastManager
            .getInstance(this)
            .unregisterReceiver(downloadCompletedReceiver)
    }

    private fun registerNetworkListener() {
        networkStateObserver.registerListener(networkStateChangedListener)
    }

    private fun showNoInternetBannerIfNoNetwork() {
        // Only adds the banner when disconnected and does not check the current destination;
        // hiding is left to the destination and connection handlers.
        if (!Utils.getConnectionType(this).isNotConnected) {
            // no need to show banner
            return
        }
        binding.noInternetBanner.root.fadeIn(NO_INTERNET_BANNER_FADE_ANIM_DURATION)
    }

    private fun handleNoInternetBannerOnDestinationChanged(destinationId: Int) {
        handleNoInternetBannerOnConnectionChanges(destinationId, Utils.getConnectionType(this))
    }

    /**
     * The banner shows only when disconnected and the current destination is not the downloads
     * screen, which its button opens; the visibility checks stop an already visible or hidden
     * banner from running the fade again.
     */
    private fun handleNoInternetBannerOnConnectionChanges(destinationId: Int, connectionType: NetConnectionType) {
        binding.noInternetBanner.root.apply {
            if (connectionType.isNotConnected && destinationId != R.id.downloadsFragment) {
                if (this.visibility != View.VISIBLE) {
                    fadeIn(NO_INTERNET_BANNER_FADE_ANIM_DURATION)
                }
            } else {
                if (this.visibility == View.VISIBLE) {
                    fadeOut(NO_INTERNET_BANNER_FADE_ANIM_DURATION)
                }
            }
        }
    }

    private fun handleNotificationOnDestinationChange(destinationId: Int) {
        if (destinationId == R.id.mainFragment) {
            checkHasNotificationInIntent(intent)

            /**
             * We're trying to check the session ~1 second after opening the main fragment.
             */
            Handler(Looper.getMainLooper()).postDelayed({ checkPlayerSession()  }, 1000)
        }
    }

    /**
     * Covers notification taps that reach the already running activity, which does not pass
     * through onCreate again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        log("onNewIntent: $intent")
        checkHasNotificationInIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        log("[TM]: onResume")

        checkTimerAndAutoLoop()
        showNoInternetBannerIfNoNetwork()
        // Registration here and removal in onPause limit preference, network and download
        // callbacks to the resumed state.
        userData.registerForPreferencesChange(this)

        networkStateObserver.registerForNetworkChanges()
        registerDownloadStateReceiver()
        registerDownloadCompletedReceiver()
    }

    override fun onPause() {
        super.onPause()
        log("onPause")
        userData.unregisterFromPreferencesChange(this)
        networkStateObserver.unregisterFromNetworkChanges()
        unregisterDownloadStateReceiver()
        unregisterDownloadCompletedReceiver()
    }

    private fun initNavigationChangedListener() {
        // Each destination change re-evaluates the banner and, on reaching the main fragment, any
        // pending notification intent and player session.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            handleNoInternetBannerOnDestinationChanged(destination.id)
            handleNotificationOnDestinationChange(destination.id)
        }
    }

    override fun onTimerClicked() {
        runIfSubscribed({ openUnlockTimerDialog() }, { startTimerBottomSheet() })
    }

    override fun onAutoLoopClicked() {
        // Free users see the auto-loop unlock dialog; subscribers send the inverted stored flag to
        // the player manager.
        runIfSubscribed({ openUnlockAutoLoopDialog() }, {
            val isAutoLoop = !userData.isAutoLoop
            playerManager.setIsAutoLoop(isAutoLoop)
        })
    }

    override fun isShowLocalFavorites(): Boolean {
        return userData.isShowLocalFavorites
    }

    override fun onShowLocalFavoritesStateChanged(isShow: Boolean) {
        userData.isShowLocalFavorites = isShow
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Every changed key notifies the view model; only the auto-loop key also updates the
        // player view.
        viewModel.onSharePreferencesChanged()

        if (UserData.isAutoLoopKey(key)) {
            binding.playerView.setIsAutoLoop(userData.isAutoLoop)
        }
    }

    private fun startTimerBottomSheet() {
        TimerBottomSheetDialogFragment.show(supportFragmentManager)
    }

    private fun openUnlockTimerDialog() {
        loadUnlockFeatureDialog(DalnoVanFeature.Timer)
    }

    private fun openUnlockAutoLoopDialog() {
        loadUnlockFeatureDialog(DalnoVanFeature.AutoLoop)
    }

    private fun setNoInternetBannerMargin(@DimenRes dimen: Int) {
        // Mutates the existing layout params in place rather than setting new ones on the view.
        val coordinatorLayoutLayoutParams = binding.noInternetBanner.root.layoutParams as CoordinatorLayout.LayoutParams
        coordinatorLayoutLayoutParams.bottomMargin = resources.getDimensionPixelSize(dimen)
    }

    //region ProfileActivityContainer impl
    private fun initProfileView() {
        binding.profileBottomSheet.setUseCase(viewModel.profileUseCase, this)
    }

    override fun showProfile() {
        setMainBackgroundBlack()
        binding.profileBottomSheet.expand()
    }

    override fun playBackState(): PlayBackState {
        // Falls back to None before the observable has emitted any value.
        return playBackStateManager.playBackStateObservable.value ?: PlayBackState.None
    }

    fun updateProfileView() {
        binding.profileBottomSheet.updateView()
    }

    /**
     * The content card shrinks linearly by up to 5 percent as the sheet opens: scale = 1 - offset
     * * 0.5 / 10, so an offset of 0.4 gives 0.98 and a fully open sheet gives 0.95. Any positive
     * offset switches on rounded corners, card elevation and a black status bar.
     */
    override fun onProfileSlideOffsetChanged(slideOffset: Float) {
        val scaleRange = 1f - 0.5f
        val scaleReduction = slideOffset * scaleRange / 10.0f
        val scale = 1f - scaleReduction
        val color = getCompatColor(if (slideOffset > 0f) R.color.black else R.color.statusBar)

        binding.fragmentContainerCard.apply {
            scaleX = scale
            scaleY = scale
            radius = if (slideOffset > 0f) {
                35.0f
            } else {
                0f
            }
        }

        binding.profileBottomSheet.setElevationToCard(if (slideOffset > 0f) 25f else 0f)

        window.statusBarColor = color
    }

    override fun onToggleFavorite(item: MmMediaItem?) {
        viewModel.toggleTrackFavoriteState(item)
    }

    override fun onLoadFavorites() {
        navigate(R.id.favoriteFragment)
    }

    override fun onLoadHistory() {
        navigate(R.id.listeningHistoryFragment)
    }

    override fun onLoadDownloads() {
        navigate(R.id.downloadsFragment)
    }

    override fun onLoadPremium() {
        navigate(R.id.premiumMembershipFragment)
    }
    //endregion ProfileActivityContainer impl

    //region MandatorySignInDialogController impl
    override fun ifSubscribedElseSignIn(action: () -> Unit) {
        // Only an anonymous user without a subscription is stopped and shown the sign-in dialog;
        // an anonymous subscriber runs the action.
        if (userData.isAnonymous && !userData.isSubscribed) {
            showMandatorySignInDialog()
        } else {
            action()
        }
    }

    fun showMandatorySignInDialog() {
        AuthDialogFragment.show(supportFragmentManager)
    }
    //endregion MandatorySignInDialogController impl

    override fun playTrack2(item: MmMediaItem?) {
        log("playTrack2 $item")
        // A null item is ignored.
        item?.let { playMediaItem(it) }
    }

    override fun playTrack2(): Boolean {
        return playerManager.play()
    }

    override fun stopPlayTrack2() {
        stopPlayMediaItem()
    }

    //region SongPlayer impl
    override fun playTrack(mediaItem: MmMediaItem?) {
        // A hero item opened while the main fragment is current plays even for non-subscribers;
        // elsewhere a hero item goes through the same premium check as any other item, and a
        // premium item for a non-subscriber opens the premium screen instead.
        mediaItem ?: return
        ifSubscribedElseSignIn {
            log("playTrack2")
            if (mediaItem.isHero) {
                val isOnAMainScreen = currentDestinationId == R.id.mainFragment
                log("playTrack: Hero -> isOnAMainScreen $isOnAMainScreen")
                if (isOnAMainScreen) {
                    setMediaItem(mediaItem)
                    return@ifSubscribedElseSignIn
                }
            }
            if (!userData.isSubscribed && mediaItem.isPremium) {
                log("playTrack: Media item is premium!")
                onLoadPremium()
            } else {
                setMediaItem(mediaItem)
            }
        }
    }

    private fun setMediaItem(mediaItem: MmMediaItem?) {
        // Fades in the player shadow and starts a fresh player UI session for the item; a null
        // item changes nothing.
        mediaItem?.let {
            binding.playerShadow.fadeIn(300)
            binding.playerView.startUiSession(mediaItem)
        }
    }
    //endregion SongPlayer impl

    private fun setBackgroundColor(@ColorRes colorId: Int) {
        binding.root.setBackgroundCompatColor(colorId)
    }

    companion object {
        /**
         * The notification extra and the navigation argument share this key, so a series id read
         * from a notification intent is passed on to the track list under the same name.
         */
        private const val ARG_SERIES_ID = "seriesID"
        private const val TOP_SNACK_FADE_ANIM_DURATION = 300L
        private const val NO_INTERNET_BANNER_FADE_ANIM_DURATION = 300L
        private const val TOP_SNACK_SHOW_DURATION = 3000L
        private const val EXTRA_NOTIFICATION_SERIES_ID = ARG_SERIES_ID

        const val ARG_CURRENT_PLAYING_SONG = "arg-current-playing-song"
        const val ACTION_CURRENT_SONG_PLAY_STATE = "action-current-song-play-state"
    }
}
