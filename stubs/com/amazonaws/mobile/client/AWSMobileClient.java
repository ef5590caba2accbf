// Stands in for the AWS Mobile Client (Cognito identity sign-in). No server: one identity id per install,
// made at the first sign-in and kept in this stand-in's own preferences. Callbacks run synchronously,
// on the caller's thread.
package com.amazonaws.mobile.client;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public final class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();
    private SharedPreferences prefs;

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    /** Signs in as a guest, or as the provider a former federated sign-in named. */
    public void initialize(Context context, Callback<UserStateDetails> callback) {
        prefs = context.getApplicationContext().getSharedPreferences("aws_mobile_client", Context.MODE_PRIVATE);
        if (getIdentityId() == null) {
            prefs.edit().putString("identityId", "local:" + UUID.randomUUID()).apply();
        }
        callback.onResult(currentUserState());
    }

    /** Needs initialize first; an empty token fails. */
    public void federatedSignIn(String providerKey, String token, Callback<UserStateDetails> callback) {
        if (token == null || token.isEmpty()) {
            callback.onError(new Exception("No token from " + providerKey));
            return;
        }
        prefs.edit().putString("provider", providerKey).apply();
        callback.onResult(currentUserState());
    }

    public String getIdentityId() {
        return prefs == null ? null : prefs.getString("identityId", null);
    }

    public UserStateDetails currentUserState() {
        return new UserStateDetails(prefs == null ? UserState.SIGNED_OUT
                : prefs.contains("provider") ? UserState.SIGNED_IN : UserState.GUEST);
    }
}
