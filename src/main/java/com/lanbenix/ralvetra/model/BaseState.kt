package com.lanbenix.ralvetra.model

/**
 * State of a load: waiting in a queue, loading, done with data, or failed with a message.
 */
sealed class BaseState<T>(val data: T? = null, val message: String? = null) {
    class Loading<T> : BaseState<T>()
    class Queuing<T> : BaseState<T>()
    class Success<T>(data: T?) : BaseState<T>(data)
    class Error<T>(message: String?) : BaseState<T>(message = message)
}
