/*
 * Checks the restore offer a fresh install gets when its Google account already holds a backup.
 * Before each test, a second in-memory database plays the earlier install: a BackupHelper over it
 * inserts two categories and three records and uploads them to GoogleServiceReplacement. offered()
 * then signs the app's own install in, waits for isRestoreAvailable and reopens the backup screen.
 * The tests press restore or delete there and check the dashboard or the emptied sheets.
 */
package app.backup

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import app.AppTestSupport.app
import app.AppTestSupport.idleUntil
import app.AppTestSupport.startToMain
import app.category2.Category
import app.repository.AppRepositories
import app.transaction.Transaction
import com.mayank.financerecords.MainActivity
import com.mayank.financerecords.database.AppDatabase
import com.mayank.financerecords.drivebackup.BackupHelper
import com.mayank.financerecords.drivebackup.DriveBackupActivity
import google.replacement.GoogleServiceReplacement
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RestoreTest {
    private val google = GoogleServiceReplacement.start()
    /**
     * Not the app's database, so the backup comes from data the app under test never held.
     */
    private val earlier = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()

    /** The account's backup, made by the app on an earlier install: two categories and three records. */
    @Before
    fun backupOfAnEarlierInstall() {
        // Uses the app's context and preference repository, but repositories over the earlier
        // database.
        val helper = BackupHelper(RuntimeEnvironment.getApplication(), AppRepositories(earlier), app.userPreferencesRepository)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        runBlocking {
            val food = Category("food", "expenses", "#FF0000", 0, false)
            food.categoryId = earlier.categoryDao().insert(food).toInt()
            val salary = Category("salary", "income", "#00FF00", 0, false)
            salary.categoryId = earlier.categoryDao().insert(salary).toInt()
            earlier.transactionDao().insert(Transaction(food, today, 12.5f, "lunch", 0, false))
            earlier.transactionDao().insert(Transaction(food, today, 20f, "", 0, false))
            earlier.transactionDao().insert(Transaction(salary, today, 900f, "", 0, false))
        }
        // Setting the account starts the upload.
        helper.setNewGoogleAccount(BackupScreen.account)
        // Done once nothing is pending and every file other than the folder has rows.
        idleUntil("the earlier backup") { helper.pendingOperations.value == 0 && google.files().all { it.rows.isNotEmpty() || it.mimeType == GoogleServiceReplacement.FOLDER } }
    }

    @After
    fun stop() {
        google.close()
        earlier.close()
    }

    /**
     * Reads the flag's current value once, blocking the test thread.
     */
    private fun restoreAvailable() = runBlocking { app.userPreferencesRepository.isRestoreAvailableFlow.first() }

    /** A fresh install signs in from the main screen; the app then offers the backup on the backup screen. */
    private fun offered(): DriveBackupActivity {
        val main = startToMain()
        BackupScreen.signIn(BackupScreen.open(main))
        idleUntil("the restore offer") { restoreAvailable() }
        // The backup screen is started again after the offer. This instance is built from that
        // intent, and BackupScreen.started passes over other starts such as the main screen.
        val screen = Robolectric.buildActivity(DriveBackupActivity::class.java, BackupScreen.started(main, DriveBackupActivity::class.java)).setup().get()
        idleUntil("the restore and delete buttons") { screen.binding.actionContainer.visibility == View.VISIBLE }
        // Clears the queue so that later started calls see only what restore or delete starts.
        shadowOf(screen).clearNextStartedActivities()
        return screen
    }

    /**
     * Text of the shown TextViews, depth first. A ViewGroup is only searched through its children.
     */
    private fun texts(view: View): List<String> = when {
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.isShown -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun restoreBringsTheBackupBackToTheDashboard() {
        val screen = offered()
        screen.binding.recordFab.performClick()
        // The screen finishes itself when the restore ends.
        idleUntil("the restore") { screen.isFinishing }
        assertFalse(restoreAvailable())
        val main = Robolectric.buildActivity(MainActivity::class.java, BackupScreen.started(screen, MainActivity::class.java)).setup().get()
        idleUntil("the restored dashboard") {
            // Expected: Food with its 2 records totalling 12.5 + 20 = 32.5, and salary's 900 as
            // income.
            texts(main.window.decorView).containsAll(listOf("Food", "2 Transactions", "INR 32.5", "INR 900.0"))
        }
    }

    @Test
    fun deleteLeavesNothingToRestore() {
        val screen = offered()
        screen.binding.fabView.performClick()
        idleUntil("the deletion") { screen.isFinishing }
        assertFalse(restoreAvailable())
        BackupScreen.started(screen, MainActivity::class.java)
        // After deletion every cell of every sheet is an empty string. A sheet with no rows passes
        // too.
        assertTrue(google.files().all { sheet -> sheet.rows.flatten().all(String::isEmpty) })
    }
}
