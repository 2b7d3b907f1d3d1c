/*
 * Starts the splash with the first run done and the fingerprint lock on, so it goes straight to
 * the biometric prompt. The tests then answer the prompt through the app's own callback, taken
 * with Prompt. The @Before edit writes both flags to the preferences DataStore before each test
 * builds the activity.
 */
package app.auth

import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.datastore.preferences.core.edit
import app.AppTestSupport.app
import app.AppTestSupport.idleUntil
import app.AppTestSupport.nextStarted
import app.pref.UserPreferencesRepository
import com.mayank.financerecords.MainActivity
import com.mayank.financerecords.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FingerprintLockTest {
    @Before
    fun lockOn() = runBlocking<Unit> {
        // Both keys are needed, because with the first-run flag unset the splash shows Proceed
        // instead of the prompt.
        app.userPreferencesRepository.dataStore.edit {
            it[UserPreferencesRepository.isFirstRunExecutedKey] = true
            it[UserPreferencesRepository.fingerprintKey] = true
        }
    }

    @Test
    fun theFingerprintOpensTheMainScreenAfterHalfASecond() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val callback = Prompt.callback(splash)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        // A failed attempt only toasts; the prompt stays open and nothing is started.
        callback.onAuthenticationFailed()
        assertEquals("Authentication failed", ShadowToast.getTextOfLatestToast())
        callback.onAuthenticationSucceeded(Prompt.success())
        // The start is delayed: nothing has started at 400 ms, and the main screen has started by
        // 500 ms after success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    @Test
    fun anErrorClosesTheSplashWithoutTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Cancelling counts as an error: its text is toasted and the splash finishes.
        Prompt.callback(splash).onAuthenticationError(BiometricPrompt.ERROR_USER_CANCELED, "Cancelled")
        idleUntil("the splash to close") { splash.isFinishing }
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast())
        // A further second on the clock shows that no delayed start of the main screen was left
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
