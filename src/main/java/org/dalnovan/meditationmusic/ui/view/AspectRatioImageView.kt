package org.dalnovan.meditationmusic.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * The current layouts' name for the older view.AspectRatioImageView, which does all the work.
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : org.dalnovan.meditationmusic.view.AspectRatioImageView(context, attrs, defStyleAttr)
