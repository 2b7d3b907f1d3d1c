/*
 * Checks the splash flow. On a first run the splash shows a Proceed button. Clicking it starts the
 * main screen in a cleared task and stores the first-run flag. A later splash start goes straight
 * to the main screen with the button hidden.
 */
package app.start

import android.content.Intent
import android.view.View
import app.AppTestSupport.app
import app.AppTestSupport.idleUntil
import app.AppTestSupport.nextStarted
import com.mayank.financerecords.MainActivity
import com.mayank.financerecords.R
import com.mayank.financerecords.splash.SplashActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstRunProceedsToTheMainScreenAndLaterRunsGoStraightOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val proceed = splash.findViewById<View>(R.id.details_button)
        // The button is not assumed visible at once, so the test waits until it is shown.
        idleUntil("Proceed") { proceed.visibility == View.VISIBLE }

        proceed.performClick()
        val main = nextStarted(splash)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // the task is cleared, so Back from the main screen does not return to the splash
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
        // The flag is written asynchronously after the click, so it is polled before the next
        // start.
        idleUntil("the first-run flag") { runBlocking { app.userPreferencesRepository.userPreferencesFlow.first().firstRunExecuted } }
        // Starts the main screen from the captured intent, as the system would.
        Robolectric.buildActivity(MainActivity::class.java, main).setup()

        // With the first-run flag now stored, this splash skips the button.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(again).component!!.className)
        assertEquals(View.GONE, again.findViewById<View>(R.id.details_button).visibility)
    }
}
