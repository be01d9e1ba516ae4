/*
 * Compound view that inflates its own layout and adds it as its child. It fills three stacked
 * texts from XML attributes, with the middle text in one color and the top and bottom texts
 * sharing another.
 */
package org.dalnovan.meditationmusic.fragments.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.extensions.setBackgroundCompatColor
import org.dalnovan.meditationmusic.common.extensions.setTextColorCompat
import org.dalnovan.meditationmusic.databinding.LinkViewBinding

class LinkView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding: LinkViewBinding

    /**
     * Resets the divider and all three text colors to the color resources, replacing any colors
     * given in XML.
     */
    fun bindColors() {
        binding.tvDiv.setBackgroundCompatColor(R.color.heroLinksBigText)
        binding.tvTextTop.setTextColorCompat(R.color.heroLinksSmallText)
        binding.tvTextMiddle.setTextColorCompat(R.color.heroLinksBigText)
        binding.tvTextBottom.setTextColorCompat(R.color.heroLinksSmallText)
    }

    init {
        binding = LinkViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // Attributes are read by index: 0 is the middle color, 3 the side color, and 4, 2 and 1
        // the top, middle and bottom texts.
        val attributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.LinkView,
                0, 0)

        try {
            val colorMiddle = attributes.getColor(0, context.getCompatColor(R.color.heroLinksBigText))
            val colorSide = attributes.getColor(3, context.getCompatColor(R.color.heroLinksSmallText))

            // getString returns null when an attribute is missing, which leaves that text empty.
            val textTop = attributes.getString(4)
            val textMiddle = attributes.getString(2)
            val textBottom = attributes.getString(1)

            binding.tvTextTop.setTextColor(colorSide)
            binding.tvTextBottom.setTextColor(colorSide)
            binding.tvTextMiddle.setTextColor(colorMiddle)

            binding.tvTextTop.text = textTop
            binding.tvTextMiddle.text = textMiddle
            binding.tvTextBottom.text = textBottom
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            attributes.recycle()
        }
    }
}
