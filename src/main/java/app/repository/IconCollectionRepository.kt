/*
 * Keeps icon collection records in the app database through one DAO, exposing Flow and Single
 * streams plus suspend and plain calls. Saving and buying both look up a row by idCollection
 * first, then either insert or update a copy of the match, returning the row id.
 */
package app.repository

import android.app.Application
import app.contract.IconCollectionRepositoryContract
import com.lanbenix.ralvetra.data.AppDatabase
import com.lanbenix.ralvetra.data.model.IconCollectionDb
import kotlinx.coroutines.flow.Flow
import io.reactivex.rxjava3.core.Single

class IconCollectionRepository(application: Application) : IconCollectionRepositoryContract {

    private val database = AppDatabase.getDatabase(application)
    private var iconCollectionDao = database.iconCollectionDao()

    override fun observeCollectionList(): Flow<List<IconCollectionDb>> =
        iconCollectionDao.observeAllFlow()

    override fun observeCollectionById(idCollection: String): Flow<IconCollectionDb?> =
        iconCollectionDao.observeById(idCollection)

    override suspend fun getCollectionById(idCollection: String): IconCollectionDb? =
        iconCollectionDao.findById(idCollection)

    override suspend fun insertIconCollection(iCollectionDB: IconCollectionDb): Long {
        // This will overwrite the old collection if they have the same idCollection
        // rather than creating a new record, but will save the applied status!
        val existedCollectionMatchesId = getCollectionById(iCollectionDB.idCollection)
        // With no match the argument is inserted as is and its new row id returned; with a match
        // only iconsCollected comes from the argument, so the stored isApplied and other fields
        // stay and the existing row id is returned.
        return if (existedCollectionMatchesId == null) {
            iconCollectionDao.insert(iCollectionDB)
        } else {
            // Create copy to update values with new data from argument instance
            val updatedCollection =
                existedCollectionMatchesId.copy(iconsCollected = iCollectionDB.iconsCollected)
            updateCollection(updatedCollection)
            existedCollectionMatchesId.id
        }
    }

    override suspend fun deleteCollection(iCollectionDB: IconCollectionDb) {
        iconCollectionDao.delete(iCollectionDB)
    }

    override suspend fun updateCollection(iCollectionDB: IconCollectionDb): Int =
        iconCollectionDao.update(iCollectionDB)

    override fun observeCollections(): Single<List<IconCollectionDb>>? {
        return iconCollectionDao.observeApplied()
    }

    override fun observeAllCollections(): Single<List<IconCollectionDb>>? {
        return iconCollectionDao.observeAll()
    }

    /**
     * A collection counts as unlocked when any row exists for the id and as purchased when the
     * DAO's isApplied check holds; neither is suspend, so both run on the caller's thread.
     */
    override fun isCollectionUnlocked(idCollection: String): Boolean {
        return iconCollectionDao.exists(idCollection)
    }

    override fun isCollectionPurchased(idCollection: String): Boolean {
        return iconCollectionDao.isApplied(idCollection)
    }

    override fun setCollectionPurchased(id: String, purchased: Boolean) {
        return iconCollectionDao.setApplied(purchased, id)
    }

    /**
     * Unlike insertIconCollection, a matched row keeps its own iconsCollected and only isApplied
     * becomes true; with no match the entity is inserted with isApplied forced to true and the
     * DAO's new row id returned.
     */
    suspend fun buyCollection(entity: IconCollectionDb): Long {
        val existedCollectionMatchesId = getCollectionById(entity.idCollection)
        return if (existedCollectionMatchesId == null) {
            // create new collection and set applied to true
            iconCollectionDao.insert(entity.copy(isApplied = true))
        } else {
            // Create copy to update values with new data from argument instance
            val updatedCollection = existedCollectionMatchesId.copy(isApplied = true)
            updateCollection(updatedCollection)
            existedCollectionMatchesId.id
        }
    }
}
