package ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.locale.LocaleSupport
import app.locale.model.LanguageItem

/**
 * The first-run language list: the languages the app offers, the chosen row (at first the app's
 * current language) and, as the title, the chosen language's name.
 */
class LanguageViewModel(application: Application) : AndroidViewModel(application) {

    private val languages = LocaleSupport.getAllLanguages(application)

    private var position = languages.indexOfFirst { it.locale == LocaleSupport.getAppLocale() }.coerceAtLeast(0)

    val pages: LiveData<List<LanguageItem>> = MutableLiveData(languages)

    val loading: LiveData<Boolean> = MutableLiveData(false)

    private val mutableTitle = MutableLiveData(languages.getOrNull(position)?.displayName ?: "")
    val title: LiveData<String> = mutableTitle

    fun currentPosition(): Int = position

    fun setPosition(position: Int) {
        this.position = position
        mutableTitle.value = languages.getOrNull(position)?.displayName ?: ""
    }
}
