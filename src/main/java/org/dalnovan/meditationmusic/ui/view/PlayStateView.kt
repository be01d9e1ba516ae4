/*
 * Shows the current playback state through a data-bound layout and hides itself whenever that
 * state is PlayBackState.None.
 */
package org.dalnovan.meditationmusic.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.mm.common.Loggable
import org.dalnovan.meditationmusic.databinding.ViewPlayStateBinding
import org.dalnovan.meditationmusic.player.PlayBackState

class PlayStateView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), Loggable {

    /**
     * Inflated without a parent, then attached as the only child in init.
     */
    private val binding = ViewPlayStateBinding.inflate(LayoutInflater.from(context))

    init {
        setWillNotDraw(false)
        addView(binding.root)
    }

    var playBackSate: PlayBackState = PlayBackState.None
        set(value) {
            field = value
            binding.playBackState = value
            msg("playBackSate $playBackSate")
            // None hides the view through isVisible (GONE), and any other state shows it. The
            // check runs on every assignment, including repeated values.
            isVisible = playBackSate != PlayBackState.None
        }
}
