/*
 * Drives adding a record from a started main screen: the add button opens the category list, a
 * category chip opens the amount sheet, and Save writes a record that the tests read back from the
 * database. Each test seeds its categories before startToMain. Together the tests cover the saved
 * fields, Save's enabled state, the amount input limits, a tab tapped before categories load, and
 * the stored day in a zone west of UTC.
 */
package app.amount

import android.view.View
import app.AppTestSupport.category
import app.AppTestSupport.idleUntil
import app.AppTestSupport.startToMain
import app.category.Sheets
import app.category.Sheets.records
import app.category.Sheets.shown
import app.category.Sheets.withText
import app.category.list.CategoryListDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.mayank.financerecords.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddRecordTest {
    /** From the main screen: the add button, then the food chip in the category list. */
    private fun openAmountSheet(): Pair<MainActivity, AmountDialogFragment> {
        // The category is stored lowercase and its chip shows as "Food".
        category("food", "expenses")
        val main = startToMain()
        main.binding.fabAdd.performClick()
        val list = shown<CategoryListDialog>(main)
        withText(list.dialog!!.window!!.decorView, "Food").performClick()
        val sheet = shown<AmountDialogFragment>(main)
        // Choosing a category closes the list before the amount sheet is checked.
        assertFalse(list.isAdded)
        return main to sheet
    }

    @Test
    fun addsAnExpenseWithANoteDatedToday() {
        val (main, sheet) = openAmountSheet()
        // A new sheet is dated today and shows the word rather than a date.
        assertEquals("Today", sheet.binding.txtDate.text.toString())
        sheet.binding.editAmount.setText("12.5")
        // The notes field stays hidden until its icon is tapped.
        sheet.binding.imgNotes.performClick()
        assertEquals(View.VISIBLE, sheet.binding.editNotes.visibility)
        sheet.binding.editNotes.setText("lunch")
        sheet.binding.btnSave.performClick()

        // Saving finishes on another thread, so the test polls until the row exists.
        idleUntil("the record") { records().isNotEmpty() }
        val record = records().single()
        // The date is stored as yyyy-MM-dd for the default zone's today, and the category by its
        // lowercase name.
        assertEquals(listOf("food", 12.5f, "lunch", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())),
            listOf(record.category.name, record.amount, record.note, record.date))
        withText(main.window.decorView, "Food")
    }

    @Test
    fun saveStaysDisabledWhileTheAmountIsEmpty() {
        val (_, sheet) = openAmountSheet()
        // Save follows the text: empty disables it, any amount enables it, and clearing the field
        // disables it again.
        assertFalse(sheet.binding.btnSave.isEnabled)
        sheet.binding.editAmount.setText("7")
        assertTrue(sheet.binding.btnSave.isEnabled)
        sheet.binding.editAmount.setText("")
        assertFalse(sheet.binding.btnSave.isEnabled)
    }

    @Test
    fun theAmountTakesFifteenWholeDigitsAndTwoDecimals() {
        val (_, sheet) = openAmountSheet()
        val amount = sheet.binding.editAmount
        "1234567890123456".forEach { amount.append(it.toString()) }
        assertEquals("123456789012345", amount.text.toString())
        amount.setText("")
        "3.14159".forEach { amount.append(it.toString()) }
        // Only two decimals are kept, so typing 3.14159 stops at 3.14.
        assertEquals("3.14", amount.text.toString())
        amount.setText("")
        // A whole string over the limit is refused outright, not cut down: 2.718 has three
        // decimals, so the field stays empty.
        amount.append("2.718") // pasted whole
        assertEquals("", amount.text.toString())
    }

    @Test
    fun theIncomeTabTappedBeforeTheCategoriesArriveShowsTheIncomeCategories() {
        category("food", "expenses")
        category("salary", "income")
        val main = startToMain()
        main.binding.fabAdd.performClick()
        main.supportFragmentManager.executePendingTransactions() // the sheet shows; its categories come later
        val list = main.supportFragmentManager.fragments.filterIsInstance<CategoryListDialog>().single()
        // Tab 1 is the income tab; selecting it before the categories load must still end on the
        // income list once they arrive.
        list.binding.tabs.getTabAt(1)!!.select()
        withText(list.dialog!!.window!!.decorView, "Salary")
        // Food is an expense category, so no view in the list may show it after the switch.
        assertTrue(Sheets.find(list.requireView()) { it.text.toString() == "Food" } == null)
    }

    @Test
    fun theDayPickedWestOfUtcIsTheDayStored() {
        val zone = TimeZone.getDefault()
        // MaterialDatePicker gives the chosen day as UTC midnight, and read in Los Angeles that
        // instant falls on the day before. The stored date therefore shows whether the app
        // converts it back to the local day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        try {
            val (main, sheet) = openAmountSheet()
            sheet.binding.txtDate.performClick()
            // the picker opens on today; OK takes it
            shown<MaterialDatePicker<*>>(main).requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            sheet.binding.editAmount.setText("3")
            sheet.binding.btnSave.performClick()
            idleUntil("the record") { records().isNotEmpty() }
            assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), records().single().date)
        } finally {
            // The default zone is process-wide, so restoring it keeps other tests in their usual
            // zone.
            TimeZone.setDefault(zone)
        }
    }
}
