/*
 * Builds the settings screen as a RecyclerView of appearance, navigation and account items, with
 * clicks routed through two listener objects handed to SettingsAdapter. onViewCreated sets up the
 * toolbar, observes the view model's sign-out stream and listens for the logout dialog's fragment
 * result, while onResume and onConfigurationChanged rebuild the item list from scratch. The chosen
 * day/night mode lives in the view model, so each rebuilt list shows it. Logging off runs from the
 * button through a network check and warning dialog to a fragment result that calls
 * viewModel.signOut(), whose observer shows an overlay while loading and navigates back on
 * success.
 */
package org.dalnovan.meditationmusic.fragments.settings

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.Utils
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.isLoading
import org.dalnovan.meditationmusic.common.isSuccess
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.extensions.setSupportActionBar
import org.dalnovan.meditationmusic.common.listenScrimColorAnimation
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.databinding.FragmentSettingsBinding
import org.dalnovan.meditationmusic.fragments.LogoutWarningDialogFragment
import org.dalnovan.meditationmusic.fragments.OnDayNightModeChanged
import org.dalnovan.meditationmusic.fragments.main.OnItemClickedListener

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding>(), Loggable,
    OnDayNightModeChanged {

    /**
     * Read on every list rebuild to decide which subscription and account buttons appear.
     */
    @Inject
    lateinit var userData: UserData

    /**
     * Scoped to this fragment by viewModels(), so dayNightMode outlives view recreation and list
     * rebuilds.
     */
    private val viewModel: SettingsFragmentViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSettingsBinding.inflate(inflater, container, false)

    /**
     * Forwards the picked appearance to onDayNightModeChanged, which stores the mode before the
     * interface's default handling.
     */
    private val appearancePanelClick = object : OnItemClickedListener<Appearance> {
        override fun onItemClicked(item: Appearance, viewHolder: RecyclerView.ViewHolder) {
            onDayNightModeChanged(item.dayNightMode)
        }
    }

    /**
     * Dispatches on SimpleButtonType; web-page types go through openWebView, and types not listed
     * fall into the empty else branch and do nothing.
     */
    private val settingsBtnClick = object : OnItemClickedListener<SimpleButton> {
        override fun onItemClicked(item: SimpleButton, viewHolder: RecyclerView.ViewHolder) {
            when (item.type) {
                SimpleButtonType.FAQ -> {
                    openWebView(Utils.faq_url)
                }
                // Opens an external ACTION_VIEW intent whose URI is Base64-decoded from a constant
                // at click time.
                SimpleButtonType.CONTACT_US -> {
                    requireContext().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(String(Base64.decode("aHR0cHM6Ly90Lm1lL2FsZXhzdHJhbm5pa2xpdGU=", 0)))
                        )
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                SimpleButtonType.CREDITS -> {
                    openWebView(Utils.credits_url)
                }
                SimpleButtonType.TOS -> {
                    openWebView("https://app-site.example/")
                }
                SimpleButtonType.PRIVACY_POLICY -> {
                    openWebView("https://app-site.example/privacy-policy")
                }
                SimpleButtonType.LOG_OFF -> {
                    // A null context makes the let expression null, and null == true is false, so
                    // a detached fragment is treated as offline and gets the toast.
                    if (context?.let { Utils.isNetworkAvailable(it) } == true) {
                        // The dialog reports back under RC_LOGOUT_WARNING, which the listener set
                        // up in onViewCreated handles.
                        parentFragmentManager.let { fm ->
                            LogoutWarningDialogFragment.show(
                                fm,
                                RC_LOGOUT_WARNING
                            )
                        }
                    } else {
                        toast(R.string.connectivity_error)
                    }
                }
                SimpleButtonType.UPGRADE_TO_PREMIUM -> {
                    findNavController().navigate(
                        SettingsFragmentDirections.actionSettingsFragmentToPremiumMembershipFragment()
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Declared after both listener objects because property initializers run top to bottom; moving
     * it above them would pass null listeners to the adapter.
     */
    private val adapter = SettingsAdapter(appearancePanelClick, settingsBtnClick)

    private fun initBinding() {
        binding.apply {
            setSupportActionBar(toolbar)
            recyclerViewSettings.addItemDecoration(
                SettingsItemsDecoration(
                    resources.getDimensionPixelSize(R.dimen._12dp),
                    resources.getDimensionPixelSize(R.dimen._6dp)
                )
            )
            // The toolbar navigation icon behaves like the system back button.
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            // Keeps the navigation icon tint in step with the scrim colour as the collapsing
            // toolbar animates between its two scrim colours.
            settingsCollapsingToolbarLayout.listenScrimColorAnimation(
                R.color.collapsedSettingsToolbarScrim,
                R.color.expandedSettingsToolbarScrim
            ) { color -> binding.toolbar.setNavigationIconTint(color) }
        }
    }

    /**
     * Builds a new list on every call; insertion order is display order.
     */
    private fun initSettingsList(): MutableList<SettingsItem> {
        mutableListOf<SettingsItem>().apply {
            add(Appearance(viewModel.dayNightMode))
            // The upgrade entry is re-evaluated on each rebuild, so it disappears once
            // isSubscribed() turns true.
            if (!userData.isSubscribed()) {
                add(SimpleButton(SimpleButtonType.UPGRADE_TO_PREMIUM, R.string._upgrade_to_premium))
            }
            add(SimpleButton(SimpleButtonType.FAQ, R.string.faqs))
            SimpleButton(SimpleButtonType.CREDITS, R.string.credits)
            SimpleButton(SimpleButtonType.PRIVACY_POLICY, R.string.privacy_policy)
            SimpleButton(SimpleButtonType.TOS, R.string.terms_of_serv)
            add(SimpleButton(SimpleButtonType.CONTACT_US, R.string.contact_us))
            add(Version("2.78"))

            // A null currentUser gives null == false, which is false, so the log-off entry appears
            // only for a signed-in, non-anonymous user.
            if (userData.currentUser?.isAnonymous == false) {
                add(SimpleButton(SimpleButtonType.LOG_OFF, R.string.log_off))
            }

            // The footer carries the current year as text, taken from the device clock each time
            // the list is built.
            add(
                Footer(
                    Calendar.getInstance().get(Calendar.YEAR).toString()
                )
            )
        }.also { return it }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the binding
        // is never touched after that.
        viewModel.signOutObservable.observe(viewLifecycleOwner, { resource ->
            binding.apply {
                setIsSigningOut(resource.isLoading())
            }
            // A successful sign-out leaves the settings screen.
            if (resource.isSuccess()) {
                requireActivity().onBackPressed()
            }
        })
    }

    /**
     * The target destination receives the address in its arguments under the key "url".
     */
    private fun openWebView(url: String) {
        bundleOf(Pair("url", url)).also {
            findNavController().navigate(R.id.webViewFragment, it)
        }
    }

    /**
     * The visibility checks stop a fade from restarting when the overlay is already in the
     * requested state; both fades last 300 ms.
     */
    private fun FragmentSettingsBinding.setIsSigningOut(isSigningOut: Boolean) {
        if (isSigningOut) {
            if (signOutLayout.isGone) {
                signOutLayout.fadeIn(300L)
            }
        } else {
            if (signOutLayout.isVisible) {
                signOutLayout.fadeOut(300L)
            }
        }
    }

    /**
     * Reattaches the adapter and refreshes it with a freshly built list, so userData and
     * dayNightMode are read again.
     */
    private fun setupRV() {
        binding.recyclerViewSettings.adapter = adapter
        adapter.refresh(initSettingsList())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // When a reload is needed, drawables and colours are fetched again from the context, so
        // resources for the new configuration replace the ones resolved at inflation.
        if (shouldReloadUi()) {
            context?.also { ctx ->
                binding.apply {
                    bgImagePlaceholder.setImageDrawable(
                        ContextCompat.getDrawable(
                            ctx,
                            R.drawable.bg_settings
                        )
                    )
                    settingsCoordinator.setBackgroundColor(ctx.getCompatColor(R.color.background))
                    settingsCollapsingToolbarLayout.apply {
                        contentScrim =
                            ContextCompat.getDrawable(ctx, R.color.background)
                        setExpandedTitleColor(ctx.getCompatColor(R.color.expandedSettingsToolbarScrim))
                        setCollapsedTitleTextColor(
                            ctx.getCompatColor(
                                R.color.collapsedSettingsToolbarScrim
                            )
                        )
                    }
                    toolbar.setNavigationIconTint(
                        ctx.getCompatColor(
                            R.color.collapsedSettingsToolbarScrim
                        )
                    )
                }
            }

            // The list is rebuilt too, so its items are bound again under the new configuration.
            setupRV()
        }
    }

    override fun onDayNightModeChanged(mode: OnDayNightModeChanged.DayNightMode) {
        // Stored before delegating, so any list built afterwards creates its Appearance item with
        // the new mode.
        viewModel.dayNightMode = mode
        super.onDayNightModeChanged(mode)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on each resume picks up subscription or sign-in changes made on other
        // screens, such as after returning from the premium screen.
        setupRV()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        observeViewModel()
        // Registered with viewLifecycleOwner, so the listener is removed with the view and
        // re-registered when the view is recreated.
        parentFragmentManager.setFragmentResultListener(
            RC_LOGOUT_WARNING, viewLifecycleOwner
        ) { requestKey, _ ->
            when (requestKey) {
                RC_LOGOUT_WARNING -> {
                    viewModel.signOut()
                }
            }
        }
    }

    companion object {
        /**
         * Shared by the dialog's show call and the result listener; both must use the same key for
         * the sign-out to run.
         */
        private const val RC_LOGOUT_WARNING = "rc-logout-warning"
    }
}
