package app.event

/** The events published on [RxBus]. */
sealed class AppEvent {
    /** The coin balance in the theme repository changed. */
    class CoinsChangedEvent : AppEvent()

    /** A premium product was bought. */
    class PurchaseSuccessEvent : AppEvent()

    /** The rating prompt flag changed. */
    class EventRateUsChanged : AppEvent()

    /** A batch of themed app shortcuts was installed. */
    class InstallSuccess(val iconCount: Int, val iconPreview: String) : AppEvent()

    /** A custom icon shortcut was installed. */
    class ShortcutInstalled(val shortcut: Any?) : AppEvent()
}
