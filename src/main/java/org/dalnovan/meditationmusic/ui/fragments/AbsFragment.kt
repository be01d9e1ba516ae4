/*
 * Base fragment that owns a view binding, links itself to the hosting activity, and reacts to
 * theme and network changes. onAttach registers the fragment as MainActivity's network listener
 * and captures the sign-in controller. onDetach undoes both, so these references exist only while
 * the fragment is attached. onCreateView fills the binding that subclasses read through binding.
 * Day/night handling has two parts: onDayNightModeChanged sets the process-wide AppCompat mode,
 * and onConfigurationChanged recolors the system bars for whatever theme the configuration now
 * carries.
 */
package org.dalnovan.meditationmusic.ui.fragments

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding

import javax.inject.Inject

import org.dalnovan.meditationmusic.App
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.NetConnectionType
import org.dalnovan.meditationmusic.common.OnNetworkStateChangedListener
import org.dalnovan.meditationmusic.common.RemoteLogger
import org.dalnovan.meditationmusic.common.RemoteLoggerStub
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged.Auto
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged.Day
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged.DayNightMode
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged.Night
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.dalnovan.meditationmusic.ui.activity.MandatorySignInDialogController
import org.dalnovan.meditationmusic.ui.fragments.main.usecase.ChangeDayNightModeUseCase

abstract class AbsFragment<V : ViewBinding> : Fragment(), OnDayNightModeChanged, OnNetworkStateChangedListener,
    RemoteLoggerStub {
    /**
     * Assigned in onCreateView and read only through binding.
     */
    private var _binding: V? = null
    var mainActivity: MainActivity? = null
        protected set

    private var mandatorySignInDialogController: MandatorySignInDialogController? = null

    @Inject
    lateinit var remoteLogger: RemoteLogger

    @Inject
    lateinit var userData: UserData

    @Inject
    lateinit var changeDayNightModeUseCase: ChangeDayNightModeUseCase

    /**
     * Null while detached. Throws ClassCastException if the application object is not an App.
     */
    protected val app: App?
        get() = activity?.application as App?

    protected open fun applyDayMode() {}

    protected open fun applyNightMode() {}

    protected abstract fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): V

    /**
     * Usable only after onCreateView has run; before that the !! throws NullPointerException.
     */
    val binding: V
        get() = _binding!!

    /**
     * Looked up on each access through requireContext, so it throws when the fragment is not
     * attached.
     */
    protected val localBroadcastManager: LocalBroadcastManager
        get() = LocalBroadcastManager.getInstance(requireContext())

    override val remoteLoggerGet: RemoteLogger
        get() = remoteLogger

    /**
     * Does nothing when the host is not a MandatorySignInDialogController, because the controller
     * then stays null.
     */
    protected fun ifSubscribedElseSignIn(action: () -> Unit) {
        mandatorySignInDialogController?.ifSubscribedElseSignIn(action)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host holds a single listener property, so attaching another AbsFragment replaces
        // this one.
        if (context is MainActivity) {
            mainActivity = context.apply {
                fragmentNetworkChangedListener = this@AbsFragment
            }
        }
        if (context is MandatorySignInDialogController) {
            mandatorySignInDialogController = context
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        activity?.let { activity ->
            activity.window.statusBarColor = activity.getCompatColor(R.color.statusBar)
            activity.window.navigationBarColor = activity.getCompatColor(R.color.statusBar)
            // Reads the theme's resource flag rather than the stored preference, so the bar
            // styling matches the configuration actually applied.
            val isNightMode = activity.resources.getBoolean(R.bool.isNightMode)
            // Clearing the light-status-bar flag gives light icons on the night bar. Setting it
            // gives dark icons in day mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                var flags = activity.window.decorView.systemUiVisibility
                flags = if (isNightMode) {
                    flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                } else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                activity.window.decorView.systemUiVisibility = flags
            }
            // The light-navigation-bar flag exists only from API 26. The code rereads
            // systemUiVisibility here so the status-bar change made above is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var flags = activity.window.decorView.systemUiVisibility
                flags = if (isNightMode) {
                    flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                } else flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                activity.window.decorView.systemUiVisibility = flags
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    /**
     * AppCompat applies the mode process-wide and recreates activities where the effective theme
     * changes.
     */
    override fun onDayNightModeChanged(mode: DayNightMode) {
        when (mode) {
            is Day -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            is Night -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            is Auto -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /**
     * Clears the host's listener before dropping the reference, so the activity keeps no link to a
     * detached fragment.
     */
    override fun onDetach() {
        super.onDetach()
        mainActivity?.fragmentNetworkChangedListener = null
        mainActivity = null
        mandatorySignInDialogController = null
    }

    override fun onNetworkStateChanged(connectionType: NetConnectionType) {}

    /**
     * Forwards to the default implementations in RemoteLoggerStub.
     */
    override fun setRemoteException(e: Exception) = super.setRemoteException(e)

    override fun setRemoteMessage(message: String) = super.setRemoteMessage(message)

    override fun setRemoteUserId(id: String) = super.setRemoteUserId(id)

    /**
     * Compares the stored preference with the night bits of the current configuration. For
     * example, the Day preference with uiMode carrying UI_MODE_NIGHT_YES returns false.
     */
    fun shouldReloadUi(): Boolean {
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return when (changeDayNightModeUseCase.dayNightMode) {
            // Auto returns true whatever the configuration says.
            Auto ->
                // Auto mode
                true
            Day ->
                // Day mode
                nightMode != Configuration.UI_MODE_NIGHT_YES
            // Returns true unless the configuration reports UI_MODE_NIGHT_NO, so an undefined
            // night bit also yields true.
            Night ->
                // Night mode
                nightMode != Configuration.UI_MODE_NIGHT_NO
        }
    }

    /**
     * Silently does nothing when the fragment is not attached to a MainActivity.
     */
    protected fun showSnackBar(text: CharSequence) {
        mainActivity?.showSnack(text)
    }

    override fun tag(): String = super.tag()
}
