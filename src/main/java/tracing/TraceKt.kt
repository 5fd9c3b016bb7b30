package tracing

import android.os.Trace

/**
 * Trace the given [block] with [sectionName].
 *
 * @param sectionName The trace section name to capture.
 */
@Deprecated(
    message = "Use androidx.tracing.Trace instead",
    replaceWith = ReplaceWith("trace(sectionName, block)", "androidx.tracing.trace"),
)
public inline fun <T> trace2(sectionName: String, block: () -> T): T {
    // Ending the section in finally keeps begin and end paired on this thread even when block
    // throws.
    Trace.beginSection(sectionName)
    try {
        return block()
    } finally {
        Trace.endSection()
    }
}
