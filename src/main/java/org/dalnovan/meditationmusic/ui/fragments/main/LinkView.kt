/*
 * A FrameLayout that shows three stacked text lines and a divider from an inflated LinkView
 * binding. The constructor reads the three texts and two colours from the LinkView styleable
 * attributes. The top and bottom lines share the small-text colour, and the middle line gets the
 * big-text colour, each falling back to a colour resource. bindColors later reapplies the resource
 * colours and also colours the divider.
 */
package org.dalnovan.meditationmusic.ui.fragments.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.extensions.setBackgroundCompatColor
import org.dalnovan.meditationmusic.common.extensions.setTextColorCompat
import org.dalnovan.meditationmusic.databinding.LinkViewBinding

class LinkView : FrameLayout {

    /**
     * Inflated without a parent; the constructor adds its root as the only child.
     */
    private val binding = LinkViewBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addView(binding.root)
        // The numeric indices are positions in the R.styleable.LinkView array, so they depend on
        // the order of attributes in that array.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LinkView, 0, 0
        ).apply {
            try {
                val bigTextColor = getColor(
                    0, context.getCompatColor(R.color.heroLinksBigText)
                )
                val smallTextColor = getColor(
                    3,
                    context.getCompatColor(R.color.heroLinksSmallText)
                )
                // A TypedArray returns null for a string attribute that is not set in the layout.
                val textTop = getString(4)
                val textMiddle = getString(2)
                val textBottom = getString(1)

                binding.tvTextTop.setTextColor(smallTextColor)
                binding.tvTextBottom.setTextColor(smallTextColor)
                binding.tvTextMiddle.setTextColor(bigTextColor)

                binding.tvTextTop.text = textTop
                binding.tvTextMiddle.text = textMiddle
                binding.tvTextBottom.text = textBottom
            } finally {
                // Runs in finally, so the TypedArray is released even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    /**
     * Replaces any colours set from XML attributes with the resource colours.
     */
    fun bindColors() {
        binding.tvDiv.setBackgroundCompatColor(R.color.heroLinksBigText)
        binding.tvTextTop.setTextColorCompat(R.color.heroLinksSmallText)
        binding.tvTextMiddle.setTextColorCompat(R.color.heroLinksBigText)
        binding.tvTextBottom.setTextColorCompat(R.color.heroLinksSmallText)

    }
}
