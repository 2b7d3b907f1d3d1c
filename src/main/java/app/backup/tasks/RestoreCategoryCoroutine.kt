package app.backup.tasks

import android.util.Log
import app.category2.Category
import com.google.api.services.sheets.v4.model.ValueRange

class RestoreCategoryCoroutine(
    private val owner: RestoreCategoryTask.ValuesCallback,
    private val valueRange: ValueRange
) {
    suspend fun invokeSuspend() {
        try {
            (valueRange.values.toList()[2] as List<*>).forEach {
                val list = it as List<*>
                // The id column arrives as text; a non-numeric id throws and stops the remaining
                // rows.
                val id = (list[0] as String).toInt()
                owner.outerTask.outerHelper.repository.categoryRepository.categoryDao.insert(
                    Category(
                        list[1] as String, list[2] as String, list[3] as String, id, true
                    )
                )
                owner.outerTask.progress.advance()
            }
        } catch (e: Throwable) {
            // Any failure stops the loop, but rows already inserted stay in place.
            Log.e(owner.outerTask.outerHelper.TAG, "restoreCategory: getSheetAllValues: failed", e)
        }

        // Runs even after a failure, so the sync always reports completion.
        owner.outerTask.outerHelper.notifySyncDone()
    }
}
