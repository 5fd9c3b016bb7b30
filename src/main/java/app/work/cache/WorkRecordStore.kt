package app.work.cache

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId
import androidx.work.impl.StartStopToken

/**
 * In-memory store of work records, keyed by generational work id.
 *
 * This class manages the lifecycle of StartStopToken objects, providing
 * thread-safe operations for adding, retrieving, and removing work records.
 */
class WorkRecordStore {
    /**
     * The map is not thread-safe by itself, so every read and write of records goes through
     * synchronized(lock).
     */
    private val lock = Any()
    private val records = mutableMapOf<WorkGenerationalId, StartStopToken>()

    /**
     * Checks if a work record exists for the given identifier.
     *
     * @param id The generational work identifier to check
     * @return true if a record with this ID exists, false otherwise
     */
    operator fun contains(id: WorkGenerationalId): Boolean = synchronized(lock) {
        records.containsKey(id)
    }

    /**
     * Removes all work records for the given work specification ID.
     *
     * This handles the case where a work spec may have multiple generations
     * and removes all of them.
     *
     * @param workSpecId The work specification ID to remove
     * @return List of removed StartStopToken instances
     */
    fun remove(workSpecId: String): List<StartStopToken> = synchronized(lock) {
        // filterKeys builds a separate map, so removing keys from records in the loop below does
        // not disturb the iteration.
        val matching = records.filterKeys { it.workSpecId == workSpecId }
        for (key in matching.keys) {
            records.remove(key)
        }
        // If no generation matches, nothing is removed and the list is empty.
        matching.values.toList()
    }

    /**
     * Removes and returns the work record for the given identifier.
     *
     * @param id The generational work identifier to remove
     * @return The removed StartStopToken, or null if not found
     */
    fun remove(id: WorkGenerationalId): StartStopToken? = synchronized(lock) {
        records.remove(id)
    }

    /**
     * Removes and returns the work record for the given work specification.
     *
     * @param spec The work specification to remove
     * @return The removed StartStopToken, or null if not found
     */
    fun remove(spec: WorkSpec): StartStopToken? = remove(spec.generationalId())

    /**
     * Gets an existing work record or creates a new one for the given identifier.
     *
     * @param id The generational work identifier
     * @return The existing or newly created StartStopToken
     */
    operator fun get(id: WorkGenerationalId): StartStopToken = synchronized(lock) {
        // Never returns null. An unknown id gets a new record that stays in the store, so
        // contains(id) is true afterwards. Creating it under the lock means callers racing on the
        // same id share one instance.
        records.getOrPut(id) { StartStopToken(id) }
    }

    /**
     * Gets an existing work record or creates a new one for the given work specification.
     *
     * @param spec The work specification
     * @return The existing or newly created StartStopToken
     */
    operator fun get(spec: WorkSpec): StartStopToken = get(spec.generationalId())
}
