/*
 * Plays one video, taken from the URL in the navigation arguments, in an ExoPlayer bound to the
 * layout's player view, and leaves the screen when playback ends or the close button is tapped.
 * The player and a chain of lazily built factories are created on first use. initBinding runs from
 * onViewCreated; it builds the media item, prepares the player and attaches a listener that hides
 * the progress bar once playback starts. The lifecycle overrides resume and pause playback, detach
 * the listener along with the view, and release the player only when the fragment itself is
 * destroyed.
 */
package org.dalnovan.meditationmusic.fragments.breathe

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.navArgs

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.mm.common.Loggable

import org.dalnovan.meditationmusic.databinding.FragmentBreatheVideoPlayerBinding
import org.dalnovan.meditationmusic.fragments.AbsFragment

class BreatheVideoPlayerFragment : AbsFragment<FragmentBreatheVideoPlayerBinding>(), Loggable {

    private val args: BreatheVideoPlayerFragmentArgs by navArgs()

    /**
     * Built on first access, which needs an attached context because of requireContext. It lives
     * as long as the fragment rather than the view, and is released in onDestroy.
     */
    private val simpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(requireContext()).build()
    }

    /**
     * Kept so that onDestroyView can remove exactly the listener that initBinding added.
     */
    private var playerListener: Player.Listener? = null

    /**
     * The factories are chained: the media source factory reads through the default data source
     * factory, which hands network URIs to this HTTP factory.
     */
    private val httpDataSourceFactory by lazy {
        DefaultHttpDataSource.Factory()
    }
    private val dataSourceFactoryHttp by lazy {
        DefaultDataSourceFactory(requireContext(), httpDataSourceFactory)
    }
    private val defaultMediaSourceFactoryHttp: MediaSourceFactory by lazy {
        DefaultMediaSourceFactory(dataSourceFactoryHttp)
    }

    /**
     * Appends three query parameters to the URL, reading uid and timecode from the main activity's
     * user data at the moment of the call.
     */
    private fun getQueryVideoUrl(videoUrl: String): String {
        return "$videoUrl?colorcode=YOUR_COLOR_CODE&uid=${mainActivity?.userData?.firebaseUid}&timecode=${mainActivity?.userData?.timeCode}"
    }

    private fun initBinding() {
        val videoUrl = args.videoUrl
        val bind = binding
        bind.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }
        // With a null URL only the close button is wired, and no media source is given to the
        // player.
        if (null != videoUrl) {
            bind.videoViewBreathe.player = simpleExoPlayer
            val mediaItem = MediaItem.Builder()
                .setUri(
                    Uri.parse(
                        getQueryVideoUrl(videoUrl)
                    )
                ).build()
            val mediaSource: MediaSource = defaultMediaSourceFactoryHttp.createMediaSource(mediaItem)
            simpleExoPlayer.setMediaSource(mediaSource)
            // prepare starts loading the source, and playWhenReady makes playback begin as soon as
            // enough has buffered.
            simpleExoPlayer.prepare()
            simpleExoPlayer.playWhenReady = true
            val listener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // Only the change to playing hides the progress bar. Nothing here shows it
                    // again if playback later stops to buffer.
                    if (isPlaying) {
                        msg("VideoBreathe: Playing starts")
                        bind.pbVideo.visibility = View.GONE
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        // Reaching the end of the media closes the screen the same way the close
                        // button does.
                        Player.STATE_ENDED -> {
                            activity?.onBackPressed()
                        }
                    }
                }
            }
            playerListener = listener
            simpleExoPlayer.addListener(listener)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBreatheVideoPlayerBinding {
        return FragmentBreatheVideoPlayerBinding.inflate(inflater, container, false)
    }

    /**
     * Starts or restarts playback each time the fragment resumes, including the first resume after
     * initBinding.
     */
    override fun onResume() {
        super.onResume()
        simpleExoPlayer.play()
        simpleExoPlayer.playWhenReady = true
    }

    /**
     * Pausing here rather than in onPause keeps the video playing while the fragment is still
     * visible but not in focus.
     */
    override fun onStop() {
        super.onStop()
        simpleExoPlayer.pause()
        simpleExoPlayer.playWhenReady = false
    }

    /**
     * The listener captures this view's binding. Removing it here stops player callbacks from
     * reaching a binding whose view is gone.
     */
    override fun onDestroyView() {
        playerListener?.let { simpleExoPlayer.removeListener(it) }
        playerListener = null
        super.onDestroyView()
    }

    /**
     * The player is tied to the fragment instance, so it is released here and not with the view. A
     * released player cannot be used again.
     */
    override fun onDestroy() {
        simpleExoPlayer.release()
        super.onDestroy()
    }

    /**
     * initBinding needs the inflated binding, so it runs only after super has set up the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
    }
}
