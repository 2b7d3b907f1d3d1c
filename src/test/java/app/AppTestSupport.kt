package app

import android.content.Intent
import android.os.Looper
import app.category2.Category
import app.transaction.Transaction
import com.mayank.financerecords.BaseApplication
import com.mayank.financerecords.MainActivity
import com.mayank.financerecords.splash.SplashActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests share: the app, its background work waited for, and a way in from the launcher. */
object AppTestSupport {
    val app: BaseApplication get() = RuntimeEnvironment.getApplication() as BaseApplication

    /** Runs the main looper until [done] holds; the app's database and preferences work on other threads. */
    fun idleUntil(what: String = "condition", timeoutMs: Long = 15_000, done: () -> Boolean) {
        // The deadline uses wall-clock time, not the looper's clock, because the work being waited
        // for runs on real threads that idling does not advance.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            // idle() runs only what is already due on the main looper; results posted from
            // background threads arrive between passes, hence the loop and the sleep.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Checked after done(), so a condition that first holds on the last pass still passes.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    fun category(name: String, type: String, color: String = "#E57373"): Category = runBlocking {
        val category = Category(name, type, color, 0, false)
        // Room's insert returns the new row id; the category keeps it so records made from it
        // point at the stored row.
        category.categoryId = app.repository.categoryRepository.categoryDao.insert(category).toInt()
        category
    }

    fun record(category: Category, date: String, amount: Float, note: String = "") = runBlocking {
        app.repository.transactionRepository.transactionDao.insert(Transaction(category, date, amount, note, 0, false))
    }

    /** The activity the given one started last, waited for. */
    fun nextStarted(activity: android.app.Activity): Intent {
        var intent: Intent? = null
        // Reading nextStartedActivity takes the intent off the queue, so it is kept on the first
        // non-null read.
        idleUntil("an activity to start") { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Starts the app from its launcher, pressing Proceed on a first run, and follows it to the main screen. */
    fun startToMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // a first run shows Proceed first
        val proceed = splash.findViewById<android.view.View>(com.mayank.financerecords.R.id.details_button)
        val intent = run {
            var started: Intent? = null
            var pressed = false
            idleUntil("the splash to go on") {
                // The click is made at most once; if Proceed never shows, the loop only waits for
                // the splash to start the next activity.
                if (!pressed && proceed.visibility == android.view.View.VISIBLE && proceed.hasOnClickListeners()) pressed = proceed.performClick()
                started = shadowOf(splash).nextStartedActivity
                started != null
            }
            started!!
        }
        // the stored first-run flag re-emits the preferences, which rebuilds the main screen's tabs
        idleUntil("the first-run flag") { runBlocking { app.userPreferencesRepository.userPreferencesFlow.first().firstRunExecuted } }
        // Built only after the flag is stored, so the main screen is not rebuilt under the test.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }
}
