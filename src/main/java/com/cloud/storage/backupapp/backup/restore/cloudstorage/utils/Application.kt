/*
 * Starts process-wide services when the process starts and tracks the latest activity for app-open
 * ads. onCreate starts the AWS client, forces light mode, registers for activity callbacks, and
 * starts ads, billing, the database and Firebase messaging before configuring Amplify. When the
 * remote flag is on, a process lifecycle observer calls OpenAdHelper.init on ON_STOP and
 * OpenAdHelper.loadAndShowOpenAd on ON_START, using the activity the callbacks recorded.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.utils

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ads.OpenAdHelper
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class Application : android.app.Application(), android.app.Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Null until the first activity callback runs. Every callback below writes it, and the process
     * observer reads it.
     */
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Initialize AWS Mobile Client
        AWSMobileClient.getInstance().initialize(applicationContext, object : Callback<UserStateDetails> {
            override fun onResult(userStateDetails: UserStateDetails) {
                Log.i("MyAmplifyApp", "AWSMobileClient initialized successfully")
                Log.i("INITsasasasasas", "onResult: " + userStateDetails.userState)
            }

            override fun onError(e: Exception) {
                Log.e("MyAmplifyApp", "AWSMobileClient initialization error", e)
            }
        })

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Registering here, before any activity exists, lets onActivityCreated see the very first
        // activity.
        registerActivityLifecycleCallbacks(this)
        MobileAds.initialize(this)
        Billing(this)
        Constants.getDatabase(applicationContext)
        initFcm()

        // Initialize Amplify
        try {
            Amplify.addPlugin(AWSApiPlugin())
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.addPlugin(AWSS3StoragePlugin())
            Amplify.configure(this)

            Log.i("MyAmplifyApp", "Initialized Amplify")
        } catch (e: AmplifyException) {
            Log.e("MyAmplifyApp", "Could not initialize Amplify", e)
        }

        //App Open
        val prefsRemoteConfigs = SharedPrefsRemoteConfigs(applicationContext)
        // The flag is read once, so the observer is either registered for the whole process or not
        // at all.
        if (prefsRemoteConfigs.pref_show_appopen_resume) {
            // ProcessLifecycleOwner sends ON_STOP when the last activity stops and ON_START when
            // the first one starts. These events therefore mark the app going to the background
            // and coming back, not moves between activities.
            val globalLifecycleObserver =
                LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                    if (event == Lifecycle.Event.ON_STOP && currentActivity != null) {
                        OpenAdHelper.init(
                            currentActivity!!
                        )
                    }
                    if (event == Lifecycle.Event.ON_START && currentActivity != null) {
                        OpenAdHelper.loadAndShowOpenAd {

                        }
                    }
                }
            ProcessLifecycleOwner.get().lifecycle.addObserver(globalLifecycleObserver)
        }
    }

    /**
     * The token is fetched only after the subscribe call completes, whether it succeeded or
     * failed.
     */
    private fun initFcm() {
        // Initialize Firebase
        FirebaseApp.initializeApp(this)

        // Subscribe to a general topic
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener {
            // Get FCM token
            getFirebaseToken()
        }

    }

    private fun getFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
            task.isSuccessful
        }
    }

    /**
     * Ad activities get no title bar, full screen and a black background. requestFeature has to
     * run here, before the content is set, or it throws.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
        if (activity is AdActivity) {
            activity.window.requestFeature(Window.FEATURE_NO_TITLE)
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            activity.window.decorView.rootView.setBackgroundColor(Color.BLACK)
        }
    }

    /**
     * This callback and the ones below only record the activity, so the field follows whichever
     * activity last changed state.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = activity
    }
}
