/*
 * Hosts the app's navigation and the persistent player panel, and connects them to the bound
 * PlayerService, local download broadcasts, network state, preferences and the profile sheet.
 * Playback requests go through initiateTrackPlayingStart, which stores a pendingSong. startPlaying
 * runs that song only once the player panel reports it is fully expanded. The service binder, the
 * download receivers, the preference listener and the network callbacks are attached in onResume
 * and detached in onPause. While the service is bound, the shared PlayBackStateManager and the
 * downloads LiveData drive the player view. Premium-only actions go through runIfSubscribed or the
 * membership screens.
 */
package org.dalnovan.meditationmusic.activity

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mm.common.Loggable
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreProduct
import dagger.hilt.android.AndroidEntryPoint
import download_manager.DownloadService
import download_manager.DownloadStatus
import download_manager.DownloadValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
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
import org.dalnovan.meditationmusic.common.showSnackBarWithoutContainerView
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.databinding.ActivityMainBinding
import org.dalnovan.meditationmusic.fragments.dialogs.unlock_feature.DalnoVanFeature
import org.dalnovan.meditationmusic.fragments.main.data.DisplayTrack
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager
import org.dalnovan.meditationmusic.fragments.membership.isPremiumSubscriptionActive
import org.dalnovan.meditationmusic.fragments.profile.ProfileBottomSheet
import org.dalnovan.meditationmusic.fragments.track.timer.TimerBottomSheetDialogFragment
import org.dalnovan.meditationmusic.migration.MigrationService
import org.dalnovan.meditationmusic.model.MediaItem
import org.dalnovan.meditationmusic.model.Track
import org.dalnovan.meditationmusic.model.download.dto.DbDownloadDTO
import org.dalnovan.meditationmusic.model.favorite.dto.DbFavoriteDTO
import org.dalnovan.meditationmusic.model.toTrackDownload
import org.dalnovan.meditationmusic.player.OnPlayerViewListener
import org.dalnovan.meditationmusic.player.PlayBackState
import org.dalnovan.meditationmusic.player.PlayBackStateManager
import org.dalnovan.meditationmusic.player.PlayerService
import org.dalnovan.meditationmusic.player.TimerManager

/**
 * Implements the player, downloader, panel and profile contracts used by the fragments, so each of
 * those calls lands here and is forwarded to the service binder, the view model or the player
 * view.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity(),
    SongPlayer,
    SongDownloader,
    SlidingUpPanelLayoutController,
    SharedPreferences.OnSharedPreferenceChangeListener,
    ProfileBottomSheetContainer,
    ProfileBottomSheet.OnProfileBottomSheetListener, Loggable {

    /**
     * Activity-scoped view model obtained through the viewModels delegate, so it survives
     * configuration changes; it supplies downloads, favorites, the profile use case and preference
     * reactions.
     */
    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * Looked up again on every access; the cast throws if the fragment with id nav_host_fragment
     * is missing or is not a NavHostFragment, so this must not be read before setContentView.
     */
    private val navController: NavController
        get() {
            val navHostFragment = supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            return navHostFragment.navController
        }

    /**
     * Falls back to -1 when the graph has no current destination, so comparisons against
     * destination ids then simply do not match.
     */
    private val currentDestinationId: Int
        get() {
            return navController.currentDestination?.id ?: -1
        }

    val downloadValidator = DownloadValidator()

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; the three overrides below
     * read through it and yield null whenever it is null.
     */
    private var playerServiceBinder: PlayerService.PlayerServiceBinder? = null
    override val currentPlayingTrack: MediaItem?
        get() = playerServiceBinder?.currentPlayingTrack
    override val player: Player?
        get() = playerServiceBinder?.player
    override val timerManager: TimerManager?
        get() = playerServiceBinder?.timerManager

    @Inject
    lateinit var playBackStateManager: PlayBackStateManager

    @Inject
    lateinit var purchaseManager: PurchaseManager

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var networkStateObserver: NetworkStateObserver

    /**
     * Kept so the favorite observer can be detached from the previous track's LiveData before
     * another track is observed.
     */
    private var currentPlayingTrackAsFavoriteLiveData: LiveData<DbFavoriteDTO>? = null
    /**
     * Song chosen by initiateTrackPlayingStart that waits until the panel is fully expanded;
     * startPlaying consumes it and resets it to null.
     */
    private var pendingSong: MediaItem? = null
    private lateinit var binding: ActivityMainBinding

    private val playerServiceConnection = object : ServiceConnection {

        // The binder is stored before resumePlayerUiIfPlayingOrPaused runs, because that method
        // reads the current track through it.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            msg("[PLAYER]: onServiceConnected")
            // A binder of any other type is ignored and leaves the activity unbound from the
            // player's point of view.
            if (service is PlayerService.PlayerServiceBinder) {
                playerServiceBinder = service
                resumePlayerUiIfPlayingOrPaused()
                binding.playerView.setPlayer(playerServiceBinder?.player)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            playerServiceBinder = null
            msg("[PLAYER]: onServiceDisconnected")
        }

    }

    /**
     * A null DTO renders as id -1 and not favorite, so a track with no favorite row shows the
     * empty state.
     */
    private val currentPlayingTrackAsFavoriteObserver = Observer<DbFavoriteDTO> { track ->
        binding.playerView.setIsFavorite(track?.id ?: -1L, track?.isActive() ?: false)
    }

    private val downloadStateChangedReceiver = object : BroadcastReceiver() {

        // Handles "action-download-progress" with the extras arg-id, arg-progress and arg-error.
        // If the id or the progress is missing, the intent is treated as an error report.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val trackId = intent.getLongExtra("arg-id", -1L)
                val progress = intent.getIntExtra("arg-progress", -1)
                val error = intent.getStringExtra("arg-error") ?: ""
                // Example: an intent carrying only arg-error "failed" has id -1, so "failed" is
                // toasted; an intent with an id but no progress and no error does nothing.
                if (trackId == -1L || progress == -1) {
                    if (error.isNotEmpty())
                        toast(error)
                } else {
                    // Progress updates the player view only when it belongs to the track now
                    // loaded. Other tracks are ignored here.
                    playerServiceBinder?.currentPlayingTrack?.let { track ->
                        if (track.id == trackId) {
                            // Only moves the status forward to IN_PROGRESS; a track already marked
                            // DOWNLOADED is not demoted by a late progress event.
                            if (track.downloadStatus != DownloadStatus.IN_PROGRESS && track.downloadStatus != DownloadStatus.DOWNLOADED)
                                track.downloadStatus = DownloadStatus.IN_PROGRESS
                            msg("downloadStateChangedReceiver: setDownloadProgress")
                            binding.playerView.setDownloadProgress(progress)
                        }
                    }
                }
            }
        }

    }

    private val downloadCompletedReceiver = object : BroadcastReceiver() {
        // Expects a DbDownloadDTO parcel under arg-media-item; the non-null assertion throws if
        // that key is present but holds null.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let { receivedIntent ->
                if (receivedIntent.hasExtra("arg-media-item")) {
                    val downloadedTrack = receivedIntent.getParcelableExtra<DbDownloadDTO>("arg-media-item")!!
                    // The track name is wrapped in bold HTML and converted, so the top snack shows
                    // it emphasized before the completion text.
                    showSnack("<b>${downloadedTrack.name}</b> ${getString(R.string._download_cmplt)}".toHtmlCompat())
                }
            }
        }
    }

    /**
     * Both dialog references are kept only so onDestroy can dismiss them and avoid leaking their
     * windows.
     */
    private var trackCannotBePlayedDialog: AlertDialog? = null
    private var batteryLowConfirmDownloadDialog: AlertDialog? = null

    private val networkStateChangedListener = object : OnNetworkStateChangedListener {

        // Re-evaluates the banner for the current screen on every change; only a WIFI connection
        // also launches connectToWifi in the activity's lifecycle scope.
        override fun onNetworkStateChanged(connectionType: NetConnectionType) {
            handleNoInternetBannerOnConnectionChanges(currentDestinationId, connectionType)
            if (connectionType == NetConnectionType.WIFI)
                lifecycleScope.launch { connectToWifi(this@MainActivity) }
        }

    }

    /**
     * Order matters: the binding must be set as content before any init step touches binding or
     * navController. The navigation listener needs the NavHostFragment that setContentView
     * creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MigrationService.start(this)
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        initNavigationChangedListener()
        registerNetworkListener()
        initPlayerView()
        initProfileView()
        observe()
        // Offline users are sent to the downloads screen, which is the one destination where
        // handleNoInternetBannerOnConnectionChanges hides the banner.
        binding.noInternetBanner.btnOpenDownloads.setOnClickListener { navigate(R.id.downloadsFragment) }
    }

    /**
     * Tears down what onCreate set up that onPause does not undo: the playback observers, any open
     * dialogs and the network observer itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        playBackStateManager.removeObservers(this)
        trackCannotBePlayedDialog?.dismiss()
        batteryLowConfirmDownloadDialog?.dismiss()
        networkStateObserver.onDestroy()
    }

    private fun initProfileView() {
        binding.profileBottomSheet.setUseCase(viewModel.profileUseCase, this)
    }

    /**
     * One handler and one runnable are shared, so each showSnack call can cancel the pending hide
     * and restart the countdown.
     */
    private val topSnackHandler = Handler(Looper.getMainLooper())
    private val topSnackRunnable = Runnable { binding.topSnack.fadeOut(TOP_SNACK_FADE_ANIM_DURATION) }

    /**
     * Example: calls at t=0 ms and t=1000 ms cancel the first hide, so the snack fades out at 4000
     * ms (TOP_SNACK_SHOW_DURATION after the second call).
     */
    fun showSnack(text: CharSequence) {
        topSnackHandler.removeCallbacks(topSnackRunnable)
        topSnackHandler.postDelayed(topSnackRunnable, TOP_SNACK_SHOW_DURATION)
        binding.tvSnackMessage.text = text
        binding.topSnack.fadeIn(TOP_SNACK_FADE_ANIM_DURATION)
    }

    /**
     * Removes the previous observer first, so only one track's favorite state ever feeds the
     * player view.
     */
    private fun observeCurrentPlayingTrackAsFavorite(trackId: Long) {
        removeCurrentPlayingTrackAsFavoriteObserver()
        currentPlayingTrackAsFavoriteLiveData = viewModel.favoritesManager.observeByTrackId(trackId)
                .also { favoritesLiveData ->
                    favoritesLiveData?.observe(this@MainActivity, currentPlayingTrackAsFavoriteObserver)
                }
    }

    /**
     * Wires every player-panel callback to the service binder, the view model or the layout, then
     * syncs the auto-loop and timer toggles with the stored preferences.
     */
    private fun initPlayerView() {
        binding.playerView.setListener(object : OnPlayerViewListener {
            override fun onDownloadTrackClicked(item: MediaItem?) {
                item?.let { onToggleDownload(it) }
            }

            override fun onAddToFavoritesClicked(item: MediaItem?) {
                item?.let { viewModel.toggleTrackFavoriteState(it) }
            }

            override fun onReplayClicked(item: MediaItem?) {
                // Replay restarts from position 0 and sets playWhenReady, so it also resumes a
                // paused or ended player; it does nothing while unbound.
                playerServiceBinder?.player?.let { player ->
                    player.seekTo(0)
                    player.playWhenReady = true
                }
            }

            // The toggle value is not used here; the stored preference decides, and the
            // subscription check picks which handler runs.
            override fun onAutoLoopClicked(isOn: Boolean) {
                runIfSubscribed(
                    notSubscribedHandler = autoLoopNotSubscribed(this@MainActivity),
                    subscribedHandler = autoLoopSubscribed(this@MainActivity)
                )
            }

            override fun onTimerClicked() {
                runIfSubscribed(
                    notSubscribedHandler = timerNotSubscribed(this@MainActivity),
                    subscribedHandler = timerSubscribed(this@MainActivity)
                )
            }

            // The slide offset runs from 0 to 1 and maps directly to the dim overlay's alpha; at
            // 0.6 the dim is 60 percent opaque and nothing starts. Only an exact 1f, meaning fully
            // expanded, starts a pending song.
            override fun onSlideOffset(offset: Float) {
                binding.dim.alpha = offset
                if (offset == 1f) {
                    if (pendingSong != null) {
                        startPlaying(pendingSong)
                    }
                }
            }

            // Each panel state change recalculates the content padding, the no-internet banner
            // margin and the profile sheet margin so none of them sits under the panel.
            override fun onBottomSheetStateChanged(newState: Int) {
                setMainContainerPadding()
                adjustNoInternetBannerMarginOnBottomSheetStateChange(newState)
                binding.profileBottomSheet.updateBottomMarginOnPlayerStateChange(sliderState = newState)
            }

            // The favorite observer is detached before stopping, so the closed track no longer
            // updates the hidden view.
            override fun onCloseClicked() {
                removeCurrentPlayingTrackAsFavoriteObserver()
                playerServiceBinder?.stop()
                setMainContainerPadding()
            }
        })
        updateAutoLoopUi()
        updateTimerUi()
    }

    /**
     * Unsubscribed users trigger an asynchronous product fetch: the returned Package goes to
     * notSubscribedHandler and a failure shows a generic error toast. Subscribed users run
     * subscribedHandler at once, with no fetch.
     */
    private fun runIfSubscribed(
        notSubscribedHandler: (Package) -> Unit,
        subscribedHandler: () -> Unit
    ) {
        if (!userData.isSubscribed())
            purchaseManager.getProduct(
                onSuccess = { notSubscribedHandler(it) },
                onError = { toast(R.string._smtng_went_wrong) }
            )
        else
            subscribedHandler()
    }

    private fun removeCurrentPlayingTrackAsFavoriteObserver() {
        currentPlayingTrackAsFavoriteLiveData?.removeObserver(currentPlayingTrackAsFavoriteObserver)
    }

    private fun observe() {
        // Every playback state emitted by the shared manager is pushed to the view, copied onto
        // the current track and rebroadcast to other listeners.
        playBackStateManager.playBackStateObservable.observe(this) { playBackState ->
            msg("playBackStateObservable: $playBackState")
            binding.playerView.setPlayBackState(playBackState)
            playerServiceBinder?.currentPlayingTrack?.let { track ->
                track.playBackState = playBackState
                notifyCurrentSongPlayStateChanged(song = track)
                // If playback starts while the panel is hidden, for example from a notification or
                // a service-side start, the panel is revealed with the track info.
                if (playBackState == PlayBackState.Playing) {
                    if (binding.playerView.isHidden()) {
                        binding.playerView.showMediaItemInfo(track)
                    }
                }
            }
        }
        // Each downloads list update is matched to the current track by id. The track's status is
        // updated and the panel is redrawn; lists without that id are ignored.
        viewModel.downloads.observe(this) { downloads ->
            playerServiceBinder?.currentPlayingTrack?.let { track ->
                downloads.find { download -> download.id == track.id }?.let { download ->
                    track.downloadStatus = download.downloadStatus
                    // DisplayTrack keeps its own download status in addition to the MediaItem
                    // field, so both are updated.
                    if (track is DisplayTrack)
                        track.setStatusOfDownload(download.downloadStatus)
                    binding.playerView.showMediaItemInfo(track)
                }
            }
        }
    }

    /**
     * Returns false while the service is unbound or the player is null.
     */
    private fun isPlayingTrack(): Boolean {
        return playerServiceBinder?.player?.isPlaying ?: false
    }

    fun startTimerBottomSheet() {
        TimerBottomSheetDialogFragment.show(
            supportFragmentManager
        )
    }

    /**
     * Shows the song in the panel at once. If the service already holds a track with the same id,
     * the method returns and playback is untouched. Otherwise the old track is stopped and the
     * song waits in pendingSong until onSlideOffset reports full expansion.
     */
    fun initiateTrackPlayingStart(song: MediaItem) {
        msg("[INV]: setMediaItem: initiateTrackPlayingStart")
        binding.playerView.setMediaItem(song)
        if (playerServiceBinder?.currentPlayingTrack?.id == song.id) {
            return
        }
        playerServiceBinder?.stop()
        if (isPlayingTrack()) {
            if (song.id == playerServiceBinder?.currentPlayingTrack?.id) {
                return
            }
        }
        pendingSong = song
    }

    private fun bindPlayerService() {
        // BIND_AUTO_CREATE creates the service if it is not running; the connection result arrives
        // later through playerServiceConnection.
        bindService(
            Intent(this, PlayerService::class.java),
            playerServiceConnection,
            BIND_AUTO_CREATE
        )
    }

    private fun unbindPlayerService() {
        unbindService(playerServiceConnection)
    }

    /**
     * Uses the in-process LocalBroadcastManager and runs only between onResume and onPause, so
     * progress that arrives while paused is not shown.
     */
    private fun registerDownloadStateReceiver() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(downloadStateChangedReceiver, IntentFilter("action-download-progress"))
    }

    private fun unregisterDownloadStateReceiver() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(downloadStateChangedReceiver)
    }

    private fun registerDownloadCompletedReceiver() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(downloadCompletedReceiver, IntentFilter("action-download-completed"))
    }

    private fun unregisterDownloadCompletedReceiver() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(downloadCompletedReceiver)
    }

    override fun isPlaying(): Boolean {
        return playerServiceBinder?.player?.isPlaying ?: false
    }

    /**
     * Returns None until the manager has emitted any state.
     */
    override fun playBackState(): PlayBackState {
        return playBackStateManager.playBackStateObservable.value ?: PlayBackState.None
    }

    /**
     * Null is ignored. The launched block waits until the activity is resumed, when onResume has
     * already requested the service binding.
     */
    override fun playTrack(mediaItem: MediaItem?) {
        mediaItem?.let {
            lifecycleScope.launchWhenResumed { playTrackWhenResumed(it, this@MainActivity) }
        }
    }

    /**
     * Three cases in order. A queued item is dequeued whatever its premium flag. A premium item
     * for an unsubscribed user opens the premium screen. Anything else is validated and
     * downloaded. Example: a premium, not-queued item with no subscription goes to
     * premiumMembershipFragment.
     */
    override fun onToggleDownload(mediaItem: MediaItem) {
        if (mediaItem.downloadStatus == DownloadStatus.IN_QUEUE) {
            viewModel.dequeueDownload(mediaItem.toTrackDownload())
        } else if (mediaItem.isPremium() && !userData.isSubscribed()) {
            navigate(R.id.premiumMembershipFragment)
        } else {
            lifecycleScope.launchWhenResumed {
                // Validation runs on the IO dispatcher, so any UI it triggers must return to the
                // main thread, as showAllowDownloadOnLowBatteryConfirmationDialog does with
                // runOnUiThread.
                withContext(Dispatchers.IO) {
                    validateAndStartDownload(this@MainActivity, mediaItem)
                }
            }
        }
    }

    override fun isShowLocalFavorites(): Boolean {
        return userData.isShowLocalFavorites()
    }

    override fun onLoadPremium() {
        navigate(R.id.premiumMembershipFragment)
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

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Colors are reapplied by hand so the player and profile views follow the new
        // configuration, such as a night-mode switch, without being recreated.
        binding.playerView.adjustColors()
        binding.profileBottomSheet.onConfigurationChanged(newConfig)
    }

    /**
     * A null resource does nothing. The track list slides in from the right and pops back out to
     * the right; every other destination slides up and pops down.
     */
    fun navigate(@IdRes resource: Int? = null, bundle: Bundle? = null) {
        resource?.let { frag ->
            val navOptions = NavOptions
                .Builder().apply {
                    if (frag == R.id.trackListFragment) {
                        setEnterAnim(R.anim.slide_in_right)
                        setExitAnim(R.anim.disappear)
                        setPopEnterAnim(R.anim.appear)
                        setPopExitAnim(R.anim.slide_out_right)
                    } else {
                        setEnterAnim(R.anim.slide_up)
                        setExitAnim(R.anim.disappear)
                        setPopEnterAnim(R.anim.appear)
                        setPopExitAnim(R.anim.slide_down)
                    }
                }.build()
            navController.navigate(frag, bundle, navOptions)
        }
    }

    /**
     * Each registration here has a matching removal in onPause. The banner is checked first
     * because it reads the connection state directly rather than through the observer.
     */
    override fun onResume() {
        super.onResume()
        showNoInternetBannerIfNoNetwork()
        bindPlayerService()
        userData.registerForPreferencesChange(this)
        networkStateObserver.registerForNetworkChanges()
        registerDownloadStateReceiver()
        registerDownloadCompletedReceiver()
    }

    /**
     * Mirrors onResume, so no receiver, preference listener or binding outlives the resumed state.
     */
    override fun onPause() {
        super.onPause()
        unbindPlayerService()
        userData.unregisterFromPreferencesChange(this)
        networkStateObserver.unregisterFromNetworkChanges()
        unregisterDownloadStateReceiver()
        unregisterDownloadCompletedReceiver()
    }

    override fun onBackPressed() {
        // The player panel consumes back first, then the profile sheet. A false result means that
        // view did not handle it, and the default back only runs when both pass.
        if (!binding.playerView.onBackPressed()) {
            if (!binding.profileBottomSheet.onBackPress())
                super.onBackPressed()
        }
    }

    /**
     * Starts observing the favorite row before playing, attaches the service's player to the view
     * and clears pendingSong so a later full expansion does not restart it.
     */
    private fun startPlaying(song: MediaItem?) {
        song?.let {
            msg("startPlaying")
            observeCurrentPlayingTrackAsFavorite(it.id)
            playerServiceBinder?.play(this@MainActivity, song)
            binding.playerView.setPlayer(playerServiceBinder?.player)
            binding.playerView.setMediaItem(song)
            pendingSong = null
        }
    }

    override fun onCollapseSlidingUpPanelLayout() {
        binding.playerView.collapse()
    }

    fun setMainBackgroundTransparent() {
        setBackgroundColor(R.color.transparent)
    }

    fun setMainBackgroundBlack() {
        setBackgroundColor(R.color.black)
    }

    fun setMainBackgroundRegular() {
        setBackgroundColor(R.color.background)
    }

    /**
     * The color argument is a color resource id, resolved through the compat helper.
     */
    private fun setBackgroundColor(color: Int) {
        binding.root.setBackgroundCompatColor(color)
    }

    /**
     * The view model is notified for every key. Only the auto-loop and timer keys also refresh
     * their toggles; other keys change nothing in the panel.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        viewModel.onSharePreferencesChanged()
        when {
            UserData.isAutoLoopKey(key) -> updateAutoLoopUi()
            UserData.isTimerKey(key) -> updateTimerUi()
        }
    }

    override fun onShowLocalFavoritesStateChanged(isChecked: Boolean) {
        userData.setShowLocalFavorites(isChecked)
    }

    private fun updateAutoLoopUi() {
        playerServiceBinder?.player
        // The panel toggle follows the stored preference, not the view's own state.
        val autoLoopOn = userData.isAutoLoop()
        binding.playerView.setIsAutoLoop(autoLoopOn)
    }

    private fun updateTimerUi() {
        val isOn = userData.isTimerOn()
        binding.playerView.setIsTimer(isOn)
    }

    /**
     * Sends the track, with the playBackState just copied onto it, under
     * ACTION_CURRENT_SONG_PLAY_STATE to in-process receivers.
     */
    private fun notifyCurrentSongPlayStateChanged(song: MediaItem) {
        val intent = Intent(ACTION_CURRENT_SONG_PLAY_STATE)
        intent.putExtra(ARG_CURRENT_PLAYING_SONG, song)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Null details do nothing, as in loadUnlockFeatureDialog; the three openers differ only in the
     * feature passed.
     */
    fun openDownloadLimitDialog(details: StoreProduct?) {
        loadUnlockFeatureDialog(details, DalnoVanFeature.UnlimitedDownloads)
    }

    fun openUnlockAutoLoopDialog(details: StoreProduct?) {
        loadUnlockFeatureDialog(details, DalnoVanFeature.AutoLoop)
    }

    fun openUnlockTimerDialog(details: StoreProduct?) {
        loadUnlockFeatureDialog(details, DalnoVanFeature.Timer)
    }

    /**
     * Only Track items carry a seriesId. Others are ignored, and no navigation happens when the
     * track list is already the current destination.
     */
    private fun openTrackFragmentOnNotificationClick(mediaItem: MediaItem) {
        if (mediaItem is Track) {
            if (currentDestinationId != R.id.trackListFragment) {
                msg("openTrackFragmentOnNotificationClick: we're outside the TrackFragment")
                navigate(
                    R.id.trackListFragment,
                    bundleOf("seriesID" to mediaItem.seriesId)
                )
            } else {
                msg("openTrackFragmentOnNotificationClick: we're inside the TrackFragment")
            }
        }
    }

    private fun loadUnlockFeatureDialog(
        details: StoreProduct?,
        purchaseItem: DalnoVanFeature
    ) {
        // Passes the product and the feature to the unlock dialog destination under
        // arg-product-details and arg-feature.
        details?.also {
            navigate(
                R.id.unlockFeatureDialogFragment,
                bundleOf(
                    "arg-product-details" to it,
                    "arg-feature" to purchaseItem
                )
            )
        }
    }

    /**
     * Runs when the service connects. The panel is restored in collapsed form only if it is
     * hidden, a track exists and the shared state is playing or paused; a stopped or None state
     * leaves it hidden.
     */
    private fun resumePlayerUiIfPlayingOrPaused() {
        if (binding.playerView.isHidden()) {
            val playBackState = playBackStateManager.playBackStateObservable.value ?: PlayBackState.None
            val playingTrack = playerServiceBinder?.currentPlayingTrack
            msg("resumePlayerUiIfPlayingOrPaused: playBackState $playBackState, playingTrack ${playingTrack?.name}")
            if (playingTrack != null && (playBackState.isPlaying() || playBackState.isPaused())) {
                binding.playerView.setPlayBackState(playBackState)
                msg("[INV]: setMediaItem: resumePlayerUiIfPlayingOrPaused")
                binding.playerView.setMediaItem(playingTrack, shouldPlayerBeCollapsed = true)
                openTrackFragmentOnNotificationClick(playingTrack)
            }
        }
    }

    private fun adjustNoInternetBannerMarginOnBottomSheetStateChange(newState: Int) {
        // A hidden player leaves the bottom free, so the banner can sit closer to the edge
        setNoInternetBannerMargin(
            margin = if (newState == BottomSheetBehavior.STATE_HIDDEN)
                R.dimen.dp_16
            else
                R.dimen.dp_88
        )
    }

    private fun setNoInternetBannerMargin(@DimenRes margin: Int) {
        (binding.noInternetBanner.root.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin = resources.getDimensionPixelSize(margin)
    }

    /**
     * Hidden panel gives the _0dp padding, collapsed gives sliding_panel_collapsed_height so
     * content is not covered, and expanded goes back to _0dp because the panel covers the screen
     * anyway.
     */
    private fun setMainContainerPadding() {
        val bottomPadding: Int =
            when {
                binding.playerView.isHidden() -> {
                    resources.getDimensionPixelOffset(R.dimen._0dp)
                }
                binding.playerView.isCollapsed() -> {
                    resources.getDimensionPixelOffset(R.dimen.sliding_panel_collapsed_height)
                }
                else -> {
                    resources.getDimension(R.dimen._0dp).toInt()
                }
            }
        binding.navHostFragment.setPadding(0, 0, 0, bottomPadding)
    }

    private fun registerNetworkListener() {
        networkStateObserver.registerListener(networkStateChangedListener)
    }

    /**
     * The snack appears only if the purchaser info shows an active premium subscription after the
     * purchase succeeds; other outcomes show nothing here.
     */
    private fun initiatePurchase(productDetails: StoreProduct) {
        purchaseManager
            .purchaseProduct(
                activity = this,
                productDetails = productDetails,
                onSuccess = { _, purchaserInfo ->
                    if (purchaserInfo.isPremiumSubscriptionActive())
                        showSnackBarWithoutContainerView(R.string._upgraded_to_premium)
                })
    }

    /**
     * Fetches the package first and purchases its product; a fetch error is toasted with the
     * message the purchase manager supplies.
     */
    private fun buyProduct() {
        purchaseManager.getProduct(
            onSuccess = { packageDetails -> initiatePurchase(packageDetails.product) },
            onError = { msg -> toast(msg) }
        )
    }

    private fun initNavigationChangedListener() {
        // NavController also calls a newly added listener for the current destination, if there is
        // one, so the banner is evaluated right after onCreate.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            handleNoInternetBannerOnDestinationChanged(destination.id)
        }
    }

    private fun handleNoInternetBannerOnDestinationChanged(destinationId: Int) {
        handleNoInternetBannerOnConnectionChanges(destinationId = destinationId, connectionType = Utils.getConnectionType(this))
    }

    /**
     * The banner is visible exactly when the connection is down and the screen is not downloads.
     * Example: offline on downloads fades it out; offline elsewhere fades it in; online anywhere
     * fades it out. The visibility checks avoid replaying a fade.
     */
    private fun handleNoInternetBannerOnConnectionChanges(destinationId: Int, connectionType: NetConnectionType) {
        val noInternetBanner = binding.noInternetBanner.root
        if (connectionType.isNotConnected() && destinationId != R.id.downloadsFragment) {
            if (!noInternetBanner.isVisible)
                noInternetBanner.fadeIn(NO_INTERNET_BANNER_FADE_ANIM_DURATION)
        } else {
            if (noInternetBanner.isVisible) {
                noInternetBanner.fadeOut(NO_INTERNET_BANNER_FADE_ANIM_DURATION)
            }
        }
    }

    /**
     * Only shows the banner; hiding is left to the connection and destination handlers.
     */
    private fun showNoInternetBannerIfNoNetwork() {
        if (Utils.getConnectionType(this).isNotConnected())
            binding.noInternetBanner.root.fadeIn(NO_INTERNET_BANNER_FADE_ANIM_DURATION)
    }

    /**
     * Not cancelable, so the user must pick either the upgrade button, which starts the purchase
     * flow, or cancel.
     */
    fun showTrackCannotBePlayedDialog() {
        trackCannotBePlayedDialog = MaterialAlertDialogBuilder(this)
            .apply {
                setCancelable(false)
                setTitle(R.string.download_limit_reached_title)
                setMessage(R.string.download_limit_reached_message)
                setPositiveButton(R.string._upgrade_to_premium) { dialog, _ ->
                    dialog?.dismiss()
                    buyProduct()
                }
                setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog?.dismiss()
                }
                create()
            }.show()
    }

    fun showAllowDownloadOnLowBatteryConfirmationDialog(
        mediaItem: MediaItem
    ) {
        // May be called from the IO validation path, so the dialog is built on the UI thread.
        runOnUiThread {
            batteryLowConfirmDownloadDialog =
                MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.battery_low_message)
                    .setNegativeButton(R.string.battery_low_negative) { dialog, _ ->
                        dialog?.dismiss()
                    }
                    .setPositiveButton(R.string.battery_low_positive) { _, _ ->
                        mediaItem.downloadStatus = DownloadStatus.NOT_DOWNLOADED
                        DownloadService.start(this, mediaItem)
                    }
                    .show()
        }
    }

    override fun showProfile() {
        binding.profileBottomSheet.expand()
    }

    /**
     * Shrinks and rounds the content card as the profile sheet opens. Example: offset 1 gives
     * scale 1 - 0.5/10 = 0.95 and offset 0.5 gives 0.975. Radius 35, elevation 25 and a black
     * status bar apply for any offset above 0, and all three reset at exactly 0.
     */
    override fun onProfileSlideOffsetChanged(slideOffset: Float) {
        val defScale = 1.0f
        val defCardRadius = 0f
        val scale = defScale - (slideOffset * 0.5f) / 10
        val cardRadius = if (slideOffset > defCardRadius) 35f else defCardRadius
        val cardElevation = if (slideOffset > defCardRadius) 25f else defCardRadius
        val statusBarColor = getCompatColor(if (slideOffset > defCardRadius) R.color.black else R.color.statusBar)
        binding.fragmentContainerCard.apply {
            scaleX = scale
            scaleY = scale
            this.radius = cardRadius
        }
        binding.profileBottomSheet.setElevationToCard(cardElevation)
        this.window.statusBarColor = statusBarColor
    }

    fun updateProfileView() {
        binding.profileBottomSheet.updateView()
    }

    companion object {
        /**
         * Durations are in milliseconds. The action and extra keys are public so other components
         * can receive the play-state broadcast.
         */
        private const val TOP_SNACK_FADE_ANIM_DURATION = 300L
        private const val NO_INTERNET_BANNER_FADE_ANIM_DURATION = 300L
        private const val TOP_SNACK_SHOW_DURATION = 3000L
        const val ACTION_CURRENT_SONG_PLAY_STATE = "action-current-song-play-state"
        const val ARG_CURRENT_PLAYING_SONG = "arg-current-playing-song"
    }

}
