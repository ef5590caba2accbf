// Stand-in for Firebase Auth (firebase-auth is not served here; a sign-in service): signing in with
// a Google credential makes a user from the ID token's `name` and `picture` claims, kept in memory
// for this process. Before sign-in, and after signOut(), currentUser is null.
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    /** The ID token is a JWT: its payload, the second dot-separated part, is base64url JSON. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = try {
        val claims = JSONObject(String(Base64.decode(credential.idToken!!.split('.')[1], Base64.URL_SAFE)))
        val user = FirebaseUser(
            claims.optString("name").ifEmpty { null },
            claims.optString("picture").ifEmpty { null }?.let(Uri::parse),
        )
        currentUser = user
        Tasks.forResult(AuthResult(user))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseUser(val displayName: String?, val photoUrl: Uri?)

class AuthResult(val user: FirebaseUser?)
