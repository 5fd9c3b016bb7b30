package com.lanbenix.ralvetra.data

/** Closes and forgets the process-wide AppDatabase, so each test opens its own file. */
object DbTestSupport {
    fun reset() {
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }
}
