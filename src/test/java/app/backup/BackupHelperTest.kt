/*
 * Exercises BackupHelper over GoogleServiceReplacement. Each test installs one or more apps, each
 * with its own in-memory database but all with one shared preferences repository. Every install
 * signs in with the same account, and the test waits for the helper's pending-operation counter to
 * reach zero. The checks read folders, sheets and requests from the replacement and compare raw
 * SQL rows between databases, covering backup, restore, retried reads and deleting the backup.
 */
package app.backup

import android.accounts.Account
import android.os.Looper
import androidx.room.Room
import app.category2.Category
import app.pref.UserPreferencesRepository
import app.repository.AppRepositories
import app.transaction.Transaction
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.mayank.financerecords.database.AppDatabase
import com.mayank.financerecords.drivebackup.BackupHelper
import google.replacement.GoogleServiceReplacement
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupHelperTest {
    /**
     * Every install signs in as this one account, so later installs find the files an earlier one
     * made.
     */
    private val account = GoogleSignInAccount.fromAccount(Account("user@example.com", "com.google"))
    private lateinit var google: GoogleServiceReplacement
    private lateinit var preferences: UserPreferencesRepository
    private val databases = mutableListOf<AppDatabase>()

    @Before
    fun start() {
        // A new replacement is started for each test and closed in stop.
        google = GoogleServiceReplacement.start()
        // All installs in a test share this repository, so the restore-available flag one install
        // writes is the one the others read.
        preferences = UserPreferencesRepository(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        google.close()
        databases.forEach { it.close() }
    }

    /** The app on a fresh install: an empty database and the helper BaseApplication makes. */
    private fun install(): BackupHelper {
        // allowMainThreadQueries lets the raw queries and inserts run on the test thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        databases += database
        return BackupHelper(RuntimeEnvironment.getApplication(), AppRepositories(database), preferences)
    }

    /**
     * Idles the main looper every 10 ms until no operation is pending, for at most 30 s; the
     * assertion fails the test if work remains at the deadline.
     */
    private fun BackupHelper.awaitOperations() {
        val deadline = System.currentTimeMillis() + 30_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (pendingOperations.value > 0 && System.currentTimeMillis() < deadline)
        assertEquals(0, pendingOperations.value)
    }

    private fun awaitRestoreAvailable(available: Boolean) = runBlocking {
        // first with a predicate skips the values that do not match and fails after 10 s.
        withTimeout(10_000) { preferences.isRestoreAvailableFlow.first { it == available } }
    }

    /** Two categories and three records, then the sign-in that backs them up. */
    private fun backedUp(): BackupHelper {
        val helper = install()
        runBlocking {
            val categories = helper.repository.categoryRepository.categoryDao
            val records = helper.repository.transactionRepository.transactionDao
            val food = Category("food", "expenses", "#FF0000", 0, false)
            food.categoryId = categories.insert(food).toInt()
            val salary = Category("salary", "income", "#00FF00", 0, false)
            salary.categoryId = categories.insert(salary).toInt()
            records.insert(Transaction(food, "2024-03-05", 12.5f, "lunch", 0, false))
            records.insert(Transaction(food, "2024-03-06", 20f, "", 0, false))
            records.insert(Transaction(salary, "2024-03-01", 900f, "march", 0, false))
        }
        // Signing in backs up the rows that are still unsynced.
        helper.setNewGoogleAccount(account)
        helper.awaitOperations()
        return helper
    }

    /**
     * Every column is read as a string, so rows from two databases compare as plain lists.
     */
    private fun BackupHelper.rows(sql: String) = repository.database.query(sql, null).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
    }

    private fun sheet(name: String) = google.files().single { it.name == name }

    private companion object {
        /**
         * The sync flags are selected too, so a restore must also leave the rows marked as they
         * were in the source.
         */
        const val CATEGORIES = "SELECT categoryId, name, type, color, categorySynced FROM category_table ORDER BY categoryId"
        const val RECORDS = "SELECT id, date, amount, note, categoryId, name, transactionSynced FROM transaction_table ORDER BY id"
    }

    @Test
    fun backupMakesTheFolderAndSheetsFillsThemAndMarksTheRowsSynced() = runBlocking {
        val helper = backedUp()

        val folder = google.files().single { it.mimeType == GoogleServiceReplacement.FOLDER }
        assertEquals("Finance Records", folder.name)
        val categorySheet = sheet("Category (Don't Edit or Delete)")
        val transactionSheet = sheet("Transaction (Don't Edit or Delete)")
        assertEquals(listOf(folder.id), categorySheet.parents)
        assertEquals(listOf(folder.id), transactionSheet.parents)
        // Only the folder and the two sheets exist.
        assertEquals(3, google.files().size)

        val categories = helper.repository.categoryRepository.categoryDao.observeAllCategories().first()
        val food = categories.single { it.name == "food" }.categoryId.toString()
        val salary = categories.single { it.name == "salary" }.categoryId.toString()
        // Rows are compared as sets, so append order does not matter. The ids are read from the
        // database because they are assigned at insert.
        assertEquals(setOf(listOf(food, "food", "expenses", "#FF0000"), listOf(salary, "salary", "income", "#00FF00")),
            categorySheet.rows.toSet())
        // Amounts are written as the Float's text, so 12.5f becomes 12.5 and 20f becomes 20.0. The
        // first column, the record id, is checked on the next line.
        assertEquals(setOf(listOf("2024-03-05", "12.5", "lunch", "food", food), listOf("2024-03-06", "20.0", "", "food", food),
            listOf("2024-03-01", "900.0", "march", "salary", salary)), transactionSheet.rows.map { it.drop(1) }.toSet())
        assertEquals(helper.rows("SELECT id FROM transaction_table").flatten().toSet(), transactionSheet.rows.map { it[0] }.toSet())

        assertTrue(helper.repository.categoryRepository.categoryDao.getUnsyncedCategories().isEmpty())
        assertTrue(helper.repository.transactionRepository.transactionDao.getUnsyncedTransactions().isEmpty())
    }

    @Test
    fun restoreBringsTheBackupIntoAnEmptyDatabase() {
        val backedUp = backedUp()
        val fresh = install()
        // The fresh install finds the earlier backup, so restore-available turns true.
        fresh.setNewGoogleAccount(account)
        fresh.awaitOperations()
        awaitRestoreAvailable(true)

        // After the restore the flag drops back to false, and both tables match the backed-up
        // install row for row, ids and sync flags included.
        fresh.clearDbAndRestoreBackup()
        fresh.awaitOperations()
        awaitRestoreAvailable(false)
        assertEquals(backedUp.rows(CATEGORIES), fresh.rows(CATEGORIES))
        assertEquals(backedUp.rows(RECORDS), fresh.rows(RECORDS))
        assertEquals(3, fresh.rows(RECORDS).size)
    }

    @Test
    fun aReadThatKeepsFailingIsRetriedThenEndsTheOperation() {
        val helper = backedUp()
        val categorySheet = sheet("Category (Don't Edit or Delete)")
        // With the category sheet deleted, every read of it fails.
        google.delete(categorySheet.id)

        helper.clearDbAndRestoreBackup()
        helper.awaitOperations()
        // the first read and three retries, then the operation ends without going on to the records
        val reads = google.requests().filter { it.startsWith("GET /v4/spreadsheets/") }
        // Only requests under the Sheets prefix are counted. All four hit the category sheet's A:Z
        // range, so the transaction sheet is never read.
        assertEquals(List(4) { "GET /v4/spreadsheets/${categorySheet.id}/values/A:Z" }, reads)
    }

    @Test
    fun deletingTheBackupLeavesNothingToRestore() {
        backedUp()
        val offered = install()
        offered.setNewGoogleAccount(account)
        offered.awaitOperations()
        awaitRestoreAvailable(true)

        // Clearing leaves the files in place with every cell empty, and turns the flag off.
        offered.clearAllSheets()
        offered.awaitOperations()
        awaitRestoreAvailable(false)
        assertTrue(google.files().all { it.rows.flatten().all(String::isEmpty) })

        // A later install finds only empty sheets: no restore is offered, and a restore run anyway
        // adds no rows.
        val next = install()
        next.setNewGoogleAccount(account)
        next.awaitOperations()
        awaitRestoreAvailable(false)
        next.clearDbAndRestoreBackup()
        next.awaitOperations()
        assertTrue(next.rows(CATEGORIES).isEmpty())
        assertTrue(next.rows(RECORDS).isEmpty())
    }
}
