package collections

import java.util.ConcurrentModificationException

/**
 * Performs the given [action] on each element of the [List].
 *
 * This operation is performed immediately on whatever thread it's called on.
 *
 * @throws ConcurrentModificationException if the List is concurrently modified
 */
public inline fun <T> List<T>.forEach(action: (T) -> Unit) {
    val initialSize: Int = size
    // An empty list has lastIndex -1, so the function returns before calling action.
    val lastUnsafeIndex: Int = if (lastIndex < 0) return
    else lastIndex
    for (i in 0..lastUnsafeIndex) {
        // The size is checked before each element is read, so a change made inside action shows up
        // on the next step. A change during the last call goes unnoticed.
        if (size != initialSize) {
            throw ConcurrentModificationException()
        }
        action(this[i])
    }
}

/**
 * Performs the given [action] on each element of the [List], starting with 0.
 *
 * This operation is performed immediately on whatever thread it's called on.
 *
 * @throws ConcurrentModificationException if the List is concurrently modified
 */
public inline fun <T> List<T>.forEachIndexed(action: (Int, T) -> Unit) {
    val initialSize: Int = size
    val lastUnsafeIndex: Int = if (lastIndex < 0) return
    else lastIndex
    for (i in 0..lastUnsafeIndex) {
        if (size != initialSize) {
            throw ConcurrentModificationException()
        }
        action(i, this[i])
    }
}
