/*
 * Storage contract for icon collections: Flow streams of the list or of one collection by id,
 * suspend one-off reads and writes, RxJava Single queries, and plain boolean lock and purchase
 * checks plus a purchased setter, all keyed by collection id.
 */
package app.contract

import com.lanbenix.ralvetra.data.model.IconCollectionDb
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

interface IconCollectionRepositoryContract {
    fun observeCollectionList(): Flow<List<IconCollectionDb>>
    fun observeCollectionById(idCollection: String): Flow<IconCollectionDb?>
    suspend fun getCollectionById(idCollection: String): IconCollectionDb?
    suspend fun insertIconCollection(iCollectionDB: IconCollectionDb): Long
    suspend fun deleteCollection(iCollectionDB: IconCollectionDb)
    suspend fun updateCollection(iCollectionDB: IconCollectionDb): Int
    /**
     * Both Single queries are declared nullable, so callers must handle a null result.
     */
    fun observeCollections(): Single<List<IconCollectionDb>>?
    fun observeAllCollections(): Single<List<IconCollectionDb>>?
    fun isCollectionUnlocked(idCollection: String): Boolean
    fun isCollectionPurchased(idCollection: String): Boolean
    fun setCollectionPurchased(id: String, purchased: Boolean)
}
