package com.lanbenix.ralvetra.model

/**
 * A photo for a photo widget: a local file path (isLocal) or a path in the remote theme storage.
 */
data class LocalPhoto(
    val path: String,
    val isLocal: Boolean
)
