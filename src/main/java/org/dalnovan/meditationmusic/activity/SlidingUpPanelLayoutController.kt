/*
 * Callback contract a host implements so callers can ask it to collapse its sliding-up panel.
 */
package org.dalnovan.meditationmusic.activity

interface SlidingUpPanelLayoutController {
    fun onCollapseSlidingUpPanelLayout()
}
