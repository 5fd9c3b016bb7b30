// Stand-in for Play feature delivery (com.google.android.play.core.splitinstall), which needs the Play
// Store: there are no splits to download here (all languages ship in the app), so an install request
// completes at once with a new session id. Only the members the project calls.
package com.google.android.play.core.splitinstall

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class SplitInstallRequest private constructor(val languages: List<Locale>) {
    class Builder {
        private val languages = ArrayList<Locale>()
        fun addLanguage(locale: Locale) = apply { languages.add(locale) }
        fun build() = SplitInstallRequest(languages.toList())
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class SplitInstallManager internal constructor() {
    fun startInstall(request: SplitInstallRequest): Task<Int> = Tasks.forResult(sessions.incrementAndGet())

    private companion object {
        val sessions = AtomicInteger()
    }
}

object SplitInstallManagerFactory {
    @JvmStatic fun create(context: Context) = SplitInstallManager()
}
