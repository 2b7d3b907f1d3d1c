/*
 * No-argument callback that deletes one category together with its transactions in the list
 * dialog's view model scope, then clears and rebuilds the category backups and the transaction
 * backups, in that order.
 */
package app.category.list

import androidx.lifecycle.viewModelScope
import app.category.DeleteCategoryWithTransactionsJob
import app.category2.Category
import com.mayank.financerecords.BaseApplication
import kotlinx.coroutines.launch
import unnamed.NoOpAction.emptyAction
import unnamed.NoOpAction.emptyActionAlt

class CategoryResetAction(
    val owner: CategoryListDialog,
    val category: Category
) : () -> Unit {
    override fun invoke() {
        // Captured before launch, so the coroutine never calls requireActivity after the dialog
        // has detached.
        val app = (owner.requireActivity().application as BaseApplication)
        // The backups are rebuilt once the delete has completed.
        owner.viewModel.viewModelScope.launch {
            DeleteCategoryWithTransactionsJob(
                owner.viewModel, category
            )()
            app.backupHelper().clearAndAddRecordsToCategory(
                onComplete = emptyAction
            )
            app.backupHelper().clearAndAddRecordsToTransaction(
                onComplete = emptyActionAlt
            )
        }
    }
}
