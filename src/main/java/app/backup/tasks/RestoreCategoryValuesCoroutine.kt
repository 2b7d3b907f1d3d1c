/*
 * Restores categories from a Sheets ValueRange by taking the third entry of its values as a list
 * of rows and inserting one synced Category per row. A failure is logged and stops later inserts,
 * but completion is still reported.
 */
package app.backup.tasks

import android.util.Log
import app.category2.Category
import com.google.api.services.sheets.v4.model.ValueRange
import kotlinx.coroutines.CoroutineScope

class RestoreCategoryValuesCoroutine(
    private val owner: RestoreCategoryCoroutine,
    private val valueRange: ValueRange
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        try {
            (valueRange.values.toList()[2] as List<*>).forEach {
                val list = it as List<*>
                // A non-numeric first cell throws NumberFormatException; rows inserted earlier
                // stay inserted.
                val id = (list[0] as String).toInt()
                owner.helper.repository.categoryRepository.categoryDao.insert(
                    Category(
                        list[1] as String, list[2] as String, list[3] as String, id, true
                    )
                )
            }
        } catch (e: Throwable) {
            Log.e(owner.helper.TAG, "restoreCategory: getSheetAllValues: failed", e)
        }
        // Reached after success or failure, so the owner always finishes.
        owner.onDone()

        owner.helper.notifySyncDone()
    }
}
