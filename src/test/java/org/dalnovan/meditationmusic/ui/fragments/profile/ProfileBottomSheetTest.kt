/*
 * Exercises the profile bottom sheet inside a MainActivity started by Robolectric. Each test opens
 * the sheet through showProfile and waits for it to report expanded, then checks what the sheet
 * shows and where its controls lead. Every wait goes through idleUntil, which runs queued
 * main-thread work until a condition holds. The After hook signs out because FirebaseAuth is a
 * single process-wide instance, and a user left signed in would carry into the next test.
 */
package org.dalnovan.meditationmusic.ui.fragments.profile

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import java.util.Base64
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.idleUntil
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileBottomSheetTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun waitUntil(what: String, cond: () -> Boolean) {
        // A wait that times out fails here, named by what it waited for, instead of surfacing
        // later as a less telling assertion.
        if (!idleUntil(done = cond)) throw AssertionError("timed out waiting for $what")
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    private fun MainActivity.openProfile(): ProfileBottomSheet {
        val sheet = requireViewById<ProfileBottomSheet>(R.id.profile_bottom_sheet)
        showProfile()
        // State changes of a BottomSheetBehavior settle through posted work, so the sheet is
        // returned only once it reports expanded and its controls can be clicked.
        waitUntil("sheet expanded") { BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_EXPANDED }
        return sheet
    }

    @Test
    fun showsTheSignedInUserAndOpensFavoritesOnceCollapsed() {
        // The token is built as three dot-separated parts with URL-safe Base64 claims in the
        // middle. FirebaseUser.fromCredential splits on dots, and on finding three parts it reads
        // sub, name and email from the middle one, so the user signs in as Tee Dee with that
        // email.
        val claims = Base64.getUrlEncoder().withoutPadding()
            .encodeToString("""{"sub":"tD-profile","name":"Tee Dee","email":"tee.dee@example.org"}""".toByteArray())
        // The returned Task is already complete and listeners are called on this thread, so the
        // user is signed in before the activity starts.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("h.$claims.s", null))
        val activity = AppHost.start().get()
        val sheet = activity.openProfile()
        waitUntil("user shown") { sheet.requireViewById<TextView>(R.id.tv_full_name).text.toString() == "Tee Dee" }
        assertEquals("tee.dee@example.org", sheet.requireViewById<TextView>(R.id.tv_email).text.toString())
        // Only the ending is checked, so any label text placed before the provider name can change
        // without breaking the test.
        assertTrue(sheet.requireViewById<TextView>(R.id.signed_in_with).text.endsWith("Google"))

        sheet.requireViewById<View>(R.id.card_favorites).requireViewById<View>(R.id.button).performClick()
        waitUntil("favourites") { activity.destination() == R.id.favoriteFragment }
        // Opening favourites also collapses the sheet rather than leaving it expanded over the new
        // screen.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).state)
    }

    @Test
    fun backOnlyCollapsesAndTheDownloadsSwitchLeadsToPremium() {
        val activity = AppHost.start().get()
        var sheet = activity.openProfile()
        // Back with the sheet expanded should act on the sheet and not on the navigation stack.
        activity.onBackPressed()
        waitUntil("collapsed") { BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_COLLAPSED }
        assertEquals(R.id.mainFragment, activity.destination())

        // The sheet is reopened because the back press left it collapsed, and the switch can only
        // be reached once it is expanded again.
        sheet = activity.openProfile()
        val switch = sheet.requireViewById<View>(R.id.card_downloads).requireViewById<CompoundButton>(R.id.switch_pc)
        // Enabled for a user who is neither paid nor on trial.
        waitUntil("switch enabled") { switch.isEnabled }
        switch.isChecked = true
        waitUntil("premium") { activity.destination() == R.id.premiumMembershipFragment }
        // For a user with neither a subscription nor a trial, checking the switch leads to
        // membership and leaves the switch unchecked again.
        assertEquals(false, switch.isChecked)
    }
}
