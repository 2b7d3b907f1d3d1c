/*
 * Uses the fake update manager to test the main screen's update check. A flexible update on offer
 * shows the confirmation dialog once the main looper idles. With no update, neither flow starts.
 */
package app.update

import android.os.Looper
import app.AppTestSupport.app
import app.AppTestSupport.startToMain
import com.google.android.play.core.install.model.AppUpdateType
import google.replacement.ShadowAppUpdateManagerFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val store get() = ShadowAppUpdateManagerFactory.fake(app)

    @Test
    fun aFlexibleUpdateOnOfferStartsTheUpdateFlow() {
        store.setUpdateAvailable(28, AppUpdateType.FLEXIBLE)
        startToMain()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.isConfirmationDialogVisible)
    }

    @Test
    fun noUpdateStartsNothing() {
        val main = startToMain()
        shadowOf(Looper.getMainLooper()).idle()
        // The activity must hold the same fake the test inspects; otherwise the unset flags would
        // prove nothing.
        assertTrue(main.appUpdateManager === store)
        assertFalse(store.isConfirmationDialogVisible)
        assertFalse(store.isImmediateFlowVisible)
    }
}
