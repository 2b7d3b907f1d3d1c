/*
 * Exercises the options sheet opened from the main screen's bottom bar. Choosing yearly, and a
 * currency from its list, writes them to the stored preferences, and the main screen's tabs and
 * amounts follow. The second test picks the entry that opens a typing dialog and confirms it
 * empty; the earlier currency must stay. Preferences are read back as the first value of the
 * repository's flow.
 */
package app.options

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.AppTestSupport.app
import app.AppTestSupport.category
import app.AppTestSupport.idleUntil
import app.AppTestSupport.record
import app.AppTestSupport.startToMain
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.tabs.TabLayout
import com.mayank.financerecords.MainActivity
import com.mayank.financerecords.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OptionsTest {
    private fun pref() = runBlocking { app.userPreferencesRepository.userPreferencesFlow.first() }

    /** Opens the options sheet from the main screen's bottom bar. */
    private fun openOptions(main: MainActivity): OptionsDialog {
        main.findViewById<BottomAppBar>(R.id.bottom_bar).menu.performIdentifierAction(R.id.action_options, 0)
        var sheet: OptionsDialog? = null
        idleUntil("the options sheet") {
            // The sheet is added before its view exists, so only a sheet with a view counts as
            // open.
            sheet = main.supportFragmentManager.fragments.filterIsInstance<OptionsDialog>().firstOrNull { it.view != null }
            sheet != null
        }
        return sheet!!
    }

    /** Opens "Choose currency" and picks the entry at [index]. */
    private fun pickCurrency(main: MainActivity, index: Int) {
        // The currency choice is reached by clicking the options container, which shows the list
        // as an AlertDialog.
        openOptions(main).binding!!.optionsContainer.performClick()
        idleUntil("the currency list") { ShadowDialog.getLatestDialog().let { it is AlertDialog && it.isShowing } }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Clicks a row by position. The tests below rely on 1 being USD, 2 being EUR and 7 opening
        // a typing dialog.
        list.performItemClick(null, index, index.toLong())
    }

    private fun tabs(main: MainActivity): List<String> = main.findViewById<TabLayout>(R.id.tabs)
        .let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    @Test
    fun yearlyAndEuroAreStoredAndTheMainScreenFollows() {
        val food = category("food", "expenses")
        // Three records over two years give three month tabs and two year tabs.
        record(food, "2023-06-01", 20f); record(food, "2024-03-05", 30f); record(food, "2024-04-05", 5f)
        val main = startToMain()
        // Monthly is the starting period, so there is one tab per month with a record, oldest
        // first.
        idleUntil("the month tabs") { tabs(main) == listOf("June 2023", "March 2024", "April 2024") }

        val options = openOptions(main)
        assertEquals(R.id.radio_monthly, options.binding!!.group.checkedRadioButtonId)
        options.requireView().findViewById<android.view.View>(R.id.radio_yearly).performClick()
        idleUntil("yearly stored") { pref().period == "%Y" }
        // Under yearly the months merge into one tab per year: June 2023 alone in 2023, and March
        // and April in 2024.
        idleUntil("the year tabs") { tabs(main) == listOf("2023", "2024") }

        pickCurrency(main, 2)
        idleUntil("EUR stored") { pref().currency == "EUR" }
        idleUntil("EUR amounts") {
            // 20.0 is the amount of the single 2023 record, now shown with the EUR prefix.
            main.findViewById<TextView>(R.id.txt_total_expenses)?.text?.toString() == "EUR 20.0"
        }
    }

    @Test
    fun anEmptyTypedCurrencyKeepsTheOldOne() {
        val main = startToMain()
        pickCurrency(main, 1)
        idleUntil("USD stored") { pref().currency == "USD" }

        pickCurrency(main, 7)
        idleUntil("the typing dialog") { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.edit_currency) != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming with the field left empty still closes the sheet; the stored currency must
        // remain USD.
        idleUntil("the sheet to close") { main.supportFragmentManager.fragments.none { it is OptionsDialog } }
        assertEquals("USD", pref().currency)
    }
}
