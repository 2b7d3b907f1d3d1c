package app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AppTestSupport.idleUntil
import app.AppTestSupport.nextStarted
import com.mayank.financerecords.MainActivity
import com.mayank.financerecords.R
import com.mayank.financerecords.splash.SplashActivity
import google.replacement.GoogleServiceReplacement
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start with Robolectric as its host: launches the launcher activity, presses what a
 * first-time user presses to reach the main screen, and prints what each screen shows. Run it with
 * `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // use closes the replacement when the block ends, also after a failed assertion.
        GoogleServiceReplacement.start().use {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val proceed = splash.findViewById<View>(R.id.details_button)
            idleUntil("Proceed") { proceed.visibility == View.VISIBLE }
            show("Splash", splash)

            proceed.performClick()
            // nextStarted takes the splash's intent off the queue; the main screen is built from
            // it as a launch would.
            val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(splash)).setup().get()
            // The main screen counts as ready once no view with the warning_view id is left in it.
            idleUntil("the main screen") { main.findViewById<View>(R.id.warning_view) == null }
            show("Main screen", main)
        }
    }

    private fun show(title: String, activity: Activity) {
        println("== $title ==")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false under a hidden parent too, so text inside hidden layouts is not
        // printed.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Blank texts are skipped to keep the printout to what a user reads.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
