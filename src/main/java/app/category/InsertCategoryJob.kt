/*
 * Inserts a category via the DAO and passes the returned id to a callback. Implementing suspend
 * (CoroutineScope) -> Unit lets callers invoke it like a suspend lambda.
 */
package app.category

import androidx.lifecycle.viewModelScope
import app.category2.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InsertCategoryJob(
    private val viewModel: CategoryListViewModel,
    private val category: Category,
    private val onResult: (id: Long) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = viewModel.repository.categoryRepository.categoryDao.insert(category)
        // Hand the new id back on the main thread
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // This runs in a new coroutine on Dispatchers.Main, launched in viewModelScope rather
            // than the passed scope.
            onResult(id)
        }
    }
}
