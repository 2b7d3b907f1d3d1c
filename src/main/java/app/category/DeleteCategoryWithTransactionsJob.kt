/*
 * Deletes a category in two sequential suspending DAO calls: first every transaction with its
 * category id, then the category itself.
 */
package app.category

import app.category2.Category

class DeleteCategoryWithTransactionsJob(
    private val viewModel: CategoryListViewModel,
    private val category: Category) {

    suspend operator fun invoke() {
        viewModel.repository.transactionRepository.transactionDao.deleteByCategoryId(
            category.categoryId
        )
        viewModel.repository.categoryRepository.categoryDao.delete(category)
    }
}
