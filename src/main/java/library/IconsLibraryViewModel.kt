/*
 * Backs the icon library screen with an IconCollectionRepository built from the application.
 * Collections are passed straight through as the repository's Flow. Deletes run in viewModelScope
 * and are cancelled if the ViewModel is cleared.
 */
package library

import androidx.lifecycle.viewModelScope
import app.repository.IconCollectionRepository
import com.lanbenix.ralvetra.data.model.IconCollectionDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import base.BaseInput
import base.BaseViewModel

class IconsLibraryViewModel(private val input: BaseInput.LibraryInput) : BaseViewModel(input) {

    private val repository = IconCollectionRepository(input.application)

    fun getIconCollections(): Flow<List<IconCollectionDb>> {
        return repository.observeCollectionList()
    }

    /**
     * Looks the collection up by id first; if none is found nothing is deleted and onSuccess is
     * never called. When it is found, onSuccess runs on Main only after deleteCollection returns.
     */
    fun deleteIconCollection(idCollection: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            val collection = repository.getCollectionById(idCollection)
            if (collection != null) {
                repository.deleteCollection(collection)
                launch(Dispatchers.Main) {
                    onSuccess.invoke()
                }
            }
        }
    }
}
