/*
 * Base fragment that gets its view binding from the subclass, keeps the host MainActivity between
 * attach and detach, and handles day/night theming. onDayNightModeChanged sets the app-wide
 * AppCompat night mode, and onConfigurationChanged recolours the system bars to match.
 * shouldReloadUi compares the mode held by the injected use case with the current configuration,
 * so that use case must be injected before it is called.
 */
package org.dalnovan.meditationmusic.fragments

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import org.dalnovan.meditationmusic.App
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.activity.MainActivity
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.fragments.main.usecase.ChangeDayNightModeUseCase

abstract class AbsFragment<V : ViewBinding> : Fragment(), OnDayNightModeChanged {

    @Inject
    lateinit var changeDayNightModeUseCase: ChangeDayNightModeUseCase

    private var _binding: V? = null

    /**
     * Throws if read before onCreateView has inflated the binding, because _binding starts as
     * null.
     */
    val binding: V
        get() = _binding!!

    /**
     * Looked up on every access through requireContext, so it throws while the fragment is not
     * attached.
     */
    protected val localBroadcastManager: LocalBroadcastManager
        get() = LocalBroadcastManager.getInstance(requireContext())

    protected val app:App?
        get() = activity?.application as App?

    var mainActivity: MainActivity? = null
        protected set

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?):V

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a MainActivity host is kept; any other host leaves mainActivity null, and
        // showSnackBar then does nothing.
        if (context is MainActivity) {
            mainActivity = context
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val activity: FragmentActivity? = activity
        activity?.apply {
            window.statusBarColor = getCompatColor(R.color.statusBar)
            window.navigationBarColor = getCompatColor(R.color.statusBar)
            val isNightMode = resources.getBoolean(R.bool.isNightMode)
            // Changes only the light-status-bar bit of the current flags: night mode clears it so
            // the bar icons are light, and day mode sets it so they are dark.
            var systemUiFlags = window.decorView.systemUiVisibility
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                systemUiFlags = when (isNightMode) {
                    true -> systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    false -> systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                window.decorView.systemUiVisibility = systemUiFlags
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Reads the flags again after the write above, so the navigation-bar bit is
                // changed on top of the status-bar change.
                systemUiFlags = window.decorView.systemUiVisibility
                systemUiFlags = when (isNightMode) {
                    true -> systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                    false -> systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                window.decorView.systemUiVisibility = systemUiFlags
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    /**
     * Sets the default night mode for the whole app, not only this fragment; AppCompat may
     * recreate started activities to apply it.
     */
    override fun onDayNightModeChanged(mode: OnDayNightModeChanged.DayNightMode) {
        when (mode) {
            OnDayNightModeChanged.Day -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            OnDayNightModeChanged.Night -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

            }
            OnDayNightModeChanged.Auto -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
    }

    open protected fun applyDayMode() {

    }

    open protected fun applyNightMode() {

    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to an activity it has left.
        mainActivity = null
    }

    protected fun showSnackBar(text: CharSequence) {
        mainActivity?.showSnack(text)
    }

    /**
     * Returns false only when the stored mode is Night and the configuration says night is off, or
     * Day while night is on; for example, stored Night with UI_MODE_NIGHT_NO gives false. Auto,
     * and any other pairing, including an undefined configuration, gives true.
     */
    fun shouldReloadUi(): Boolean {
        val uiMode = resources.configuration.uiMode
        // Masking keeps only the night bits of uiMode, leaving UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO
        // or UI_MODE_NIGHT_UNDEFINED.
        val mode = uiMode and Configuration.UI_MODE_NIGHT_MASK
        when(changeDayNightModeUseCase.dayNightMode) {
            OnDayNightModeChanged.Night -> {
                if (mode == Configuration.UI_MODE_NIGHT_NO) return false
            }
            OnDayNightModeChanged.Day -> {
                if (mode == Configuration.UI_MODE_NIGHT_YES) return false
            }
            else -> {
                //Auto
                return true
            }
        }

        return true
    }

}
