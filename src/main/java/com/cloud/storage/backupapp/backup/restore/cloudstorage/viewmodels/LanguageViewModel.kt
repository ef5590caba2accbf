/*
 * Supplies a fixed set of languages, each with a display name, a drawable, a language code and
 * false. addLanguages appends sixteen entries in a set order. adLoaded is only stored here, and
 * nothing in this class reads it.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels

import androidx.lifecycle.ViewModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.Lanaguages
import java.util.ArrayList
import javax.inject.Inject

class LanguageViewModel @Inject constructor() : ViewModel() {
    val countryList = ArrayList<Lanaguages>()
    var adLoaded = false
    /**
     * It appends without clearing, so a second call repeats all sixteen entries. Call it once per
     * view model instance.
     */
    fun addLanguages() {
        countryList.add(Lanaguages("Arabic", R.drawable.arbic, "ar", false))
        countryList.add(Lanaguages("German", R.drawable.german, "de", false))
        countryList.add(Lanaguages("Hindi", R.drawable.hindi, "hi", false))
        countryList.add(Lanaguages("Korean", R.drawable.korean, "ko", false))
        countryList.add(Lanaguages("Russian", R.drawable.russia, "ru", false))
        countryList.add(Lanaguages("Japanese", R.drawable.jananese, "ja", false))
        countryList.add(Lanaguages("Chinese", R.drawable.chinese, "zh", false))
        countryList.add(Lanaguages("Turkish", R.drawable.turkish, "tr", false))
        countryList.add(Lanaguages("Urdu", R.drawable.pakistan, "ur", false))
        // Indonesian uses the code "in" rather than "id", matching how java.util.Locale has long
        // reported Indonesian.
        countryList.add(Lanaguages("Indonesian", R.drawable.indonesian, "in", false))

        countryList.add(Lanaguages("Portuguese", R.drawable.portaguese, "pt", false))
        countryList.add(Lanaguages("Italian", R.drawable.italian, "it", false))
        countryList.add(Lanaguages("Thai", R.drawable.thai, "th", false))
        countryList.add(Lanaguages("Vietnamese", R.drawable.vietnam, "vi", false))
        countryList.add(Lanaguages("Greek", R.drawable.greek, "el", false))
        countryList.add(Lanaguages("English", R.drawable.uk, "en", false))
    }

}
