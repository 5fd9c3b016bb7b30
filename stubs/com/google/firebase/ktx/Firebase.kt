// Stand-in for the Firebase Kotlin entry point (com.google.firebase.ktx.Firebase): the receiver of the
// `Firebase.remoteConfig` and `Firebase.storage` extensions in stubs/.
package com.google.firebase.ktx

object Firebase
