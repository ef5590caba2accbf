// Stand-in for Google Mobile Ads' AdActivity (play-services-ads is not served here): the screen a
// full-screen ad shows in; the app only checks activities against it.
package com.google.android.gms.ads

import android.app.Activity

class AdActivity : Activity()
