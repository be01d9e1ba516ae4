/*
 * Shows a data-bound playback-state layout and hides itself while the state is None.
 */
package org.dalnovan.meditationmusic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.mm.common.Loggable

import org.dalnovan.meditationmusic.databinding.ViewPlayStateBinding
import org.dalnovan.meditationmusic.player.PlayBackState

class PlayStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), Loggable {
    private val binding = ViewPlayStateBinding.inflate(LayoutInflater.from(context))
    init {
        setWillNotDraw(false)
        addView(binding.root)
    }

    /**
     * The initializer does not run the setter, so the view stays visible until a state is first
     * assigned; each assignment pushes the value to the binding and toggles GONE/VISIBLE.
     */
    var playBackSate: PlayBackState = PlayBackState.None
        set(value) {
            field = value
            binding.playBackState = value
            msg("playBackSate $playBackSate")
            visibility = if (playBackSate == PlayBackState.None) GONE else VISIBLE
        }
}
