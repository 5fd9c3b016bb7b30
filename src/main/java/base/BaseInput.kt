/*
 * A closed set of inputs for view models, each naming the Application and any item that a screen
 * starts from.
 */
package base

import android.app.Application
import com.lanbenix.ralvetra.model.IconCollection
import com.lanbenix.ralvetra.model.ThemeItem
import com.lanbenix.ralvetra.model.WidgetCollection

sealed class BaseInput {

    object NoInput : BaseInput()

    data class MainInput(
        val application: Application
    ) : BaseInput()

    /**
     * themeItem is nullable, so the receiving view model has to handle a screen that is opened
     * without one.
     */
    data class DownloadThemeInput(
        val application: Application, val themeItem: ThemeItem?
    ) : BaseInput()

    /**
     * Both nested cases pass their application up as baseApplication. Code that holds any
     * BrivaRixInput can read it there without matching the case.
     */
    sealed class BrivaRixInput(val baseApplication: Application) : BaseInput() {

        data class ThemeDetailsInput(
            val application: Application,
            val themeItem: ThemeItem?
        ) : BrivaRixInput(application)

        data class InstallShortcutInput(
            val application: Application,
            val iconCollection: IconCollection?
        ) : BrivaRixInput(application)
    }

    data class CustomIconInput(
        val application: Application
    ) : BaseInput()

    data class PhotoConfigureInput(
        val application: Application, val widgetCollection: WidgetCollection?
    ) : BaseInput()

    /**
     * These cases carry only the Application; the factory gives some of them to several view
     * models.
     */
    data class LibraryInput(val application: Application) : BaseInput()
    data class WidgetConfigureInput(val application: Application) : BaseInput()
    data class HowToUseInput(val application: Application) : BaseInput()
    data class StickerInput(val application: Application) : BaseInput()
    data class ApplicationInput(val application: Application) : BaseInput()
}
