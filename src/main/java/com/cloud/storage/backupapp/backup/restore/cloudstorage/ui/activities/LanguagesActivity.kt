/*
 * Shows a searchable list of languages, remembers the one the user taps, and when the user
 * confirms, applies it as the app-wide locale and then moves to another screen. onCreate restores
 * any saved code. initView then builds the adapter from the view model's list and may request a
 * native ad, and setListeners wires the done button, the search box and back handling. Taps come
 * back through applyLangListener, which writes the choice to preferences and sets langcode. The
 * next screen depends on the isfromMain extra, the trial-screen remote flag and the login state.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlenex.ads.adsclas.callNativeAd
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.LanguagesAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityLanguagesBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.interfaces.ApplyLanguage
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.Lanaguages
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.CommonKeys
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtils
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.LanguageViewModel
import java.util.Locale

class LanguagesActivity : AppCompatActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityLanguagesBinding.inflate(layoutInflater) }
    private lateinit var adapter: LanguagesAdapter
    /**
     * Chosen language code. While it is empty, the done button shows a toast instead of applying a
     * locale.
     */
    private var langcode: String = ""
    /**
     * Obtained through viewModels(), so countryList and adLoaded outlive configuration changes
     * such as rotation.
     */
    private val langViewModel: LanguageViewModel by viewModels()
    private lateinit var prefs: SharedPrefsRemoteConfigs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        CommonKeys.logCustomEvent("LanguageActivity", "language_oncreate")
        // Reads the same key that applyLangListener writes the code under, so a returning user can
        // press done without tapping again. A null result becomes empty.
        langcode = PrefUtils.getString(this, "") ?: ""
        // Must be created before initView, which reads its remote-config flags.
        prefs = SharedPrefsRemoteConfigs(this)
        initView()
        setListeners()
    }

    private fun setListeners() {
        // An enabled callback with an empty body, so back events routed through the dispatcher are
        // swallowed here.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // do nothing
            }
        })
        binding.apply {
            // Calls the override at the bottom directly, so this control always navigates,
            // whatever the dispatcher callback does.
            back.setOnClickListener { onBackPressed() }
            btndone.setOnClickListener {
                if (langcode == "") {
                    Toast.makeText(this@LanguagesActivity, "Select Language First", Toast.LENGTH_SHORT).show()
                } else {
                    // The locale is applied before any of the routing below.
                    setLocale(langcode)
                    // When opened from the main screen, the activity just finishes. Otherwise it
                    // opens the trial screen if the remote flag is on, or else picks a screen by
                    // login state.
                    if (!intent.getBooleanExtra("isfromMain", false)) {
                        if (prefs.pref_trial_Screen) {
                            val intent = Intent(this@LanguagesActivity, FreeTrailActivity::class.java)
                            intent.putExtra("isLang", true)
                            startActivity(intent)
                            finish()
                        } else {
                            // A logged-in user goes on to onboarding, and anyone else goes to the
                            // get-started screen. Each route finishes this activity.
                            if (Constants.getLogin(applicationContext)) {
                                if (intent.getBooleanExtra("isfromMain", false)) {
                                    val llangToStart = Intent(this@LanguagesActivity, MainActivity::class.java)
                                    startActivity(llangToStart)
                                    finish()
                                } else {
                                    val intent = Intent(this@LanguagesActivity, OnBoardingActivity::class.java)
                                    intent.putExtra("isfromMain", false)
                                    startActivity(intent)
                                    finish()
                                }
                            } else {
                                val intent = Intent(this@LanguagesActivity, GetStartedActivity::class.java)
                                intent.putExtra("isfromMain", false)
                                startActivity(intent)
                                finish()
                            }
                        }
                    } else {
                        finish()
                    }
                }
            }
            searchEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Lowercased with Locale.ROOT to match how filter lowercases names, so
                    // matching ignores case whatever the device locale. For example, "ENG" becomes
                    // "eng" and matches a name such as "English".
                    filter(p0.toString().lowercase(Locale.ROOT))
                }

            })
        }
    }

    private fun launchActivity(activity: Class<Any>, isFinish: Boolean) {
        startActivity(Intent(this@LanguagesActivity, activity))
        if (isFinish) finish()
    }

    private fun initView() {
        // Called before the adapter below is built from countryList.
        langViewModel.addLanguages()
        Log.d("initView", "initView: ${prefs.pref_show_language_screen_native}")
        if (prefs.pref_show_language_screen_native) {
            val prefsnative = SharedPrefsRemoteConfigs(this@LanguagesActivity)
            Log.d("initView", "initView: ${prefsnative.pref_show_language_screen_native}")
            // The flag lives in the view model, so a recreated activity does not request the ad a
            // second time.
            if (!langViewModel.adLoaded) {
                langViewModel.adLoaded = true
                loadAndShowNativeAd()
            }
        } else {
            binding.adContainer.visibility = View.GONE
        }
        binding.apply {
            noLanguageTv.visibility = View.GONE
            // Shows done immediately when a language name was saved earlier. Otherwise it keeps
            // its layout visibility until a tap.
            if (PrefUtils.getString(this@LanguagesActivity, "language") != "") {
                btndone.visibility = View.VISIBLE
            }
            // The adapter starts with the full list. filter later replaces it with subsets.
            adapter = LanguagesAdapter(langViewModel.countryList, this@LanguagesActivity, applyLangListener)
            countryListRecyclerview.layoutManager = LinearLayoutManager(applicationContext)
            countryListRecyclerview.adapter = adapter
            // The back control shows only when the screen is opened from the main screen.
            // INVISIBLE keeps its layout space, which GONE would not.
            if (intent.getBooleanExtra("isfromMain", false)) {
                back.visibility = View.VISIBLE
            } else {
                back.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * Rebuilds the subset from the full countryList on every change, so deleting characters widens
     * the results again. When nothing matches, the no-language text appears and the adapter
     * receives an empty list.
     */
    fun filter(text: String) {
        val filterdNames: ArrayList<Lanaguages> = ArrayList()
        for (s in langViewModel.countryList) {
            if (s.name.lowercase(Locale.ROOT).contains(text)) {
                filterdNames.add(s)
            }
        }
        if (filterdNames.size == 0) {
            binding.noLanguageTv.visibility = View.VISIBLE
        } else {
            binding.noLanguageTv.visibility = View.GONE
        }
        adapter.updateList(filterdNames)
    }

    /**
     * Called by the adapter on a tap. It stores the name, position, flag and code in preferences,
     * then reveals the done button.
     */
    private val applyLangListener: ApplyLanguage = object : ApplyLanguage {
        override fun apply(language: String, languagecode: String, position: Int, flag: Int) {
            langcode = languagecode
            PrefUtils.setString(this@LanguagesActivity, "language", language)
            PrefUtils.setInt(this@LanguagesActivity, "position", position)
            PrefUtils.setInt(this@LanguagesActivity, "flag", flag)
            // Saved under the key onCreate reads, so this code is restored the next time the
            // screen opens.
            PrefUtils.setString(this@LanguagesActivity, "", languagecode)
            binding.btndone.visibility = View.VISIBLE
        }
    }

    /**
     * forLanguageTags parses a comma-separated list of BCP 47 tags, and setApplicationLocales
     * applies that list to the whole app through AppCompat.
     */
    private fun setLocale(languageCode: String?) {
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(languageCode)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    private fun loadAndShowNativeAd() {
        // Premium users get no ad request, and the container is hidden.
        if (PrefUtil.isPremium(this)) {
            binding.adContainer.visibility = View.GONE
            return
        }
        Log.d("loadAndShowNativeAd", "loadAndShowNativeAd: again")
        // Requested for the native1 slot with isLoadAd true and isShowAd false. All three
        // callbacks are empty.
        callNativeAd(this, getString(R.string.language_native_id),"native1", isLoadAd = true, isShowAd = false, onAdFailedToLoad = {
        }, onAdImpression = { }, onAdLoadAndShow = {
        }, textColor = R.color.main, textBackground = R.color.white, btnDrawable = R.color.white)
    }

    /**
     * A logged-in user opened from the main screen returns to MainActivity, and any other
     * logged-in user goes to onboarding. A user who is not logged in goes to get-started. Every
     * branch finishes this activity.
     */
    override fun onBackPressed() {
        if (Constants.getLogin(applicationContext)) {
            if (intent.getBooleanExtra("isfromMain", false)) {
                val llangToStart = Intent(this@LanguagesActivity, MainActivity::class.java)
                startActivity(llangToStart)
                finish()
            } else {
                val intent = Intent(
                    this@LanguagesActivity, OnBoardingActivity::class.java
                )
                intent.putExtra("isfromMain", false)
                startActivity(intent)
                finish()
            }
        } else {
            val intent = Intent(
                this@LanguagesActivity, GetStartedActivity::class.java
            )
            intent.putExtra("isfromMain", false)
            startActivity(intent)
            finish()
        }
    }
}
