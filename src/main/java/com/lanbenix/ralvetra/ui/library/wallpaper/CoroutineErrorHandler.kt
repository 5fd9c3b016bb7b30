/*
 * A coroutine exception handler that only prints the stack trace of each exception it receives,
 * and registers under whatever key its constructor is given.
 */
package com.lanbenix.ralvetra.ui.library.wallpaper

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
