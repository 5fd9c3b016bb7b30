package app.brivarix

import com.lanbenix.ralvetra.model.ShortcutItem

/** Told when the app chosen for a shortcut changed. */
interface ShortcutCallbacks {
    fun onShortcutChanged(shortcutItem: ShortcutItem)
}
