/*
 * Robolectric tests for sign-in: guest and then Apple sign-in from the login screen, Google
 * sign-in from the auth dialog for a guest, the dialog's error state after a cancelled Google
 * result, and logging off from settings. Each test signs out of FirebaseAuth, sets the session it
 * needs, starts the app through AppHost and waits for home. Google results are fed back through
 * Robolectric's shadow activity with an intent built to the shape the Google sign-in library
 * reads. Stepping the looper with idleUntil drives the app's asynchronous work between steps.
 */
package org.dalnovan.meditationmusic.ui.fragments.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.runBlocking
import org.dalnovan.meditationmusic.App
import org.dalnovan.meditationmusic.AppHost
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.SyncTestSupport.idleUntil
import org.dalnovan.meditationmusic.common.extensions.isAppleSignIn
import org.dalnovan.meditationmusic.common.extensions.isGoogleSignIn
import org.dalnovan.meditationmusic.ui.activity.MainActivity
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragment
import org.dalnovan.meditationmusic.ui.fragments.main.MainFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * A getter, so each use calls FirebaseAuth.getInstance() anew.
     */
    private val auth get() = FirebaseAuth.getInstance()

    /** Steps the main looper, with short real waits for the app's IO work, until [done] or ~10 s. */
    private fun waitFor(done: () -> Boolean) {
        idleUntil(0, done = done)
    }

    private fun MainActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun MainActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The app starts behind its session check; home is shown once that has passed. */
    private fun startAtHome(): MainActivity {
        val activity = AppHost.start().get()
        waitFor { activity.current() is MainFragment && activity.current()!!.view != null }
        return activity
    }

    /**
     * Finds the auth dialog among the activity's fragments by type; null while none is added.
     */
    private fun MainActivity.authDialog() =
        supportFragmentManager.fragments.filterIsInstance<AuthDialogFragment>().firstOrNull()

    /**
     * Builds a successful Google sign-in result whose account carries the given idToken.
     */
    private fun googleResult(idToken: String?): Intent {
        // The shape play-services-auth reads back in GoogleSignIn.getSignedInAccountFromIntent.
        val account = GoogleSignInAccount.zaa(
            "tA-google-id", idToken, "ta@example.org", "T A", "T", "A", null, Long.MAX_VALUE / 1000, "tA", emptySet()
        )
        // The extras must be under exactly these keys for the sign-in library to read the account
        // and status back.
        return Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
    }

    @Test
    fun loginScreenSignsInAsGuestThenWithApple() {
        auth.signOut()
        val activity = startAtHome()
        activity.nav().navigate(MainFragmentDirections.actionMainFragmentToLoginFragment(true))
        waitFor { activity.current() is LoginFragment }
        val login = activity.current()!!.requireView()
        // the selected page's dot is drawn over the row of dots, which is centred on the screen
        val dots = login.findViewById<ViewGroup>(R.id.page_indicators_view)!!
        waitFor { dots.isLaidOut }
        // The last child of the dots row is the selected page's dot; its left and right edges must
        // lie inside the row.
        val selected = dots.getChildAt(dots.childCount - 1)
        assertTrue(selected.x >= 0f && selected.x + selected.width <= dots.width)

        login.findViewById<View>(R.id.continue_as_guest)!!.performClick()
        waitFor { activity.nav().currentDestination?.id == R.id.mainFragment }
        assertEquals(R.id.mainFragment, activity.nav().currentDestination?.id)
        // A guest session is an anonymous FirebaseAuth user.
        val guest = auth.currentUser!!
        assertTrue(guest.isAnonymous)
        // the user's document is written for the new session
        val doc = runBlocking { FirebaseFirestore.getInstance().collection("users_data").document(guest.uid).get().await() }
        // Read with a blocking get, so the check runs against the stored document.
        assertTrue(doc.exists())

        activity.nav().navigate(MainFragmentDirections.actionMainFragmentToLoginFragment(true))
        waitFor { activity.current() is LoginFragment }
        activity.current()!!.requireView().findViewById<View>(R.id.sign_in_with_apple)!!.performClick()
        waitFor { activity.nav().currentDestination?.id == R.id.mainFragment }
        assertEquals(R.id.mainFragment, activity.nav().currentDestination?.id)
        // After the Apple button the session is no longer anonymous and is recognised as Apple
        // sign-in.
        assertFalse(auth.currentUser!!.isAnonymous)
        assertTrue(auth.currentUser.isAppleSignIn())
    }

    @Test
    fun guestIsAskedToSignInAndSignsInWithGoogle() {
        auth.signOut()
        runBlocking { auth.signInAnonymously().await() }
        val activity = startAtHome()
        // For a guest, the profile icon opens the auth dialog.
        activity.current()!!.requireView().findViewById<View>(R.id.iv_profile)!!.performClick()
        waitFor { activity.authDialog()?.view != null }
        val dialog = activity.authDialog()!!
        dialog.requireView().findViewById<View>(R.id.btn_google)!!.performClick()
        // Idling lets the Google button start its sign-in activity, so
        // nextStartedActivityForResult finds the request.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)

        // Answers that request with RESULT_OK and the built account, as if the Google picker had
        // returned.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, googleResult("tA-google-token"))
        // A successful sign-in closes the dialog.
        waitFor { activity.authDialog() == null }
        assertNull(activity.authDialog())
        assertTrue(auth.currentUser.isGoogleSignIn())
        assertFalse(auth.currentUser!!.isAnonymous)
    }

    @Test
    fun failedGoogleSignInShowsTheErrorView() {
        auth.signOut()
        runBlocking { auth.signInAnonymously().await() }
        val activity = startAtHome()
        // Opens the dialog directly through the activity instead of through the profile icon.
        activity.showMandatorySignInDialog()
        waitFor { activity.authDialog()?.view != null }
        val dialog = activity.authDialog()!!
        dialog.requireView().findViewById<View>(R.id.btn_google)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult

        // A cancelled result with no data intent.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        waitFor { dialog.requireView().findViewById<View>(R.id.error_view)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.error_view)!!.visibility)
        // After the failure the sign-in buttons are hidden, the error view is shown, and the user
        // stays anonymous.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.sign_in_button_view)!!.visibility)
        assertTrue(auth.currentUser!!.isAnonymous)
        // a failed try leaves the dialog open and cancelable
        assertTrue((dialog as DialogFragment).isCancelable)
    }

    @Test
    fun logOutAsksFirstThenFallsBackToAGuestSession() {
        auth.signOut()
        // A Google credential session, so log off has an account to leave.
        runBlocking { auth.signInWithCredential(GoogleAuthProvider.getCredential("tA-logout-token", null)).await() }
        // No Play services here: the Google client's own sign-out fails at once instead of waiting
        // for a service that never binds.
        shadowOf(ApplicationProvider.getApplicationContext<App>())
            .declareActionUnbindable("com.google.android.gms.auth.api.signin.service.START")
        val activity = startAtHome()
        // Opens settings by destination id; the view and destination are both awaited.
        activity.navigate(R.id.settingsFragment)
        waitFor { activity.current()?.view != null && activity.nav().currentDestination?.id == R.id.settingsFragment }
        val settings = activity.current()!!
        val rv = settings.requireView().findViewById<RecyclerView>(R.id.recycler_view_settings)!!
        val logOffText = activity.getString(R.string.log_off)

        fun clickLogOff() {
            // Log off is the last row; scrolling there lays it out so findLogOff can find it.
            rv.scrollToPosition(rv.adapter!!.itemCount - 1)
            waitFor { rv.findLogOff(logOffText) != null }
            rv.findLogOff(logOffText)!!.performClick()
            // Clicking log off adds a dialog fragment tagged LogoutWarningDialogFragment to the
            // settings fragment's parent manager.
            waitFor { settings.parentFragmentManager.findFragmentByTag("LogoutWarningDialogFragment") != null }
        }

        // Its dialog is cast to the androidx AlertDialog so its buttons can be looked up.
        fun warning() = (settings.parentFragmentManager.findFragmentByTag("LogoutWarningDialogFragment") as DialogFragment)
            .dialog as AlertDialog

        clickLogOff()
        // The negative button closes the warning without signing out, so the account session
        // remains.
        warning().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { settings.parentFragmentManager.findFragmentByTag("LogoutWarningDialogFragment") == null }
        assertFalse(auth.currentUser!!.isAnonymous)

        clickLogOff()
        // The account's uid is kept before confirming, so the new guest session can be told apart
        // from it.
        val account = auth.currentUser!!.uid
        warning().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // signed out of the account, the app goes on with a guest session
        waitFor { auth.currentUser?.isAnonymous == true }
        assertTrue(auth.currentUser!!.isAnonymous)
        // The fallback guest is a different user, not the account session reused.
        assertTrue(auth.currentUser!!.uid != account)
    }

    /**
     * Only laid-out children are searched, so this returns null while the row is off screen.
     */
    private fun RecyclerView.findLogOff(text: String): View? {
        for (i in 0 until childCount) {
            val row = getChildAt(i)
            if (row.hasText(text)) return row
        }
        return null
    }

    private fun View.hasText(text: String): Boolean = when (this) {
        is TextView -> this.text.toString() == text
        is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).hasText(text) }
        else -> false
    }
}
