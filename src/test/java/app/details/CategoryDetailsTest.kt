/*
 * Drives the category details screen end to end under Robolectric. Two records for one category
 * are seeded, and the main screen's first dashboard row is clicked. The details activity is then
 * built from the intent that click started. The list is checked for date headers and amounts,
 * newest date first, and for the header total. A long press opens the amount sheet to edit one
 * record, and a plain click opens it to delete the other after a confirmation. Each change is
 * awaited both in the stored records and on screen.
 */
package app.details

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppTestSupport.app
import app.AppTestSupport.category
import app.AppTestSupport.idleUntil
import app.AppTestSupport.nextStarted
import app.AppTestSupport.record
import app.AppTestSupport.startToMain
import app.amount.AmountDialogFragment
import com.mayank.financerecords.R
import com.mayank.financerecords.transactiondetails.TransactionDetailsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CategoryDetailsTest {
    /**
     * Blocks the test thread to read the stored records through the DAO's unsynced query. The
     * checks below compare their amounts.
     */
    private fun records() = runBlocking { app.repository.transactionRepository.transactionDao.getUnsyncedTransactions() }

    /** Each list entry as shown: a date header's text, or a record's amount. */
    private fun shown(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .map { (it as? TextView ?: it.findViewById(R.id.txt_amount)).text.toString() }

    /**
     * Keeps only sheets that are still added, so a sheet that has been dismissed stops counting
     * while the test waits for it to close.
     */
    private fun sheets(details: TransactionDetailsActivity) =
        details.supportFragmentManager.fragments.filterIsInstance<AmountDialogFragment>().filter { it.isAdded }

    /** A finger held on the view past the long-press time, then lifted. */
    private fun longPress(view: View) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Runs the main looper's clock 100 ms past the long-press timeout, so the view's pending
        // long-press callback fires before the finger is lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // The up event keeps the down time of the same gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun aCategorysRecordsAreListedByDateAndCanBeEditedOrDeleted() {
        val today = LocalDate.now()
        // Picks a second date on a different day in the same month: the 1st, or tomorrow when
        // today is the 1st. For example, on 15 March it gives 1 March, and on 1 March it gives 2
        // March.
        val other = if (today.dayOfMonth > 1) today.withDayOfMonth(1) else today.plusDays(1)
        val food = category("food", "expenses")
        record(food, today.toString(), 120f, "lunch")
        record(food, other.toString(), 45f)
        val main = startToMain()
        // Drops the activities queued during startup, so the next started activity read below is
        // the one the row click opens.
        shadowOf(app).clearNextStartedActivities()

        var row: View? = null
        // Waits until the dashboard list has laid out its first row, and keeps that view.
        idleUntil("the dashboard row") { main.findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0)?.also { row = it } != null }
        row!!.performClick()
        val details = Robolectric.buildActivity(TransactionDetailsActivity::class.java, nextStarted(main)).setup().get()
        val list = details.findViewById<RecyclerView>(R.id.app_bar_recycler_view)
        val header = other.format(DateTimeFormatter.ofPattern("EEE • dd MMM yyyy", Locale.US))
        // Each date group is a header followed by its record. For today's record, the header reads
        // "Today" instead of the date.
        val byDate = listOf(listOf("Today", "INR 120.0"), listOf(header, "INR 45.0"))
        // Four children: two headers and two records.
        idleUntil("the records") { list.childCount == 4 }
        // The other date may fall before or after today, so the expected order is sorted, not
        // fixed. For example, on the 1st, tomorrow's group comes first.
        assertEquals(byDate.sortedByDescending { if (it[0] == "Today") today else other }.flatten(), shown(list))
        // The total adds both records, 120 + 45 = 165, and is shown without decimals, unlike the
        // rows.
        assertEquals("INR 165", details.findViewById<TextView>(R.id.text_view).text.toString())

        // a long press opens one sheet on the record
        longPress(list.getChildAt(shown(list).indexOf("INR 120.0")))
        idleUntil("the sheet") { sheets(details).isNotEmpty() }
        // One long press must open exactly one sheet.
        assertEquals(1, sheets(details).size)
        val edit = sheets(details).single().requireView()
        assertEquals("120", edit.findViewById<TextView>(R.id.edit_amount).text.toString())
        assertEquals("lunch", edit.findViewById<TextView>(R.id.edit_notes).text.toString())
        edit.findViewById<TextView>(R.id.edit_amount).text = "150"
        edit.findViewById<View>(R.id.btn_save).performClick()
        // The 120 record was changed to 150, not added beside it, so the sorted stored amounts are
        // exactly 45 and 150.
        idleUntil("the edit") { records().map { it.amount }.sorted() == listOf(45f, 150f) && "INR 150.0" in shown(list) }
        idleUntil("the sheet to close") { sheets(details).isEmpty() }

        // A plain click on a record opens the same sheet; here it is used to delete.
        list.getChildAt(shown(list).indexOf("INR 45.0")).performClick()
        idleUntil("the sheet") { sheets(details).isNotEmpty() }
        sheets(details).single().requireView().findViewById<View>(R.id.img_delete).performClick()
        // The delete button raises an AppCompat confirmation dialog, taken as the latest dialog
        // Robolectric recorded.
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Are you sure to delete?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only the 150 record remains, and the list shrinks to one header and one row.
        idleUntil("the delete") { records().map { it.amount } == listOf(150f) && list.childCount == 2 }
        assertEquals(listOf("Today", "INR 150.0"), shown(list))
        // The total now covers the single remaining record.
        assertEquals("INR 150", details.findViewById<TextView>(R.id.text_view).text.toString())
        idleUntil("the sheet to close") { sheets(details).isEmpty() }
    }
}
