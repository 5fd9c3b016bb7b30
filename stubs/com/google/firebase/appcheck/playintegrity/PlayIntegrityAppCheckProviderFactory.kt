// Stand-in for Firebase App Check's Play Integrity provider factory: Play Integrity needs Google Play
// services, which do not run here. See ../FirebaseAppCheck.kt.
package com.google.firebase.appcheck.playintegrity

import com.google.firebase.appcheck.AppCheckProviderFactory

class PlayIntegrityAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    companion object {
        private val instance = PlayIntegrityAppCheckProviderFactory()
        @JvmStatic fun getInstance() = instance
    }
}
