/*
 * Checks the settings screen for a guest and for a subscriber. Each test starts MainActivity,
 * navigates to the settings destination and reads the items of its SettingsAdapter. Before a
 * click, a row is scrolled into view and a layout pass is forced, so the test clicks the real
 * bound views. Where a click leads is read from the nav host's current destination, and the top
 * fragment is read as the last child fragment. Sign-in, paid status and night mode are
 * process-wide, so tearDown resets all three after every test.
 */
package org.dalnovan.meditationmusic.ui.fragments.settings

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.revenuecat.purchases.PurchasesTestHooks
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.waitUntil
import org.dalnovan.meditationmusic.common.Utils
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged
import org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.DalnoVanFeature
import org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.UnlockFeatureDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() {
        // This runs after every test, pass or fail, so the paid status set by one test cannot make
        // a later guest test see a subscriber.
        PurchasesTestHooks.reset()
        FirebaseAuth.getInstance().signOut()
        // The default night mode is static in AppCompatDelegate, so the dark choice made in one
        // test would otherwise stay applied for the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun MainActivity.host() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun MainActivity.destination() = host().navController.currentDestination?.id
    /**
     * The last child fragment is the one added most recently, which is the destination just
     * navigated to or a dialog shown over it.
     */
    private fun MainActivity.current(): Fragment = host().childFragmentManager.fragments.last()

    private fun MainActivity.openSettings(): SettingsAdapter {
        navigate(R.id.settingsFragment)
        // Navigation commits its fragment transaction through the main looper, so the settings
        // view does not exist until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        val list = current().requireView().requireViewById<RecyclerView>(R.id.recycler_view_settings)
        return list.adapter as SettingsAdapter
    }

    /** The row of the first item that matches, scrolled into view and bound. */
    private fun MainActivity.row(adapter: SettingsAdapter, match: (SettingsItem) -> Boolean): View {
        val list = current().requireView().requireViewById<RecyclerView>(R.id.recycler_view_settings)
        // first throws if no item matches, so a missing row fails the test at this point.
        val position = (0 until adapter.itemCount).first { match(adapter[it]!!) }
        list.scrollToPosition(position)
        // A detached RecyclerView creates and binds holders only during layout, so it is measured
        // and laid out at a fixed 1080 by 1920 pixels. Without this pass,
        // findViewHolderForAdapterPosition would return null for the scrolled position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun SettingsAdapter.items() = (0 until itemCount).map { this[it]!! }

    @Test
    fun guestSettingsListAppearanceVersionAndLinks() {
        val activity = AppHost.start().get()
        val adapter = activity.openSettings()
        val items = adapter.items()
        // A guest sees seven items in this order, and three of them are plain buttons.
        assertEquals(
            listOf(Appearance::class, SwitchItem::class, SimpleButton::class, SimpleButton::class, SimpleButton::class, Version::class, Footer::class),
            items.map { it::class })
        assertEquals(listOf(SettingsButtonType.UPGRADE_TO_PREMIUM, SettingsButtonType.FAQ, SettingsButtonType.CONTACT_US),
            items.filterIsInstance<SimpleButton>().map { it.type })
        // The version row must show this exact text, read from the bound row and not from the
        // item.
        assertEquals("2.96", activity.row(adapter) { it is Version }.requireViewById<TextView>(R.id.tv_version).text.toString())

        // Appearance: the dark choice is stored and applied.
        activity.row(adapter) { it is Appearance }.requireViewById<View>(R.id.dark_appearance_selection).performClick()
        // One click updates two things: the stored day-night mode in userData and the mode
        // AppCompatDelegate applies.
        assertEquals(OnDayNightModeChanged.Night, activity.userData.dayNightMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun faqOpensInTheWebViewAndCloseReturns() {
        val activity = AppHost.start().get()
        val adapter = activity.openSettings()
        activity.row(adapter) { (it as? SimpleButton)?.type == SettingsButtonType.FAQ }.performClick()
        waitUntil("web view") { activity.destination() == R.id.webViewFragment }
        val page = activity.current().requireView()
        // The Robolectric shadow records the last URL loaded and how many times goBack ran, which
        // is what the asserts below read.
        val web = shadowOf(page.requireViewById<WebView>(R.id.wv_main))
        assertEquals(Utils.faq_url, web.lastLoadedUrl)
        // Back steps back through the page's history, and the screen stays.
        web.setCanGoBack(true)
        // Both the down and the up event are sent, because back handling may act on the key
        // release.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, web.goBackInvocations)
        assertEquals(R.id.webViewFragment, activity.destination())
        // With no history left, the page's own close control is what leaves the web view.
        web.setCanGoBack(false)
        page.requireViewById<View>(R.id.iv_web_view_close).performClick()
        waitUntil("back to settings") { activity.destination() == R.id.settingsFragment }

        // openSettingsAdapter is used here instead of openSettings: the screen is already settings
        // again, and openSettings would navigate to it a second time.
        activity.row(activity.openSettingsAdapter()) { (it as? SimpleButton)?.type == SettingsButtonType.UPGRADE_TO_PREMIUM }.performClick()
        waitUntil("membership") { activity.destination() == R.id.premiumMembershipFragment }
        activity.current().requireView().requireViewById<View>(R.id.tv_terms_cond).performClick()
        waitUntil("terms") { activity.destination() == R.id.webViewFragment }
        // The terms link on the membership screen loads this fixed address into the same web view
        // destination.
        assertEquals("https://premium-app.example/",
            shadowOf(activity.current().requireView().requireViewById<WebView>(R.id.wv_main)).lastLoadedUrl)
    }

    /**
     * Reads the adapter of the settings screen already shown, without navigating.
     */
    private fun MainActivity.openSettingsAdapter() =
        current().requireView().requireViewById<RecyclerView>(R.id.recycler_view_settings).adapter as SettingsAdapter

    @Test
    fun backgroundPlaybackRowAsksGuestsToUnlockAndLetsSubscribersSwitch() {
        val guest = AppHost.start().get()
        // With no subscription, clicking the switch row does not toggle it; it opens the unlock
        // dialog instead.
        guest.row(guest.openSettings()) { it is SwitchItem }.performClick()
        waitUntil("unlock dialog") { guest.destination() == R.id.unlockFeatureDialogFragment }
        assertEquals(DalnoVanFeature.BackgroundPlayback,
            (guest.current() as UnlockFeatureDialogFragment).requireArguments().getSerializable(UnlockFeatureDialogFragment.ARG_FEATURE))
    }

    @Test
    fun subscriberHasLogOffAndTheBackgroundPlaybackSwitch() {
        // This token contains no dots, so the whole string is the account, and the uid is derived
        // from google.com plus that string. The same text therefore gives the same uid in every
        // run.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("tD-settings-user", null))
        // The purchase is recorded against the uid of the user just signed in, so that uid must
        // exist before the activity starts.
        PurchasesTestHooks.makePaid(FirebaseAuth.getInstance().currentUser!!.uid, "premium", "tD.annual")
        val activity = AppHost.start().get()
        // Subscription status reaches userData after start-up, so the list is only read once it
        // shows subscribed; reading earlier would give the guest list.
        waitUntil("subscription status") { activity.userData.isSubscribed }
        val adapter = activity.openSettings()
        val buttons = adapter.items().filterIsInstance<SimpleButton>().map { it.type }
        // A subscriber sees no upgrade button, and log off comes last.
        assertEquals(listOf(SettingsButtonType.FAQ, SettingsButtonType.CONTACT_US, SettingsButtonType.LOG_OFF), buttons)

        val switch = activity.row(adapter) { it is SwitchItem }.requireViewById<SwitchCompat>(R.id.settings_switch)
        assertEquals(View.VISIBLE, switch.visibility)
        // The starting value is read first, so the test works whether background playback began on
        // or off.
        val wasOn = activity.userData.isBackgroundPlaybackOn
        switch.performClick()
        // The click flips the stored value and keeps the user on settings, unlike the guest's
        // click, which opens the unlock dialog.
        waitUntil("background playback stored") { activity.userData.isBackgroundPlaybackOn != wasOn }
        assertTrue(activity.destination() == R.id.settingsFragment)
    }
}
