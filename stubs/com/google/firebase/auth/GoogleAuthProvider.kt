// Stand-in for Firebase Auth's GoogleAuthProvider and AuthCredential (firebase-auth is not served here).
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential(idToken)
}

class AuthCredential internal constructor(internal val idToken: String?)
