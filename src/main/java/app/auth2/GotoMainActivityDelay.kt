/*
 * Waits for a delay and then starts MainActivity from the splash screen in a fresh task with a
 * fade transition, passing along any non-blank link extra from the launching intent. A small class
 * wraps this as a coroutine body so it can be handed to listeners.
 */
package app.auth2

import android.content.Intent
import com.mayank.financerecords.MainActivity
import com.mayank.financerecords.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun SplashActivity.gotoMainActivityWithDelay(millis: Long) {
    // delay can be cancelled, so if the coroutine is cancelled during the wait, no activity is
    // started.
    delay(millis)
    val intent = Intent(applicationContext, MainActivity::class.java).apply {
        // NEW_TASK with CLEAR_TASK clears the existing task first, so the splash is not left in
        // the back stack.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    // Forward a link received with the launching intent to the main screen
    this.intent?.let { launchIntent ->
        launchIntent.extras?.let { extras ->
            if (!extras.getString("url_link").isNullOrBlank())
                intent.putExtra(
                    "url_link",
                    extras.getString("url_link")!!
                )
        }
    }

    startActivity(intent)
    // This is called right after startActivity, so the fade replaces the default animation for
    // this switch.
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

/**
 * gotoMainActivityWithDelay as a coroutine body, for the splash's listeners.
 */
class GotoMainActivityTask(private val activity: SplashActivity, private val millis: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.gotoMainActivityWithDelay(millis)
}
