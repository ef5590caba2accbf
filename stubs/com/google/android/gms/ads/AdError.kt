// Stand-in for Google Mobile Ads' AdError and LoadAdError (play-services-ads is not served here),
// and the "no fill" answer every stand-in ad load gives.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

/** Answers a load with "no fill" (code 3) later on the main thread, as a load with no ad does. */
internal fun postNoFill(onFailed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post { onFailed(LoadAdError(3, "No fill.")) }
}
