/*
 * Tests the Room DAOs through AppRepositories on an in-memory AppDatabase made before each test
 * and closed after it. Helpers insert categories and records through the DAOs. allRecords reads
 * the transaction table with raw SQL, so ids, category ids and sync flags are checked apart from
 * the entity mapping. The tests cover storing, editing and deleting, setting and resetting sync
 * flags, and the dashboard queries, which take a period format and a date inside that period.
 */
package app.data

import androidx.room.Room
import app.category2.Category
import app.dashboard2.Amounts
import app.repository.AppRepositories
import app.transaction.Transaction
import com.mayank.financerecords.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var database: AppDatabase
    private lateinit var repository: AppRepositories

    @Before
    fun openDatabase() {
        val context = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets runBlocking calls and raw queries run on the test thread.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        repository = AppRepositories(database)
    }

    @After
    fun closeDatabase() = database.close()

    private fun category(name: String, type: String) = runBlocking {
        val category = Category(name, type, "#FF0000", 0, false)
        // The id the insert returns is put back on the object, because records refer to their
        // category by it.
        category.categoryId = repository.categoryRepository.categoryDao.insert(category).toInt()
        category
    }

    private fun record(category: Category, date: String, amount: Float, note: String = "") = runBlocking {
        // Passes 0 as the id and false as the sync flag. allRecords shows such a row with flag 0.
        repository.transactionRepository.transactionDao.insert(Transaction(category, date, amount, note, 0, false))
    }

    /**
     * Rows by id, as [id, amount, categoryId, transactionSynced], with the flag read as an Int.
     * generateSequence stops at the first null, after the last row, and use closes the cursor.
     */
    private fun allRecords() = database.query("SELECT id, amount, categoryId, transactionSynced FROM transaction_table ORDER BY id", null).use { c ->
        generateSequence { if (c.moveToNext()) listOf(c.getInt(0), c.getFloat(1), c.getInt(2), c.getInt(3)) else null }.toList()
    }

    @Test
    fun recordsAndCategoriesAreStoredEditedAndDeleted() = runBlocking {
        val categories = repository.categoryRepository.categoryDao
        val records = repository.transactionRepository.transactionDao
        val food = category("food", "expenses")
        val rent = category("rent", "expenses")
        assertEquals(listOf("food", "rent"), categories.observeAllCategories().first().map { it.name })
        // getCategoryByName finds the row by name and returns the id the insert gave.
        assertEquals(food.categoryId, categories.getCategoryByName("food")!!.categoryId)

        record(food, "2024-03-05", 10f, "lunch")
        record(food, "2024-03-06", 20f)
        record(rent, "2024-03-01", 500f)
        assertEquals(3, allRecords().size)

        // an edit keeps the id and replaces the row
        val firstId = allRecords()[0][0] as Int
        records.insert(Transaction(food, "2024-03-05", 12.5f, "lunch", firstId, false))
        // Same id and category, amount 12.5, and flag 0 because false was passed.
        assertEquals(listOf(firstId, 12.5f, food.categoryId, 0), allRecords()[0])

        // Deleting the entity with firstId removes that row, leaving 2.
        records.delete(Transaction(food, "2024-03-05", 12.5f, "lunch", firstId, false))
        assertEquals(2, allRecords().size)

        // The records go first, then the category. Afterwards only rent's record is left, and the
        // id lookup for food gives null.
        records.deleteByCategoryId(food.categoryId)
        categories.delete(food)
        assertEquals(listOf(rent.categoryId), allRecords().map { it[2] })
        assertNull(categories.getCategoryById(food.categoryId))
    }

    @Test
    fun syncFlagsAreSetAndReset() = runBlocking {
        val categories = repository.categoryRepository.categoryDao
        val records = repository.transactionRepository.transactionDao
        val food = category("food", "expenses")
        val salary = category("salary", "income")
        record(food, "2024-03-05", 10f)
        record(salary, "2024-03-01", 900f)

        // Only food is flagged, so salary is the one unsynced category.
        categories.setCategoriesSynced(listOf(food.categoryId))
        assertEquals(listOf("salary"), categories.getUnsyncedCategories().map { it.name })
        val unsynced = records.getUnsyncedTransactions()
        // Flags one of the two unsynced records, leaving 1.
        records.setTransactionsSynced(listOf(unsynced[0].transactionId))
        assertEquals(1, records.getUnsyncedTransactions().size)

        // a record's sync flag leaves it the same record
        val record = Transaction(food, "2024-03-05", 10f, "", 1, false)
        // The two differ only in the flag, yet the set keeps one, so equality leaves the flag out.
        assertEquals(setOf(record), setOf(record, Transaction(food, "2024-03-05", 10f, "", 1, true)))

        // After the resets both tables are wholly unsynced again: 2 categories and 2 records.
        categories.resetSyncToFalse()
        records.resetSyncToFalse()
        assertEquals(2, categories.getUnsyncedCategories().size)
        assertEquals(2, records.getUnsyncedTransactions().size)

        // Records are cleared before the categories they refer to.
        records.deleteAll()
        categories.deleteAllCategories()
        assertTrue(allRecords().isEmpty())
        assertTrue(categories.observeAllCategories().first().isEmpty())
    }

    @Test
    fun dashboardQueriesFollowThePeriod() = runBlocking {
        val records = repository.transactionRepository.transactionDao
        val food = category("food", "expenses")
        val rent = category("rent", "expenses")
        val salary = category("salary", "income")
        record(salary, "2024-02-01", 1000f)
        record(rent, "2024-02-02", 600f)
        record(food, "2024-03-05", 10f)
        record(food, "2024-03-05", 15f)
        record(food, "2024-03-20", 5f)
        record(salary, "2024-03-01", 1000f)
        record(rent, "2025-01-02", 700f)

        // the dates that have records, one per period
        assertEquals(listOf("2024", "2025"), records.getDates("%Y").first().map { it.take(4) })
        // sorted() because the month order is not asserted.
        assertEquals(listOf("2024-02", "2024-03", "2025-01"), records.getDates("%Y-%m").first().map { it.take(7) }.sorted())
        // Six distinct days: 2024-02-01, 02-02, 03-01, 03-05 (two records) and 03-20, plus
        // 2025-01-02.
        assertEquals(6, records.getDates("%Y-%m-%d").first().size)

        // category totals and counts for a type
        val march = records.getDashboardCategories("%Y-%m", "2024-03-10", "expenses").first()
        // March expenses: food 10 + 15 + 5 = 30 over 3 records. Rent has none in March, so it has
        // no row.
        assertEquals(listOf(Triple("food", 30f, 3)), march.map { Triple(it.category.name, it.totalAmount, it.totalTransactionCount) })
        val day = records.getDashboardCategories("%Y-%m-%d", "2024-03-05", "expenses").first()
        // The day 2024-03-05: food 10 + 15 = 25 over 2 records.
        assertEquals(listOf(Triple("food", 25f, 2)), day.map { Triple(it.category.name, it.totalAmount, it.totalTransactionCount) })
        val year = records.getDashboardCategories("%Y", "2024-12-31", "expenses").first()
        // Year 2024: food 30 and rent 600. Rent's 700 falls in 2025.
        assertEquals(mapOf("food" to 30f, "rent" to 600f), year.associate { it.category.name to it.totalAmount })
        // Only income categories come back for the income type.
        assertTrue(records.getDashboardCategories("%Y-%m", "2024-03-10", "income").first().all { it.category.type == "income" })

        // totals for the period and the cumulative balance up to it
        assertEquals(Amounts(30f, 1000f, 2000f - 630f), records.getTotalAmount("%Y-%m", "2024-03-01"))
        // February: 600 and 1000. The balance is 1000 - 600 = 400, and later records do not count.
        assertEquals(Amounts(600f, 1000f, 400f), records.getTotalAmount("%Y-%m", "2024-02-15"))
        // 2025: expenses 700 and no income. The balance over all years is 2000 - (630 + 700).
        assertEquals(Amounts(700f, 0f, 2000f - 1330f), records.getTotalAmount("%Y", "2025-06-01"))
    }
}
