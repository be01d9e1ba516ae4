/*
 * Shows the settings screen: a collapsing toolbar above a RecyclerView whose items are rebuilt
 * from user data and the view model whenever the fragment resumes or reloads after a configuration
 * change. Item clicks go through the adapter's callbacks to navigation, an external intent,
 * view-model setters or the logout dialog. Logout is a chain: the dialog reports back through a
 * fragment result keyed by RC_LOGOUT_WARNING, the listener calls signOut, and the observed
 * sign-out resource drives the overlay and, on success, leaves the screen.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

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
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.common.Utils
import org.dalnovan.meditationmusic.common.getCompatColor
import org.dalnovan.meditationmusic.common.isLoading
import org.dalnovan.meditationmusic.common.isSuccess
import org.dalnovan.meditationmusic.common.listenScrimColorAnimation
import org.dalnovan.meditationmusic.common.toast
import org.dalnovan.meditationmusic.common.extensions.fadeIn
import org.dalnovan.meditationmusic.common.extensions.fadeOut
import org.dalnovan.meditationmusic.common.extensions.setSupportActionBar
import org.dalnovan.meditationmusic.databinding.FragmentSettingsBinding
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.dalnovan.meditationmusic.ui.fragments.LogoutWarningDialogFragment
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged
import org.dalnovan.meditationmusic.ui.fragments.main.OnItemClickedListener

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding>(),
    Loggable,
    OnDayNightModeChanged {

    /**
     * Created lazily on first access and scoped to this fragment, so the adapter's lambdas can
     * reference it before the view exists.
     */
    private val viewModel: SettingsFragmentViewModel by viewModels()

    private fun initBinding() {
        // The decoration receives two pixel sizes, taken from the 12dp and 6dp dimensions.
        setSupportActionBar(binding.toolbar)

        binding.recyclerViewSettings.addItemDecoration(
            SettingsItemsDecoration(
                resources.getDimensionPixelSize(R.dimen._12dp),
                resources.getDimensionPixelSize(R.dimen._6dp),
            )
        )

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // The navigation icon tint follows the scrim colour as it animates between the expanded
        // and collapsed colours, so the back arrow keeps in step with the toolbar background.
        binding.settingsCollapsingToolbarLayout.listenScrimColorAnimation(
            colorCollapsed = R.color.collapsedSettingsToolbarScrim,
            colorExpanded = R.color.expandedSettingsToolbarScrim,
            onColor = { binding.toolbar.setNavigationIconTint(it) }
        )
    }

    /**
     * Reads user state on every call, so the list reflects subscription or sign-in changes made on
     * other screens. For example, a subscribed, non-anonymous user gets seven items: appearance,
     * switch, FAQ, contact, version, log off and footer.
     */
    private fun initSettingsList(): List<SettingsItem> {
        val items = mutableListOf<SettingsItem>()
        items.add(Appearance(viewModel.getDayNightMode()))
        items.add(
            SwitchItem(
                title = "Background Playback",
                subTitle = "App can play sound behind",
                isChecked = userData.isBackgroundPlaybackOn(),
                type = SettingsButtonType.BACKGROUND_PLAYBACK,
                userData.isSubscribed(),
            )
        )
        // The upgrade button appears only for users who are not subscribed, directly after the
        // switch.
        if (!userData.isSubscribed()) {
            items.add(SimpleButton(SettingsButtonType.UPGRADE_TO_PREMIUM, R.string._upgrade_to_premium))
        }

        items.add(SimpleButton(SettingsButtonType.FAQ, R.string.faqs))
        // These buttons are created but not added to the list
        SimpleButton(SettingsButtonType.CREDITS, R.string.credits)
        SimpleButton(SettingsButtonType.PRIVACY_POLICY, R.string.privacy_policy)
        SimpleButton(SettingsButtonType.TOS, R.string.terms_of_serv)
        items.add(SimpleButton(SettingsButtonType.CONTACT_US, R.string.feedback_menu_item))
        items.add(Version("2.96"))
        // With no current user, or an anonymous one, the log-off button is left out.
        userData.currentUser?.let {
            if (!it.isAnonymous()) items.add(
                SimpleButton(
                    SettingsButtonType.LOG_OFF,
                    R.string.log_off
                )
            )
        }
        // The footer text is the current year from the device clock, formatted as a plain number
        // string.
        items.add(Footer(Calendar.getInstance().get(Calendar.YEAR).toString()))
        return items
    }

    private fun observeViewModel() {
        // Observed with the view lifecycle, so emissions stop when the view is destroyed and do
        // not touch a stale binding.
        viewModel.signOutObservable.observe(viewLifecycleOwner) { resource ->
            binding.setIsSigningOut(resource.isLoading())

            // After a successful sign-out the screen is left through the activity's back handling.
            if (resource.isSuccess()) requireActivity().onBackPressed()
        }
    }

    private fun openPremiumMembership() {
        findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToPremiumMembershipFragment())
    }

    private fun openWebView(url: String) {
        // The destination reads its address from the "url" argument key.
        findNavController().navigate(R.id.webViewFragment, bundleOf("url" to url))
    }

    /**
     * The visibility checks stop repeated loading or non-loading emissions from restarting a fade
     * that has already reached its target state.
     */
    private inline fun FragmentSettingsBinding.setIsSigningOut(isLoading: Boolean) {
        if (isLoading) {
            if (signOutLayout.isGone) signOutLayout.fadeIn(300)
        } else {
            if (signOutLayout.isVisible) signOutLayout.fadeOut(300)
        }
    }

    /**
     * Reassigning the adapter and refreshing it rebuilds the whole list from current state;
     * onResume and onConfigurationChanged both rely on this.
     */
    private inline fun setupRV() {
        binding.recyclerViewSettings.adapter = adapter
        adapter.refresh(initSettingsList())
    }

    /**
     * Constructed with the fragment, before any view exists; it only takes part in layout once
     * setupRV attaches it to the RecyclerView.
     */
    private val adapter = SettingsAdapter(object : OnItemClickedListener<Appearance> {
        override fun onItemClicked(item: Appearance, viewHolder: RecyclerView.ViewHolder) {
            this@SettingsFragment.onDayNightModeChanged(item.dayNightMode)
        }
    }, object : OnItemClickedListener<SimpleButton> {
        override fun onItemClicked(item: SimpleButton, viewHolder: RecyclerView.ViewHolder) {
            when (item.type) {
                SettingsButtonType.FAQ -> openWebView(Utils.faq_url)
                SettingsButtonType.CREDITS -> openWebView(Utils.credits_url)
                SettingsButtonType.PRIVACY_POLICY -> openWebView("https://app-site.example/privacy-policy")
                SettingsButtonType.TOS -> openWebView("https://app-site.example/")
                // Opens the decoded address with ACTION_VIEW in a new task.
                SettingsButtonType.CONTACT_US -> requireContext().startActivity(
                    Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(String((Base64.decode("aHR0cHM6Ly90Lm1lL2FsZXhzdHJhbm5pa2xpdGU=", Base64.DEFAULT)))))
                        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                )
                SettingsButtonType.UPGRADE_TO_PREMIUM -> openPremiumMembership()
                SettingsButtonType.LOG_OFF -> {
                    // A null context counts the same as having no network, so the toast is shown
                    // instead of the dialog.
                    if (context?.let { Utils.isNetworkAvailable(it) } == true) {
                        // The dialog's answer comes back through the fragment result listener
                        // registered in onViewCreated under the same key.
                        LogoutWarningDialogFragment.show(parentFragmentManager,
                            RC_LOGOUT_WARNING
                        )
                    } else toast(R.string.connectivity_error)
                }
                else -> {}
            }
        }

    }, { type, isChecked ->
        when (type) {
            // Toggling the switch stores the new state through the view model; other types are
            // ignored.
            SettingsButtonType.BACKGROUND_PLAYBACK -> viewModel.setIsBackgroundPlaybackOn(isChecked)
            else -> {}
        }
    }, { type ->
        when (type) {
            // If the hosting activity is not a MainActivity, the safe cast yields null and nothing
            // is opened.
            SettingsButtonType.BACKGROUND_PLAYBACK -> {
                (activity as? MainActivity)?.openUnlockBackgroundPlaybackDialog()
            }
            else -> {}
        }
    })

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // When shouldReloadUi returns false, only the superclass handling runs and nothing is
        // restyled or rebuilt.
        if (!shouldReloadUi()) return

        // The drawables and colours are fetched again so they resolve against the new
        // configuration; if the fragment is detached the restyling is skipped, but the list is
        // still rebuilt.
        context?.let { context ->
            binding.bgImagePlaceholder.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_settings
                )
            )
            binding.settingsCoordinator.setBackgroundColor(context.getCompatColor(R.color.background))
            binding.settingsCollapsingToolbarLayout.contentScrim =
                ContextCompat.getDrawable(context, R.color.background)
            binding.settingsCollapsingToolbarLayout.setExpandedTitleColor(context.getCompatColor(R.color.expandedSettingsToolbarScrim))
            binding.settingsCollapsingToolbarLayout.setCollapsedTitleTextColor(
                context.getCompatColor(
                    R.color.collapsedSettingsToolbarScrim
                )
            )
            binding.toolbar.setNavigationIconTint(context.getCompatColor(R.color.collapsedSettingsToolbarScrim))

        }

        setupRV()
    }

    override fun onDayNightModeChanged(mode: OnDayNightModeChanged.DayNightMode) {
        // The view model is updated before the interface's default implementation runs.
        viewModel.setDayNightMode(mode)
        super.onDayNightModeChanged(mode)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here picks up changes made while away, such as a subscription bought on the
        // premium screen that should hide the upgrade button.
        setupRV()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater, container, false)
    }

    companion object {
        private const val RC_LOGOUT_WARNING = "rc-logout-warning"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        observeViewModel()

        // Registered with the view lifecycle owner, so the listener is removed along with the
        // view. Any result under this key starts sign-out, whatever the bundle contains.
        parentFragmentManager.setFragmentResultListener(RC_LOGOUT_WARNING, viewLifecycleOwner) { requestKey, result ->
            when (requestKey) {
                RC_LOGOUT_WARNING -> viewModel.signOut()
            }
        }
    }
}
