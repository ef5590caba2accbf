// Stand-in for the User Messaging Platform's ConsentInformation (not served here): consent is not
// required here, so every update succeeds and ads may always be requested.
package com.google.android.ump

import android.app.Activity

class ConsentInformation internal constructor() {
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) = onSuccess.onConsentInfoUpdateSuccess()

    fun canRequestAds() = true

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
