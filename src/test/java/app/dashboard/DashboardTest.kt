/*
 * Checks the dashboard pages in the main screen's ViewPager2: one tab per month that has records,
 * with each page's totals and category rows. page() moves the pager and waits for the
 * DashboardFragment whose "time" argument equals the tab's tag. rows() lays its RecyclerView out
 * and reads each row as category, amount and count.
 */
package app.dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.AppTestSupport.category
import app.AppTestSupport.idleUntil
import app.AppTestSupport.record
import app.AppTestSupport.startToMain
import com.google.android.material.tabs.TabLayout
import com.mayank.financerecords.MainActivity
import com.mayank.financerecords.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private fun tabs(main: MainActivity) = main.findViewById<TabLayout>(R.id.tabs)
    /**
     * Tab titles in tab order.
     */
    private fun labels(main: MainActivity) = (0 until tabs(main).tabCount).map { tabs(main).getTabAt(it)!!.text.toString() }

    /** The dashboard page of the tab at [index], once it is shown. */
    private fun page(main: MainActivity, index: Int): View {
        main.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index, false)
        var page: View? = null
        idleUntil("page $index") {
            // The fragment whose time argument matches the tab's tag, taken only once its view
            // exists.
            page = main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>()
                .firstOrNull { it.arguments?.getString("time") == tabs(main).getTabAt(index)!!.tag && it.view != null }?.view
            page != null
        }
        return page!!
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun rows(page: View): List<String> {
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // A fixed 1000 x 2000 layout makes the list bind its rows. Each call repeats it, so data
        // that arrived since shows up.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            text(it, R.id.txt_category) + " " + text(it, R.id.txt_amount) + " " + text(it, R.id.txt_transaction_count)
        }
    }

    @Test
    fun monthTabsAndTheMonthsDashboard() {
        val food = category("food", "expenses")
        val rent = category("rent", "expenses")
        val salary = category("salary", "income")
        // March has food 20 and 30, rent 400 and salary 1000. April has only food 10.
        record(food, "2024-03-05", 20f); record(food, "2024-03-09", 30f); record(rent, "2024-03-01", 400f)
        record(salary, "2024-03-02", 1000f); record(food, "2024-04-02", 10f)
        val main = startToMain()
        idleUntil("two month tabs") { tabs(main).tabCount == 2 }
        // One tab per month with records, in date order.
        assertEquals(listOf("March 2024", "April 2024"), labels(main))

        val march = page(main, 0)
        // Cashflow is waited for as well, since the totals can arrive after the rows.
        idleUntil("March's rows") { rows(march).size == 2 && text(march, R.id.txt_cashflow).isNotEmpty() }
        // March: expenses 20 + 30 + 400 = 450. April's 10 is not counted.
        assertEquals("INR 450.0", text(march, R.id.txt_total_expenses))
        assertEquals("INR 1000.0", text(march, R.id.txt_total_income))
        // Cashflow is income minus expenses: 1000 - 450 = 550.
        assertEquals("INR 550.0", text(march, R.id.txt_cashflow))
        // sorted() because the row order is not fixed. Food adds its two records: 20 + 30 = 50.
        assertEquals(listOf("Food INR 50.0 2 Transactions", "Rent INR 400.0 1 Transactions"), rows(march).sorted())
    }

    @Test
    fun noExpensesFallsBackToIncomeAndAManualChoiceOfNothingShowsTheEmptyState() {
        // March has only income and April only expenses.
        record(category("salary", "income"), "2024-03-02", 1000f)
        record(category("food", "expenses"), "2024-04-02", 10f)
        val main = startToMain()
        idleUntil("two month tabs") { tabs(main).tabCount == 2 }

        val march = page(main, 0)
        // With no expenses in March, the page lists its income rows instead.
        idleUntil("the fallback to income") { rows(march) == listOf("Salary INR 1000.0 1 Transactions") }

        val april = page(main, 1)
        idleUntil("April's rows") { rows(april).size == 1 }
        // April's income is chosen by hand. There is none that month, so the empty state shows.
        april.findViewById<View>(R.id.ll_income).performClick()
        // The empty-state text is looked for among main_container's direct children only.
        val container = main.findViewById<android.view.ViewGroup>(R.id.main_container)
        idleUntil("the empty state") {
            (0 until container.childCount).map { container.getChildAt(it) }
                .any { it is TextView && it.isShown && it.text == "No income to show" }
        }
    }

    @Test
    fun aDashboardWhoseViewIsMadeAgainShowsItsRowsAgain() {
        record(category("food", "expenses"), "2024-03-05", 20f)
        val main = startToMain()
        idleUntil("the month tab") { tabs(main).tabCount == 1 }
        // page is called inside the poll, so the fragment is found again on each try.
        idleUntil("March's row") { rows(page(main, 0)).size == 1 }
        // the fragment and its view model stay while its view goes and comes back, as from the back stack
        val dashboard = main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        // Detaching drops the view but keeps the fragment. Attaching makes a new view, which must
        // show the rows again.
        main.supportFragmentManager.beginTransaction().detach(dashboard).commitNow()
        main.supportFragmentManager.beginTransaction().attach(dashboard).commitNow()
        // requireView gives the new view, not the one read earlier.
        idleUntil("the row again") { rows(dashboard.requireView()) == listOf("Food INR 20.0 1 Transactions") }
    }
}
