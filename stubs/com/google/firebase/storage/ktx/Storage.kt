// Stand-in for the Storage Kotlin extension (com.google.firebase.storage.ktx) over the replacement in
// ../FirebaseStorage.kt.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
