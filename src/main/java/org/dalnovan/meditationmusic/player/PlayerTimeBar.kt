package org.dalnovan.meditationmusic.player

import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.DefaultTimeBar

/**
 * The seek bar of the player controls. LegacyPlayerControlView finds it as exo_progress and drives
 * it as its TimeBar.
 */
class PlayerTimeBar(context: Context, attrs: AttributeSet?) : DefaultTimeBar(context, attrs)
