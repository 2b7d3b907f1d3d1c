/*
 * Drives the settings menu opened from the main screen's bottom bar. Turning the fingerprint
 * switch on shows the biometric prompt. A failed match leaves the switch on and stores nothing,
 * while a success stores the setting, after which a new splash start waits on the prompt instead
 * of opening the main screen. Without biometric support the switch turns back off with a toast and
 * nothing is stored. The theme switch sets the process-wide night mode and stores it, and the
 * privacy entry starts a view intent for the privacy URL.
 */
package app.settings

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.AppTestSupport.app
import app.AppTestSupport.idleUntil
import app.AppTestSupport.nextStarted
import app.AppTestSupport.startToMain
import app.auth.MenuDialogFragment
import app.auth.Prompt
import app.auth2.BiometricCallback
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mayank.financerecords.MainActivity
import com.mayank.financerecords.R
import com.mayank.financerecords.splash.SplashActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {
    /** The night mode is a process-wide default; put back the one every start sets. */
    @After
    fun dayAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    private fun stored() = runBlocking { app.userPreferencesRepository.userPreferencesFlow.first() }

    private fun openMenu(main: MainActivity): MenuDialogFragment {
        main.binding.bottomBar.menu.performIdentifierAction(R.id.action_settings, 0)
        var menu: MenuDialogFragment? = null
        // Only the newest fragment is checked, and only once its view exists.
        idleUntil("the menu") { (main.supportFragmentManager.fragments.lastOrNull() as? MenuDialogFragment)?.also { menu = it }?.view != null }
        return menu!!
    }

    /** A user's touch: the switch is pressed while it toggles. */
    private fun touch(switch: SwitchMaterial) {
        switch.isPressed = true
        switch.performClick()
        switch.isPressed = false
    }

    @Test
    fun fingerprintAndNightModeAreStoredFromTheMenu() {
        val main = startToMain()
        val menu = openMenu(main).requireView()
        assertEquals("Version 2.0.7", menu.findViewById<TextView>(R.id.txt_version).text)

        val fingerprint = menu.findViewById<SwitchMaterial>(R.id.switch_fingerprint)
        touch(fingerprint)
        val prompt = Prompt.callback(main)
        prompt.onAuthenticationFailed() // a finger not recognised: the prompt stays open, the switch stays on
        assertTrue(fingerprint.isChecked)
        // Only a success stores the setting, and that write is awaited because it completes
        // asynchronously.
        prompt.onAuthenticationSucceeded(Prompt.success())
        idleUntil("the fingerprint setting") { stored().fingerPrintAuth }
        assertTrue(fingerprint.isChecked)
        // the next start asks for the fingerprint before the main screen
        shadowOf(app).clearNextStartedActivities()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With fingerprint stored, the splash shows a prompt with a BiometricCallback and starts
        // no activity yet.
        assertTrue(Prompt.callback(splash) is BiometricCallback)
        assertNull(shadowOf(splash).nextStartedActivity)

        // last: applying the mode recreates the screens, which the splash left running here would redo
        touch(menu.findViewById(R.id.switch_theme))
        // The mode is applied as soon as the switch toggles; storing it is awaited separately
        // below.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Waits up to 15 s for a stored value with night mode on. withTimeout throws if none
        // comes, which fails the test.
        runBlocking { withTimeout(15_000) { app.userPreferencesRepository.userPreferencesFlow.first { it.nightMode } } }
    }

    @Test
    fun withoutBiometricHardwareTheSwitchGoesBackOff() {
        val menu = openMenu(startToMain())
        val manager = menu.requireContext().getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        // The shadowed manager now reports that the device cannot authenticate.
        Shadow.extract<ShadowBiometricManager>(manager).setCanAuthenticate(false)
        val fingerprint = menu.requireView().findViewById<SwitchMaterial>(R.id.switch_fingerprint)
        touch(fingerprint)
        assertFalse(fingerprint.isChecked)
        assertEquals("Your device doesn't support biometric authentication", ShadowToast.getTextOfLatestToast())
        idleUntil { true } // any write would have been started by now
        assertFalse(stored().fingerPrintAuth)
    }

    @Test
    fun privacyOpensThePrivacyPage() {
        val main = startToMain()
        openMenu(main).requireView().findViewById<TextView>(R.id.txt_privacy).performClick()
        val intent = nextStarted(main)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The page opened is the URL from the string resource, carried as the intent's data.
        assertEquals(main.getString(R.string.privacy_url), intent.dataString)
    }
}
