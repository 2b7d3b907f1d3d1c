/*
 * Stores a received id on the dialog's category, rebuilds category backups, then dismisses, so
 * onDismiss already sees the new id.
 */
package app.category.add

import com.mayank.financerecords.BaseApplication

class CategoryIdHandler(val owner: AddCategoryDialog) : (Long) -> Unit {
    override fun invoke(id: Long) {

        owner.category?.categoryId = id.toInt()
        (owner.requireActivity().application as BaseApplication).backupHelper().addRecordsToCategory()
        owner.dismiss()
    }
}
