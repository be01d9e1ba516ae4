/*
 * Drives the premium membership flows through the real screens under Robolectric, starting the app
 * with AppHost and polling the UI with waitUntil or idleUntil before each click and assertion. All
 * tests but the download-limit one sign a Google user into Firebase Auth first. Purchases made
 * from the screens are refused by the billing layer, so a user becomes paid only through
 * PurchasesTestHooks.makePaid, keyed by the signed-in uid, an entitlement name and the package id.
 * tearDown clears that paid state and signs out, so each test starts unpaid. The private
 * extensions read the nav host's current destination and its top child fragment to tell which
 * screen is showing.
 */
package org.dalnovan.meditationmusic.ui.fragments.membership

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesTestHooks
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.idleUntil
import org.dalnovan.meditationmusic.SyncTestSupport.waitUntil
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.DalnoVanFeature
import org.dalnovan.meditationmusic.ui.fragments.dialogs.unlock_feature.UnlockFeatureDialogFragment
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragment
import org.dalnovan.meditationmusic.ui.fragments.main.data.Section
import org.dalnovan.meditationmusic.ui.fragments.track.timer.TimerBottomSheetDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumMembershipTest {
    /** The yearly package of sample/offerings.json, which AppHost names to the billing stand-in. */
    private val sku = "meditation.premium.annual"
    /**
     * Price the screens are expected to show for that package; it is formatted into
     * subscription_cancel_anytime and free_trial_text before comparing.
     */
    private val price = "$59.99"

    @After
    fun tearDown() {
        // Clears any makePaid state, so a later test does not start out subscribed.
        PurchasesTestHooks.reset()
        FirebaseAuth.getInstance().signOut()
    }

    private fun signIn(): String {
        // The task returned by signInWithCredential is not awaited, so the next line relies on
        // currentUser being set once the call returns; the uid it reads is what makePaid keys on.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("tD-premium-user", null))
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    private fun MainActivity.host() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun MainActivity.destination() = host().navController.currentDestination?.id
    /**
     * Takes the last child of the nav host's manager as the visible screen; when the destination
     * is a dialog, that is the dialog fragment itself.
     */
    private fun MainActivity.current(): Fragment = host().childFragmentManager.fragments.last()
    private fun Fragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()
    /**
     * Looks only at rows currently attached to the RecyclerView, not the whole adapter, and
     * returns the first row holding any view that findViewsWithText matches.
     */
    private fun RecyclerView.rowWithText(text: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { row -> ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }

    /**
     * Casts the top fragment to MainFragment, so this throws if home is not showing.
     */
    private fun MainActivity.homeSections() = (current() as MainFragment).homeSectionsAdapter.currentList
    /**
     * True once home lists the members-only section seeded by the first test, recognised by its
     * category name.
     */
    private fun MainActivity.listsMembersSection() = homeSections().any { it.sectionDetails?.categoryName == "tD members" }

    @Test
    fun menuOpensMembershipScreenWithSamplePriceRefusesPurchaseAndRestoresPaidUserWhomHomeFollows() {
        // A published section open only to subscribed users, so home can be checked to hide it
        // while unpaid and show it once paid.
        FirebaseFirestore.getInstance().collection("home_data_v2").document("tD-sec-members").set(mapOf(
            "category_name" to "tD members", "type" to "series", "sequence" to 0, "extraItems" to listOf(9200L),
            "publishStatus" to "published", "dataSubscriptionType" to "subscribed"
        ))
        val uid = signIn()
        val activity = AppHost.start().get()
        waitUntil("home") { activity.destination() == R.id.mainFragment && activity.current().view != null }
        // The Subscription section is the upgrade row that an unpaid user sees.
        waitUntil("upgrade row") { Section.Subscription in activity.homeSections() }
        assertFalse(activity.listsMembersSection())
        val home = activity.current().requireView()
        home.requireViewById<View>(R.id.iv_menu).performClick()
        val menu = home.requireViewById<RecyclerView>(R.id.rv_menu)
        val startTrial = activity.getString(R.string._start_my_free_trial)
        // Menu rows are bound after the click, so the row is polled for before clicking.
        waitUntil("menu") { menu.rowWithText(startTrial) != null }
        menu.rowWithText(startTrial)!!.performClick()
        waitUntil("membership screen") { activity.current() is PremiumMembershipFragment && activity.current().view != null }
        val screen = activity.current() as PremiumMembershipFragment
        val cancelAnytime = activity.getString(R.string.subscription_cancel_anytime, price)
        // The price is filled in after the screen appears, once the offerings load.
        waitUntil("price") { screen.text(R.id.tv_anual_price) == cancelAnytime }

        // The stand-in's store refuses the purchase: the progress dialog tells so and the user stays unpaid.
        screen.requireView().requireViewById<View>(R.id.rl_try_n_subc).performClick()
        // getLatestDialog can be null until the progress dialog shows, hence the safe calls.
        waitUntil("purchase error") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_message)?.text == activity.getString(R.string.upgrade_failed)
        }
        assertFalse(activity.userData.isSubscribed)

        // Paid at the store (only through the test hook): restore finds it.
        PurchasesTestHooks.makePaid(uid, "premium", sku)
        screen.requireView().requireViewById<View>(R.id.tv_restore_purchase).performClick()
        // The button text switching to the back-to-music label marks the screen's subscribed
        // state.
        waitUntil("restored") { screen.text(R.id.tv_try_n_subc) == activity.getString(R.string._back_to_music_medi) }
        assertTrue(activity.userData.isSubscribed)
        assertEquals(activity.getString(R.string.restore_successful),
            ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.tv_message).text.toString())

        // Home follows the subscription: no upgrade row, and the members-only section. Home
        // debounces its sections, so the looper's clock moves on.
        ShadowDialog.getLatestDialog().dismiss()
        activity.onBackPressed()
        // All four conditions must hold at once; assertTrue fails if idleUntil gives up without
        // seeing that.
        assertTrue(idleUntil {
            activity.destination() == R.id.mainFragment && activity.current().view != null &&
                Section.Subscription !in activity.homeSections() && activity.listsMembersSection()
        })
    }

    @Test
    fun unpaidTimerOpensUnlockDialogWhosePurchaseIsRefusedAndMoreInfoLeadsToMembership() {
        signIn()
        val activity = AppHost.start().get()
        // For an unpaid user the timer opens the unlock dialog destination instead of the timer
        // sheet.
        activity.onTimerClicked()
        waitUntil("unlock dialog") { activity.destination() == R.id.unlockFeatureDialogFragment }
        val dialog = activity.current() as UnlockFeatureDialogFragment
        assertEquals(activity.getString(R.string._unlock_unlim_download), dialog.text(R.id.tv_1))
        waitUntil("price") { dialog.text(R.id.tv_free_trial_text) == activity.getString(R.string.free_trial_text, price) }

        dialog.requireView().requireViewById<View>(R.id.cv_start_your_free_trial).performClick()
        // Here the refusal appears as a toast carrying the PurchasesErrorCode's description, not
        // as the message dialog the membership screen uses.
        waitUntil("refusal toast") { ShadowToast.getTextOfLatestToast() == PurchasesErrorCode.PurchaseNotAllowedError.description }
        assertFalse(activity.userData.isSubscribed)

        dialog.requireView().requireViewById<View>(R.id.tv_more_info).performClick()
        waitUntil("membership screen") { activity.destination() == R.id.premiumMembershipFragment }
    }

    @Test
    fun paidUserGetsTheTimerInsteadOfTheUnlockDialog() {
        // Marked paid before the app starts, so the status read during startup finds it.
        PurchasesTestHooks.makePaid(signIn(), "premium", sku)
        val activity = AppHost.start().get()
        // The app reads the subscription status from the store while the home screen loads.
        waitUntil("subscription status") { activity.userData.isSubscribed }
        activity.onTimerClicked()
        // Runs the main looper so the timer sheet's fragment transaction is committed before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is TimerBottomSheetDialogFragment })
        // The sheet is added to the activity's fragment manager, so the nav destination stays on
        // home.
        assertEquals(R.id.mainFragment, activity.destination())
    }

    @Test
    fun entitlementOtherThanPremiumIsNotPaid() {
        // The entitlement is named "pro", not "premium", so restore must still report the user as
        // unpaid.
        PurchasesTestHooks.makePaid(signIn(), "pro", sku)
        val activity = AppHost.start().get()
        activity.navigate(R.id.premiumMembershipFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.current() as PremiumMembershipFragment
        screen.requireView().requireViewById<View>(R.id.tv_restore_purchase).performClick()
        waitUntil("restore result") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_message)?.text == activity.getString(R.string.restore_failed)
        }
        assertFalse(activity.userData.isSubscribed)
    }

    @Test
    fun downloadLimitDialogHidesTheFirstLineAndOpensThePrivacyPolicy() {
        val activity = AppHost.start().get()
        // Opens the unlock dialog for the Downloads feature, which changes its header and hides
        // the first line.
        activity.navigate(R.id.unlockFeatureDialogFragment, bundleOf(UnlockFeatureDialogFragment.ARG_FEATURE to DalnoVanFeature.Downloads))
        waitUntil("unlock dialog") { activity.destination() == R.id.unlockFeatureDialogFragment }
        val dialog = activity.current() as UnlockFeatureDialogFragment
        assertEquals(View.GONE, dialog.requireView().requireViewById<View>(R.id.tv_1).visibility)
        assertEquals(activity.getString(R.string._down_lim_reach), dialog.text(R.id.tv_header))

        dialog.requireView().requireViewById<View>(R.id.tv_privacy_policy).performClick()
        waitUntil("web view") { activity.destination() == R.id.webViewFragment }
        // Robolectric's WebView shadow records the URL the web view fragment loaded.
        assertEquals("https://app-site.example/privacy-policy",
            shadowOf(activity.current().requireView().requireViewById<WebView>(R.id.wv_main)).lastLoadedUrl)
    }
}
