// Small working replacement for Firebase Remote Config (com.google.firebase.remoteconfig): there is no
// Remote Config server here. setDefaultsAsync reads the app's XML defaults (a <defaultsMap> of
// <entry><key/><value/></entry>); fetchAndActivate "fetches" those same values and makes them active,
// so the getters answer with the app's own defaults. Only the members the project calls.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 3600L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {

    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()
    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Replaces the defaults with the key/value entries of the XML resource [resourceId]. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> = try {
        val parsed = parseDefaults(app.applicationContext.resources.getXml(resourceId))
        synchronized(this) {
            defaults.clear()
            defaults.putAll(parsed)
        }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** Completes with true when the activated values differ from those active before. */
    fun fetchAndActivate(): Task<Boolean> = synchronized(this) {
        val changed = active != defaults
        active.clear()
        active.putAll(defaults)
        Tasks.forResult(changed)
    }

    fun getBoolean(key: String): Boolean {
        val value = synchronized(this) { active[key] ?: defaults[key] } ?: return false
        return value.trim().lowercase() in TRUE_VALUES
    }

    private fun parseDefaults(parser: XmlResourceParser): Map<String, String> = parser.use {
        val result = HashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text.trim()
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) result[key!!] = value ?: ""
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        result
    }

    companion object {
        private val TRUE_VALUES = setOf("true", "1", "yes", "y", "on")
        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        /** The instance of the default FirebaseApp. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = synchronized(this) {
            val app = FirebaseApp.getInstance()
            instance?.takeIf { it.app === app } ?: FirebaseRemoteConfig(app).also { instance = it }
        }
    }
}
