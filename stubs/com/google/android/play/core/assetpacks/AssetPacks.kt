// Stand-in for Play Asset Delivery (com.google.android.play.core.assetpacks), which needs the Play
// Store: asset packs are served from a local folder, set by the system property
// `ralvetra.assetpacks.dir` (default: stubs/assetpacks under the working directory, which holds no
// pack). A pack is the folder DIR/<pack name>, its assets in DIR/<pack name>/assets; a pack found there
// counts as installed and its fetch completes at once, any other pack's fetch fails (FAILED state).
// Only the members the project calls.
package com.google.android.play.core.assetpacks

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

object AssetPackStatus {
    const val COMPLETED = 4
    const val FAILED = 5
}

class AssetPackLocation internal constructor(private val packDir: File) {
    fun path(): String = packDir.path
    fun assetsPath(): String = File(packDir, "assets").path
}

class AssetPackState internal constructor(private val name: String, private val status: Int) {
    fun name() = name
    fun status() = status
}

class AssetPackStates internal constructor(private val states: Map<String, AssetPackState>) {
    fun packStates() = states
}

fun interface AssetPackStateUpdateListener {
    fun onStateUpdate(state: AssetPackState)
}

class AssetPackManager internal constructor(private val folder: File) {
    private val listeners = mutableListOf<AssetPackStateUpdateListener>()

    fun registerListener(listener: AssetPackStateUpdateListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun getPackLocation(packName: String): AssetPackLocation? =
        File(folder, packName).takeIf { it.isDirectory }?.let { AssetPackLocation(it) }

    fun getPackStates(packNames: List<String>): Task<AssetPackStates> = Tasks.forResult(states(packNames))

    /** Each pack's state goes to the registered listeners on the main thread. */
    fun fetch(packNames: List<String>): Task<AssetPackStates> {
        val states = states(packNames)
        val current = synchronized(listeners) { listeners.toList() }
        Handler(Looper.getMainLooper()).post {
            states.packStates().values.forEach { state -> current.forEach { it.onStateUpdate(state) } }
        }
        return Tasks.forResult(states)
    }

    private fun states(packNames: List<String>) = AssetPackStates(packNames.associateWith {
        AssetPackState(it, if (getPackLocation(it) != null) AssetPackStatus.COMPLETED else AssetPackStatus.FAILED)
    })
}

object AssetPackManagerFactory {
    const val FOLDER_PROPERTY = "ralvetra.assetpacks.dir"

    @JvmStatic
    fun getInstance(context: Context) =
        AssetPackManager(File(System.getProperty(FOLDER_PROPERTY) ?: "stubs/assetpacks").absoluteFile)
}
