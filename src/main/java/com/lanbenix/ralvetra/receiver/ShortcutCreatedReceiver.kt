/*
 * Receiver that invokes a replaceable listener on every broadcast, ignoring context and intent;
 * the default listener does nothing.
 */
package com.lanbenix.ralvetra.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ShortcutCreatedReceiver(var listener: () -> Unit = EmptyListener) : BroadcastReceiver() {
    private object EmptyListener : () -> Unit {
        override fun invoke() { /* noop */
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener()
    }
}
