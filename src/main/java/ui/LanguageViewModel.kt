package ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.R
import app.locale.LocaleSupport
import app.locale.model.LanguageItem

/**
 * State of the first-run language screen: the languages of the app's locale config (the device's
 * own first), the chosen position (the app's current language to start with) and the title.
 */
class LanguageViewModel(application: Application) : AndroidViewModel(application) {
    private val languages = LocaleSupport.getAllLanguages(application)
    private var position = languages.indexOfFirst { it.locale == LocaleSupport.getAppLocale() }
        .takeIf { it != -1 } ?: 0

    val pages: LiveData<List<LanguageItem>> = MutableLiveData(languages)
    val loading: LiveData<Boolean> = MutableLiveData(false)
    val title: LiveData<String> = MutableLiveData(application.getString(R.string.choose_language))

    fun currentPosition() = position

    fun setPosition(pos: Int) {
        position = pos
    }
}
