/*
 * Deletes a category from the category list's edit mode. askToDeleteFood seeds food with two
 * records and rent with one, opens the list, turns on Edit and presses Food's close icon, then
 * returns the confirmation dialog. Confirming must remove food, its records and its dashboard row.
 * Cancelling must leave both categories and all three records.
 */
package app.category

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.AppTestSupport.category
import app.AppTestSupport.idleUntil
import app.AppTestSupport.record
import app.AppTestSupport.startToMain
import app.category.Sheets.categories
import app.category.Sheets.find
import app.category.Sheets.records
import app.category.Sheets.shown
import app.category.Sheets.withText
import app.category.list.CategoryListDialog
import com.google.android.material.chip.Chip
import com.mayank.financerecords.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeleteCategoryTest {
    /**
     * Locale.US keeps the date digits ASCII whatever the default locale is.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** From the main screen: the category list's edit toggle, then Food's close icon; the question asked. */
    private fun askToDeleteFood(): Pair<MainActivity, AlertDialog> {
        val food = category("food", "expenses")
        record(food, today, 10f)
        record(food, today, 20f)
        record(category("rent", "expenses"), today, 5f)
        val main = startToMain()
        // Waits until Food shows on the dashboard, so the list is opened on a loaded screen.
        withText(main.window.decorView, "Food")
        main.binding.fabAdd.performClick()
        val sheet = shown<CategoryListDialog>(main).dialog!!.window!!.decorView
        // Edit gives the chips close icons. Pressing Food's icon raises the question.
        withText(sheet, "Edit").performClick()
        (withText(sheet, "Food") as Chip).performCloseIconClick()
        // The question is the latest dialog Robolectric saw. Its title is read from AppCompat's
        // alertTitle view.
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure to delete?", titleOf(question))
        return main to question
    }

    private fun titleOf(dialog: AlertDialog) =
        dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    @Test
    fun confirmDeletesTheCategoryWithItsRecords() {
        val (main, question) = askToDeleteFood()
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("food and its records to go") {
            // Food and its 10 and 20 records go, leaving rent and its amount 5.
            categories().map { it.name } == listOf("rent") && records().map { it.amount } == listOf(5f)
        }
        // The dashboard row goes too: find gives null once no shown TextView reads "Food".
        idleUntil("the dashboard to drop food") { find(main.window.decorView) { it.text.toString() == "Food" } == null }
    }

    @Test
    fun cancelDeletesNothing() {
        val (_, question) = askToDeleteFood()
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The dialog closes before the data is checked.
        idleUntil("the question to close") { !question.isShowing }
        assertEquals(listOf("food", "rent"), categories().map { it.name })
        // All three seeded records remain.
        assertEquals(3, records().size)
    }
}
