/*
 * Lists a download's states: in progress, failed, finished, or no network.
 */
package com.lanbenix.ralvetra.model

enum class DownloadStatus {
    Downloading, DownloadFailed, Downloaded, NoNetwork
}
