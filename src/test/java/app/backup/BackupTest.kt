/*
 * Drives the backup flow under Robolectric against GoogleServiceReplacement, whose files and
 * requests the tests read back. Each test seeds data or starts at the main screen, opens the
 * backup screen and answers sign-in through BackupScreen, then polls with idleUntil for sheet rows
 * or a toast before asserting. The replacement starts with each test instance and is closed after
 * every test.
 */
package app.backup

import android.view.View
import app.AppTestSupport.app
import app.AppTestSupport.category
import app.AppTestSupport.idleUntil
import app.AppTestSupport.record
import app.AppTestSupport.startToMain
import app.amount.AmountDialogFragment
import app.category.list.CategoryListDialog
import com.google.android.material.chip.Chip
import com.mayank.financerecords.MainActivity
import com.mayank.financerecords.R
import google.replacement.GoogleServiceReplacement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    /**
     * Started when JUnit builds the test instance, so every test gets its own; stop closes it.
     */
    private val google = GoogleServiceReplacement.start()

    @After
    fun stop() = google.close()

    /**
     * Rows of the one file whose name starts with name. This is empty when no file matches, and
     * also when several do, since singleOrNull then gives null.
     */
    private fun sheetRows(name: String) = google.files().singleOrNull { it.name.startsWith(name) }?.rows.orEmpty()

    @Test
    fun signingInBacksUpTheRecordsAndANewRecordFollows() {
        val food = category("food", "expenses")
        record(food, "2024-03-05", 12.5f, "lunch")
        record(food, "2024-03-06", 20f)
        val main = startToMain()

        BackupScreen.signIn(BackupScreen.open(main))
        // Both seeded records must reach the Transaction sheet before the file layout is checked.
        idleUntil("the backup") { sheetRows("Transaction").size == 2 }
        // The expected files, in order: one folder and two spreadsheets, the Transaction and
        // Category sheets read below.
        assertEquals(listOf(GoogleServiceReplacement.FOLDER, GoogleServiceReplacement.SPREADSHEET, GoogleServiceReplacement.SPREADSHEET),
            google.files().map { it.mimeType })
        // The Category sheet holds one row per category: id, name, type and colour.
        assertEquals(listOf(listOf(food.categoryId.toString(), "food", "expenses", "#E57373")), sheetRows("Category"))

        // a record added from the main screen: the add button, the category, the amount, Save
        main.binding.fabAdd.performClick()
        // The chip reads "Food" although the category was stored as "food".
        idleUntil("the category list") { chip(main, "Food") != null }
        chip(main, "Food")!!.performClick()
        idleUntil("the amount sheet") { main.supportFragmentManager.fragments.any { it is AmountDialogFragment } }
        val amount = main.supportFragmentManager.fragments.filterIsInstance<AmountDialogFragment>().single()
        amount.binding.editAmount.setText("7")
        amount.binding.btnSave.performClick()
        // The record takes today's date, so the expected value is built with the same pattern.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        idleUntil("the new row") { sheetRows("Transaction").size == 3 }
        // drop(1) skips the first column, which the test leaves unchecked. The amount 7 reads
        // "7.0" as a Float, and the note is empty.
        assertEquals(listOf(today, "7.0", "", "food", food.categoryId.toString()), sheetRows("Transaction").last().drop(1))
    }

    @Test
    fun aRefusedSignInSaysSoAndStoresNoAccount() {
        val screen = BackupScreen.open(startToMain())
        // Declining makes the answer carry a cancelled status with RESULT_CANCELED.
        BackupScreen.signIn(screen, accepted = false)
        idleUntil("the message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.unable_to_sign_in), ShadowToast.getTextOfLatestToast())
        // No account is kept, and no request reaches the replacement.
        assertNull(app.backupHelper().driveServiceHelper)
        assertTrue(google.requests().isEmpty())
    }

    /**
     * The category chip with this text among the touchables of the first CategoryListDialog. It is
     * null until that dialog and its view exist, which lets idleUntil poll it.
     */
    private fun chip(main: MainActivity, text: String): View? =
        main.supportFragmentManager.fragments.filterIsInstance<CategoryListDialog>().firstOrNull()?.view
            ?.touchables?.firstOrNull { it is Chip && it.text == text }
}
