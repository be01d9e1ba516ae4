/*
 * Wraps breathe items as a home section, titled "Breathe" by default.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe.data

import org.dalnovan.meditationmusic.ui.fragments.main.data.HomeSectionType

data class BreatheSection(
    val items: List<BreatheDto>,
    val name: String = "Breathe",
) : HomeSectionType
