/*
 * Signs users in and out with Firebase Auth and keeps Firestore and purchase state in step with
 * the session. An anonymous login passes its AuthResult to setAuthResult. When both a user and an
 * auth provider are present, setAuthResult refreshes the asset value, reads the user's document,
 * runs purchase login and restoration, and then writes the user document back. signOut clears the
 * Firebase and purchase state, then starts a new anonymous session for non-anonymous users.
 */
package org.dalnovan.meditationmusic.fragments.login

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.mm.common.Loggable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.dalnovan.meditationmusic.common.UserData
import org.dalnovan.meditationmusic.common.extensions.authProvider
import org.dalnovan.meditationmusic.common.isSuccess
import org.dalnovan.meditationmusic.fragments.membership.PurchaseManager
import org.dalnovan.meditationmusic.model.StoreUser
import org.dalnovan.meditationmusic.model.toStoreUser

class AuthManager @Inject constructor(
    private val userData: UserData,
    private val firestore: FirebaseFirestore,
    private val firebaseAuth: FirebaseAuth,
    private val googleSignInClient: GoogleSignInClient,
    private val purchaseManager: PurchaseManager
) : Loggable {

    /**
     * Calling set without merge options replaces the whole document for this uid with the
     * StoreUser's fields.
     */
    private suspend fun createOrUpdateUserDataInFirestore(storeUser: StoreUser) =
        firestore.collection("users_data").document(storeUser.uid).set(storeUser).await()

    private suspend fun getAssetValueFromFirestore() {
        // Only fetch while the asset value is still the default
        if (userData.assetsValue != 111) return
        // A failed query is only logged, and the stored asset value stays unchanged.
        runCatching {
            firestore.collection("assets").whereEqualTo("assetType", "track")
                .get().await()
        }.onFailure {
            error("getAssetValueFromFirestore", it)
        }.onSuccess { snapshot ->
            snapshot?.documents?.forEach {
                try {
                    // Each matching document overwrites the value in turn, so with several track
                    // assets the last one read wins. A missing field gives the string "null", and
                    // its toInt throw is caught for that document alone.
                    userData.assetsValue = it.getLong("assetValue").toString().toInt()
                    msg("getAssetValueFromFirestore: updated ${userData.assetsValue}")
                } catch (e: Exception) {
                    error("getAssetValueFromFirestore", e)
                }
            }
        }
    }

    private suspend fun getUser(uid: String): DocumentSnapshot =
        firestore.collection("users_data").document(uid).get().await()

    suspend fun loginAnonymously(): Result<AuthResult> = withContext(Dispatchers.IO) {
        // A failed sign-in becomes a failed Result instead of throwing. On success the user setup
        // finishes before the Result is returned, and its exceptions are not caught here.
        runCatching { firebaseAuth.signInAnonymously().await() }.apply {
            msg("loginAnonymously: received result -> ${isSuccess}... ${exceptionOrNull()}")
            if (isSuccess) setAuthResult(getOrNull())
        }
    }

    suspend fun setAuthResult(result: AuthResult?): FirebaseUser? = withContext(Dispatchers.IO) {
        val user = result?.user
        val authProvider: String? = result?.let { authProvider(it) }
        msg("setAuthResult: UID: ${user?.uid}")
        msg("setAuthResult: AUTH PROVIDER: $authProvider")

        // Without a user or a resolvable provider, nothing is loaded or written, and the user is
        // returned as it is.
        if (user != null && authProvider != null) {
            val uid = user.uid
            // Load data from firestore
            getAssetValueFromFirestore()

            val firebaseUser = getUser(uid)
            msg("setAuthResult: $firebaseUser")
            val storeUser = user.toStoreUser(
                authProvider,
                firebaseUser
            )
            purchaseManager.run {
                log("setAuthResult: purchases. INIT")
                val loginResource = login()
                log("setAuthResult: loginResource ${loginResource.data}")
                // Purchase info, restoration and the premium toggle run only after a successful
                // purchase login; the toggle is turned on for non-anonymous users.
                if (loginResource.isSuccess()) {
                    getPurchaseInfo()
                    val restorationResource = makePurchaseRestoration()
                    log("setAuthResult: restorationResource ${restorationResource.data}")
                    setSimulatingPremiumOnToggle(!user.isAnonymous)
                }
            }

            createOrUpdateUserDataInFirestore(storeUser)
            userData.apply {
                firebaseUid
                sessionChanged = true
            }
        }
        user
    }

    suspend fun signOut(): Boolean = withContext(Dispatchers.IO) {
        msg("signOut: start")
        firebaseAuth.signOut()
        msg("signOut: firebase auth signed out")
        purchaseManager.setSimulatingPremiumOnToggle(false)
        // Anonymous users return true straight after the Firebase sign-out, so the Google sign-out
        // and the new anonymous login are skipped.
        if (userData.currentUser?.isAnonymous == true) return@withContext true
        // A Google sign-out failure is caught. The anonymous login runs either way, and the
        // returned value reports only the Google sign-out.
        runCatching { googleSignInClient.signOut().await() }.run {
            msg("signOut: googleSignInClient sign out done $isSuccess")
            loginAnonymously()
            isSuccess
        }

    }

}
