// Stand-in for Firebase core (com.google.firebase.FirebaseApp): no Firebase project here. It only holds
// the application context that the Remote Config and Storage replacements in stubs/ read from.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile
        private var defaultApp: FirebaseApp? = null

        /** Sets up (or returns) the default app for this process's application. */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = synchronized(this) {
            val appContext = context.applicationContext ?: context
            defaultApp?.takeIf { it.applicationContext === appContext }
                ?: FirebaseApp(appContext).also { defaultApp = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = defaultApp
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process: call FirebaseApp.initializeApp(Context) first")
    }
}
