/*
 * Plays one breathe video full screen from a URL given as a navigation argument. onViewCreated
 * calls initBinding, which wires the close button, builds an HTTP media source through a chain of
 * lazily created factories and starts playback. It also attaches a listener that hides the
 * progress bar once playback starts and goes back when the video ends. The player belongs to the
 * fragment rather than its view: onResume and onStop resume and pause it, onDestroyView detaches
 * the listener, and onDestroy releases it.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.navigation.fragment.navArgs
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.databinding.FragmentBreatheVideoPlayerBinding
import org.dalnovan.meditationmusic.ui.fragments.AbsFragment

class BreatheVideoPlayerFragment : AbsFragment<FragmentBreatheVideoPlayerBinding>(), Loggable {
    private val args: BreatheVideoPlayerFragmentArgs by navArgs()
    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached; the same
     * instance then serves every view the fragment creates.
     */
    private val simpleExoPlayer by lazy { SimpleExoPlayer.Builder(requireContext()).build() }
    private val httpDataSourceFactory by lazy { DefaultHttpDataSource.Factory() }
    private var playerListener: Player.Listener? = null
    /**
     * Wraps the HTTP factory; defaultMediaSourceFactoryHttp below builds its media sources from
     * this chain.
     */
    private val dataSourceFactoryHttp by lazy {
        DefaultDataSourceFactory(requireContext(), httpDataSourceFactory)
    }
    private val defaultMediaSourceFactoryHttp by lazy { DefaultMediaSourceFactory(dataSourceFactoryHttp) }

    // Appends the access code and the current user's id and time code as query parameters
    private fun getQueryVideoUrl(videoUrl: String): String {
        val firebaseUuid = mainActivity?.userData?.firebaseUid
        val timeCode = mainActivity?.userData?.timeCode

        // Kotlin templates turn a null value into text, so with no mainActivity or userData the
        // query reads uid=null&timecode=null.
        return "$videoUrl?colorcode=YOUR_COLOR_CODE&uid=${firebaseUuid}&timecode=$timeCode"
    }


    private fun initBinding() {
        val urlVideo = args.videoUrl
        with(binding) {
            closeButton.setOnClickListener {
                activity?.onBackPressed()
            }
            // When videoUrl is null, nothing is loaded; the close button still works and the
            // progress bar stays visible.
            urlVideo?.let {
                videoViewBreathe.player = simpleExoPlayer
                val mediaItemHttp: MediaSource = defaultMediaSourceFactoryHttp.createMediaSource(
                    MediaItem.Builder().setUri(
                        Uri.parse(
                            getQueryVideoUrl(it)
                        )
                    ).build()
                )
                simpleExoPlayer.setMediaSource(mediaItemHttp)
                // prepare starts loading, and playWhenReady lets playback begin as soon as enough
                // data has arrived.
                simpleExoPlayer.prepare()
                simpleExoPlayer.playWhenReady = true

                val listener = object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        // Hides the progress bar on the first start of playback; nothing shows it
                        // again during later buffering.
                        if (isPlaying) {
                            msg("VideoBreathe: Playing starts")
                            pbVideo.isVisible = false
                        }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        when (playbackState) {
                            // Reaching the end leaves the screen the same way the close button
                            // does.
                            Player.STATE_ENDED -> {
                                activity?.onBackPressed()
                            }
                            else -> {}
                        }
                    }
                }
                // Kept in a field so onDestroyView can remove it; the player outlives the view,
                // and the listener touches view bindings.
                playerListener = listener
                simpleExoPlayer.addListener(listener)
            }
        }

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBreatheVideoPlayerBinding =
        FragmentBreatheVideoPlayerBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the same player when the fragment returns to the foreground.
        simpleExoPlayer.play()
        simpleExoPlayer.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
        // Pauses and clears playWhenReady, so buffering alone cannot restart playback while the
        // fragment is stopped.
        simpleExoPlayer.pause()
        simpleExoPlayer.playWhenReady = false
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the listener is detached while the binding it uses
        // still exists.
        playerListener?.let { simpleExoPlayer.removeListener(it) }
        playerListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The lazy property keeps the released instance, so the player must not be used after this
        // point.
        simpleExoPlayer.release()
        super.onDestroy()
    }
}
