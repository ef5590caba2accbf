// Stand-in for the Firebase KTX `analytics` extension (no served version holds it): hands on to the
// real FirebaseAnalytics of the default FirebaseApp.
package com.google.firebase.analytics

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
