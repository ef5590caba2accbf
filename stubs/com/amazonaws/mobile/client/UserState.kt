// Stands in for the AWS Mobile Client's user state types and its identity provider keys.
package com.amazonaws.mobile.client

enum class UserState { SIGNED_IN, GUEST, SIGNED_OUT }

class UserStateDetails(val userState: UserState)

enum class IdentityProvider(private val key: String) {
    GOOGLE("accounts.google.com");

    override fun toString() = key
}
