// Stand-in for Play services location (com.google.android.gms.location), which needs Google Play
// services: the fused client hands the request on to the platform's LocationManager (GPS provider for
// high accuracy, else network, whichever is enabled). Only the members the project calls.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}

class FusedLocationProviderClient internal constructor(private val context: Context) {

    /** One current fix, or null when no provider is enabled or none answers in time. */
    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken?): Task<Location?> {
        val result = TaskCompletionSource<Location?>()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = if (priority == Priority.PRIORITY_HIGH_ACCURACY)
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        else listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
        val provider = providers.firstOrNull { manager.allProviders.contains(it) && manager.isProviderEnabled(it) }
        if (provider == null) {
            result.setResult(null)
            return result.task
        }
        val signal = CancellationSignal()
        cancellationToken?.onCanceledRequested { signal.cancel() }
        try {
            LocationManagerCompat.getCurrentLocation(manager, provider, signal, ContextCompat.getMainExecutor(context)) {
                result.trySetResult(it)
            }
        } catch (e: SecurityException) {
            result.trySetException(e)
        }
        return result.task
    }
}

object LocationServices {
    @JvmStatic fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
