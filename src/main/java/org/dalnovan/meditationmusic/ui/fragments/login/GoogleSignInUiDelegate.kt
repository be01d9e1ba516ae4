/*
 * Wires Google sign-in for Fragments. The launcher returned by registerGoogleSignInContract
 * forwards results to onGoogleSignInActivityResult, and startGoogleSignIn launches the client's
 * intent through that launcher.
 */
package org.dalnovan.meditationmusic.ui.fragments.login

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import org.dalnovan.meditationmusic.common.Utils

// Implementations are expected to be Fragments.
interface GoogleSignInUiDelegate {

    val requireGoogleClient: GoogleSignInClient
    val googleSingInLauncher: ActivityResultLauncher<Intent>

    /**
     * Casting to Fragment throws for non-Fragment implementers. Register before the fragment is
     * started, or registerForActivityResult throws.
     */
    fun registerGoogleSignInContract(): ActivityResultLauncher<Intent> =
        (this as Fragment).registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onGoogleSignInActivityResult(result)
        }

    /**
     * Does nothing when the fragment has no context or there is no network.
     */
    fun startGoogleSignIn() {
        (this as Fragment).context?.let {
            if(Utils.isNetworkAvailable(it)) {
                onGoogleSignInStarted()
                val signInIntent = requireGoogleClient.signInIntent
                googleSingInLauncher.launch(signInIntent)
            }
        }
    }

    fun onGoogleSignInActivityResult(result: ActivityResult?)
    fun onGoogleSignInStarted()
}
