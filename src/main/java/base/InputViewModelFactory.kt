/*
 * Builds the app's view models for ViewModelProvider and passes each one the single BaseInput the
 * factory was made with. create walks a fixed list of classes and casts that input to the subtype
 * that the matched view model takes. The caller must therefore pair the factory's input with the
 * view model it asks for. Some inputs serve several view models, such as LibraryInput for the four
 * library view models and StickerInput for the three sticker ones.
 */
package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import customicon.CustomIconViewModel
import app.customwidget.CustomWidgetViewModel
import app.shortcut.InstallCustomIconViewModel
import app.sticker.config.StickerConfigViewModel
import app.sticker.StickerListViewModel
import app.torvarix.ManageStickerViewModel
import themedetail.ThemeDetailsViewModel
import ralvetra.iconset.IconSetViewModel
import ui.themedetail.download.DownloadThemeViewModel
import ui.shortcut.install.InstallShortcutViewModel
import app.widget.library.WidgetLibraryViewModel
import app.ralvetra.main.MainViewModel
import library.IconsLibraryViewModel
import themelibrary.ThemeLibraryViewModel
import widgetconfigure.WidgetConfigureViewModel
import widgetconfigure.WidgetConfigureViewModel as ConfigureWidgetViewModel
import app.valretec.ValreTecViewModel
import wallpaperlibrary.WallpaperLibraryViewModel

class InputViewModelFactory(private val input: BaseInput): ViewModelProvider.Factory {

    /**
     * Branches are tested from top to bottom, and the first class that is modelClass or a subclass
     * of it wins. Asking for a supertype of MainViewModel would therefore build a MainViewModel.
     * The result is cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T{
        return when {
            modelClass.isAssignableFrom(MainViewModel::class.java) -> {
                // If the factory holds any other input, this cast throws ClassCastException. For
                // example, a LibraryInput passed while asking for MainViewModel fails here and
                // never reaches the else branch.
                MainViewModel(input as BaseInput.MainInput) as T
            }

            modelClass.isAssignableFrom(DownloadThemeViewModel::class.java) -> {
                DownloadThemeViewModel(input as BaseInput.DownloadThemeInput) as T
            }

            modelClass.isAssignableFrom(InstallShortcutViewModel::class.java) -> {
                InstallShortcutViewModel(input as BaseInput.BrivaRixInput.InstallShortcutInput) as T
            }

            modelClass.isAssignableFrom(ThemeDetailsViewModel::class.java) -> {
                ThemeDetailsViewModel(input as BaseInput.BrivaRixInput.ThemeDetailsInput) as T
            }

            modelClass.isAssignableFrom(WidgetConfigureViewModel::class.java) -> {
                WidgetConfigureViewModel(input as BaseInput.WidgetConfigureInput) as T
            }

            modelClass.isAssignableFrom(ConfigureWidgetViewModel::class.java) -> {
                ConfigureWidgetViewModel(input as BaseInput.WidgetConfigureInput) as T
            }

            modelClass.isAssignableFrom(CustomWidgetViewModel::class.java) -> {
                CustomWidgetViewModel(input as BaseInput.PhotoConfigureInput) as T
            }

            // WidgetLibraryViewModel and the three classes below it all take LibraryInput, so one
            // factory instance holding that input can build any of the four.
            modelClass.isAssignableFrom(WidgetLibraryViewModel::class.java) -> {
                WidgetLibraryViewModel(input as BaseInput.LibraryInput) as T
            }

            modelClass.isAssignableFrom(WallpaperLibraryViewModel::class.java) -> {
                WallpaperLibraryViewModel(input as BaseInput.LibraryInput) as T
            }

            modelClass.isAssignableFrom(ThemeLibraryViewModel::class.java) -> {
                ThemeLibraryViewModel(input as BaseInput.LibraryInput) as T
            }

            modelClass.isAssignableFrom(IconsLibraryViewModel::class.java) -> {
                IconsLibraryViewModel(input as BaseInput.LibraryInput) as T
            }

            // CustomIconInput is shared in the same way by CustomIconViewModel, IconSetViewModel
            // and InstallCustomIconViewModel.
            modelClass.isAssignableFrom(CustomIconViewModel::class.java) -> {
                CustomIconViewModel(input as BaseInput.CustomIconInput) as T
            }

            modelClass.isAssignableFrom(StickerConfigViewModel::class.java) -> {
                StickerConfigViewModel(input as BaseInput.StickerInput) as T
            }

            modelClass.isAssignableFrom(StickerListViewModel::class.java) -> {
                StickerListViewModel(input as BaseInput.StickerInput) as T
            }

            modelClass.isAssignableFrom(ManageStickerViewModel::class.java) -> {
                ManageStickerViewModel(input as BaseInput.StickerInput) as T
            }

            modelClass.isAssignableFrom(IconSetViewModel::class.java) -> {
                IconSetViewModel(input as BaseInput.CustomIconInput) as T
            }

            modelClass.isAssignableFrom(InstallCustomIconViewModel::class.java) -> {
                InstallCustomIconViewModel(input as BaseInput.CustomIconInput) as T
            }

            modelClass.isAssignableFrom(ValreTecViewModel::class.java) -> {
                // ValreTecViewModel is the only branch that takes ApplicationInput.
                ValreTecViewModel(input as BaseInput.ApplicationInput) as T
            }

            else -> {
                // Reached only when modelClass matches none of the classes above; the message
                // includes its name.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
    }
}
