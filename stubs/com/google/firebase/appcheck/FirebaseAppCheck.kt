// Stand-in for Firebase App Check (com.google.firebase.appcheck) and its Play Integrity provider
// (playintegrity/). No Firebase backend runs here, so nothing is attested: the installed provider
// factory is only kept.
package com.google.firebase.appcheck

interface AppCheckProviderFactory

class FirebaseAppCheck private constructor() {
    var providerFactory: AppCheckProviderFactory? = null
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    companion object {
        private val instance = FirebaseAppCheck()
        @JvmStatic fun getInstance() = instance
    }
}
