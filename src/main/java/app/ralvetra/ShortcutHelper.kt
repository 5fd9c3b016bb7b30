/*
 * Turns an app label into candidate package names and builds launcher shortcuts.
 * getPackageNamesForApp is an ordered keyword table: the first case-insensitive substring hit
 * picks a fixed list, and a label with no hit gets an empty list. launcherIntent makes an explicit
 * main/launcher intent, which buildShortcut pairs with a bitmap icon and a single label into a
 * ShortcutInfoCompat tied to MainActivity. hasShortcut looks an ID up among the shortcuts
 * ShortcutManagerCompat returns, and the object keeps no state of its own.
 */
package app.ralvetra

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.graphics.drawable.IconCompat
import com.lanbenix.ralvetra.ui.main.MainActivity
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.content.pm.ShortcutInfoCompat

object ShortcutHelper {

    /**
     * Trả về danh sách packageNames hỗ trợ cho một tên app cho trước.
     * Chúng ta lấy một hoặc nhiều package khả dĩ tương ứng với app đó.
     */
    fun getPackageNamesForApp(name: String): List<String> {
        // Cases are tried top to bottom and the first keyword found anywhere in the label wins,
        // with case ignored, so the order of the cases decides the result; a label matching none
        // returns an empty list.
        return when {
            // các app phổ biến
            name.contains("facebook", true) -> listOf("com.facebook.katana")
            name.contains("chrome", true) -> listOf("com.android.chrome")
            name.contains("discord", true) -> listOf("com.discord")
            name.contains("instagram", true) -> listOf("com.instagram.android")
            name.contains("gmail", true) -> listOf("com.google.android.gm")
            name.contains("google_play", true) -> listOf("com.android.vending")
            // The underscore and the space forms of this keyword give the same package, and both
            // sit above the bare "google" case so that they can be reached at all.
            name.contains("google play", true) -> listOf("com.android.vending")

            // app từ Google / hệ thống
            name.contains("google", true) -> listOf("com.google.android.googlequicksearchbox")

            name.contains("tiktok", true) -> listOf("com.ss.android.ugc.trill")
            name.contains("behance", true) -> listOf("com.behance.behance")
            // Shares the package of the "gmail" case; "gmail" does not contain "email", so the two
            // keywords catch different labels.
            name.contains("email", true) -> listOf("com.google.android.gm")
            name.contains("linkedin", true) -> listOf("com.linkedin.android")
            // Reached only for labels with no earlier keyword, such as "Maps" on its own.
            name.contains("maps", true) -> listOf("com.google.android.apps.maps")
            // Neither "messenger" nor "message" contains the other, so this case and the later
            // "message" list never compete.
            name.contains("messenger", true) -> listOf("com.facebook.orca")
            name.contains("netflix", true) -> listOf("com.netflix.mediaclient")
            name.contains("pinterest", true) -> listOf("com.pinterest")
            name.contains("reddit", true) -> listOf("com.reddit.frontpage")
            name.contains("skype", true) -> listOf("com.skype.raider")
            name.contains("snapchat", true) -> listOf("com.snapchat.android")
            name.contains("spotify", true) -> listOf("com.spotify.music")
            name.contains("telegram", true) -> listOf("org.telegram.messenger")
            name.contains("tumblr", true) -> listOf("com.tumblr")
            name.contains("twitter", true) -> listOf("com.twitter.android")
            name.contains("vimeo", true) -> listOf("com.vimeo.android.videoapp")
            name.contains("whatsapp", true) -> listOf("com.whatsapp")
            name.contains("youtube", true) -> listOf("com.google.android.youtube")
            name.contains("zoom", true) -> listOf("us.zoom.videomeetings")

            // Each list below holds several vendor candidates in a fixed order, for example 12 for
            // "calculator"; the device vendor is not consulted, so every device receives the whole
            // list.
            name.contains("calculator", true) -> listOf(
                "com.vivo.calculator",               // Vivo
                "com.sec.android.app.popupcalculator",
                "com.miui.calculator",
                "com.coloros.calculator",
                "com.android.bbkcalculator",
                "com.google.android.calculator",
                "com.oneplus.calculator",            // OnePlus
                "com.motorola.calculator",           // Motorola
                "com.evenwell.calculator_wtypu",
                "com.sony.calculator",               // Sony
                "com.asus.calculator",               // Asus
                "com.transsion.calculator"
            )

            // "calendar" and "calculator" share only the "cal" prefix, so neither case shadows the
            // other.
            name.contains("calendar", true) -> listOf(
                "com.samsung.android.calendar",      // Samsung
                "com.android.calendar",
                "com.coloros.calendar",
                "com.vivo.calendar",                 // Vivo
                "com.google.android.calendar",       // Google
                "com.oneplus.calendar",              // OnePlus
                "com.motorola.calendar",             // Motorola
                "com.evenwell.calendar_wtypu",
                "com.sonymobile.calendar",           // Sony
                "com.asus.calendar",                 // Asus
                "com.transsion.calendar"
            )

            // A label such as "Camera" falls through every earlier keyword and then returns these
            // fourteen candidates in the order written.
            name.contains("camera", true) -> listOf(
                "com.android.camera",
                "com.sec.android.app.camera",
                "com.samsung.android.camera",
                "com.miui.camera",
                "com.coloros.camera",
                "com.vivo.camera",                   // Vivo
                "com.google.android.GoogleCamera",
                "com.oneplus.camera",                // OnePlus
                "com.motorola.camera",               // Motorola
                "com.evenwell.camera_wtypu",
                "com.sonymobile.camera",             // Sony
                "com.asus.camera",                   // Asus
                "com.transsion.camera",
                "com.lge.camera"
            )

            // Matches any label holding "clock", for instance "Alarm clock".
            name.contains("clock", true) -> listOf(
                "com.samsung.android.app.clockpackage",
                "com.sec.android.app.clockpackage",
                "com.miui.clock",
                "com.oppo.clock",                             // OPPO
                "com.vivo.clock",                             // Vivo
                "com.google.android.deskclock",               // Google
                "com.android.deskclock",
                "com.oneplus.clock",                          // OnePlus
                "com.motorola.smartclock",                    // Motorola
                "com.hmdglobal.phones",
                "com.sonyericsson.alarmclock",                // Sony
                "com.asus.deskclock",                         // Asus
                "com.transsion.clock",
                "com.lge.clock"
            )

            // The keyword is plural, so a label reading "Contact" misses here and, matching
            // nothing later, ends with the empty list.
            name.contains("contacts", true) -> listOf(
                "com.samsung.android.app.contacts",
                "com.android.contacts",
                "com.coloros.contacts",
                "com.vivo.contacts",                 // Vivo
                "com.android.contacts",
                "com.google.android.contacts",
                "com.oneplus.contacts",              // OnePlus
                "com.motorola.contacts",             // Motorola
                "com.hmdglobal.contacts",
                "com.sonyericsson.contacts",         // Sony
                "com.asus.contacts",                 // Asus
                "com.transsion.contacts",
                "com.infinix.contacts"             // Infinix
            )

            // "File Manager" contains "file" but not "files", so it gets the empty list, while
            // "Files" or "My Files" land here.
            name.contains("files", true) -> listOf(
                "com.sec.android.app.myfiles",
                "com.mi.android.globalFileexplorer",
                "com.coloros.filemanager",
                "com.vivo.filemanager",                // Vivo
                "com.google.android.apps.nbu.files",
                "com.oneplus.filemanager",             // OnePlus
                "com.motorola.filemanager",            // Motorola
                "com.hmdglobal.contacts",
                "com.hmdglobal.files",
                "com.sonyericsson.filemanager",        // Sony
                "com.asus.filemanager",                // Asus
                "com.realme.filemanager",              // Realme
                "com.transsion.filemanager"
            )

            // "Messages" contains "message", but "Messaging" does not because it lacks the final
            // "e", so that label falls through and ends with the empty list.
            name.contains("message", true) -> listOf(
                "com.samsung.android.app.messaging",   // Samsung
                "com.samsung.android.messaging",
                "com.android.messaging",
                "com.coloros.messaging",
                "com.vivo.messaging",                  // Vivo
                "com.google.android.apps.messaging",
                "com.oneplus.messaging",               // OnePlus
                "com.motorola.messaging",              // Motorola
                "com.hmdglobal.messaging",
                "com.sonyericsson.messaging",          // Sony
                "com.asus.messaging",                  // Asus
                "com.realme.messaging",                // Realme
                "com.transsion.messaging",
                "com.infinix.messaging",
                "com.android.mms"
            )

            // Sixteen candidates, the longest list in the table, returned with index 0 first.
            name.contains("music", true) -> listOf(
                "com.samsung.android.music",           // Samsung
                "com.miui.music",
                "com.miui.player",
                "com.android.bbkmusic",
                "com.coloros.music",
                "com.vivo.music",                      // Vivo
                "com.google.android.music",
                "com.oneplus.music",                   // OnePlus
                "com.motorola.music",                  // Motorola
                "com.hmdglobal.music",
                "com.sonyericsson.music",              // Sony
                "com.asus.music",                      // Asus
                "com.realme.music",                    // Realme
                "com.transsion.music",
                "com.infinix.music",
                "com.lge.music"
            )

            // Labels such as "Notes" or "Quick notes" land here; a singular "Note" matches no
            // keyword.
            name.contains("notes", true) -> listOf(
                "com.samsung.android.app.notes",       // Samsung Notes
                "com.miui.notes",
                "com.coloros.notes",
                "com.vivo.notes",                      // Vivo
                "com.google.android.keep",
                "com.oneplus.notes",                   // OnePlus
                "com.motorola.notes",                  // Motorola
                "com.hmdglobal.notes",
                "com.sonyericsson.notes",              // Sony
                "com.asus.notes",                      // Asus
                "com.realme.notes",                    // Realme
                "com.transsion.notes",
                "com.infinix.notes"
            )

            // "phone" is tested before "photos", but the two words differ after "ph", so a label
            // with "photos" still reaches the next case.
            name.contains("phone", true) -> listOf(
                "com.samsung.android.dialer",      // Samsung
                "com.android.dialer",
                "com.coloros.dialer",
                "com.vivo.dialer",                 // Vivo
                "com.google.android.dialer",
                "com.oneplus.dialer",              // OnePlus
                "com.motorola.dialer",             // Motorola
                "com.hmdglobal.dialer",
                "com.sonyericsson.dialer",         // Sony
                "com.asus.dialer",                 // Asus
                "com.realme.dialer",               // Realme
                "com.transsion.dialer",
                "com.infinix.dialer",
                "com.cutestudio.colordialer"
            )

            // Gallery packages are offered only for labels containing "photos"; a label reading
            // just "Gallery" matches no keyword and gets the empty list.
            name.contains("photos", true) -> listOf(
                "com.samsung.android.gallery",      // Samsung
                "com.miui.gallery",
                "com.coloros.gallery",
                "com.vivo.gallery",                 // Vivo
                "com.google.android.apps.photos",
                "com.oneplus.gallery",              // OnePlus
                "com.motorola.gallery",             // Motorola
                "com.hmdglobal.gallery",
                "com.sonyericsson.gallery",         // Sony
                "com.asus.gallery",                 // Asus
                "com.realme.gallery",               // Realme
                "com.transsion.gallery",
                "com.infinix.gallery",
                "com.android.gallery3d"
            )

            // A label with "settings" anywhere, for example "Sound settings", returns this list.
            name.contains("settings", true) -> listOf(
                "com.samsung.android.settings",       // Samsung
                "com.android.settings",
                "com.coloros.settings",
                "com.vivo.settings",                  // Vivo
                "com.google.android.settings",
                "com.oneplus.settings",               // OnePlus
                "com.motorola.settings",              // Motorola
                "com.hmdglobal.settings",
                "com.sonyericsson.settings",          // Sony
                "com.asus.settings",                  // Asus
                "com.realme.settings",                // Realme
                "com.transsion.settings",
                "com.infinix.settings"
            )

            // This is the last keyword; a label that passes it without a match gets the empty list
            // from the else branch.
            name.contains("weather", true) -> listOf(
                "com.samsung.android.app.weather",     // Samsung
                "com.miui.weather2",
                "com.coloros.weather",
                "com.vivo.weather",                    // Vivo
                "com.google.android.apps.weather",
                "com.oneplus.weather",                 // OnePlus
                "com.motorola.weather",                // Motorola
                "com.hmdglobal.weather",
                "com.sonyericsson.weather",            // Sony
                "com.asus.weather",                    // Asus
                "com.realme.weather",                  // Realme
                "com.transsion.weather",
                "com.infinix.weather"
            )


            else -> emptyList()
        }
    }


    // Hàm xây shortcut
    fun buildShortcut(
        context: Context, shortcutId: String, shortcutLabel: String, iconBitmap: Bitmap,
        shortcutIntent: Intent,
    ): ShortcutInfoCompat {
        // The same text fills both label slots, and setActivity ties the shortcut to MainActivity
        // in this package. setAlwaysBadged asks the launcher to badge the icon with the app's own
        // icon. The platform shortcut builder rejects intents without an action, and
        // launcherIntent sets ACTION_MAIN.
        return ShortcutInfoCompat.Builder(context, shortcutId)
            .setShortLabel(shortcutLabel)
            .setLongLabel(shortcutLabel)
            .setIcon(IconCompat.createWithBitmap(iconBitmap))
            .setActivity(ComponentName(context, MainActivity::class.java))
            .setIntent(shortcutIntent)
            .setAlwaysBadged().build()
    }

    // Hàm tạo intent launch app
    fun launcherIntent(name: ComponentName?) = Intent(Intent.ACTION_MAIN, null).apply {
        // Together with ACTION_MAIN, the launcher category makes this the same entry-point intent
        // a home screen sends.
        addCategory(Intent.CATEGORY_LAUNCHER)
        // A null name leaves the component unset, so the intent stays implicit and the system
        // resolves which activity opens.
        setComponent(name)
        // The assignment replaces all flags; NEW_TASK allows the start from a context that is not
        // an activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    // Kiểm tra nếu shortcut đã tồn tại (pinned)
    fun hasShortcut(context: Context, shortcutId: String): Boolean {
        val shortcuts = ShortcutManagerCompat.getShortcuts(context, 4)
        // IDs are compared exactly and case-sensitively, and an empty shortcut list yields false.
        return shortcuts.any { it.id == shortcutId }
    }
}
