/*
 * Checks that the preference repository's flow starts at its defaults, then shows every value
 * written through the setter objects, and that the restore-available flag flips once it is set.
 * Each read takes the first value the flow emits.
 */
package app.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.pref.SetCurrencyCoroutine
import app.pref.SetFingerPrintAuthCoroutine
import app.pref.SetFirstRunExecutedCoroutine
import app.pref.SetNightModeCoroutine
import app.pref.SetPeriodCoroutine
import app.pref.UserPref
import app.pref.UserPreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    /**
     * Lets each setter object be passed to edit as the suspend transform that edit takes. The
     * generic types in this cast are not checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun edit(lambda: Any) = lambda as suspend (MutablePreferences) -> Unit

    @Test
    fun defaultsAndEditsReadBackFromTheFlow() = runBlocking {
        val repository = UserPreferencesRepository(RuntimeEnvironment.getApplication())
        // Expected defaults in UserPref order: the monthly period pattern, INR, then the three
        // flags, all off.
        assertEquals(UserPref("%Y-%m", "INR", false, false, false), repository.userPreferencesFlow.first())

        // Each edit runs one setter in its own transaction and returns once it is written, so all
        // five are stored before the read below.
        repository.dataStore.edit(edit(SetPeriodCoroutine("%Y", null)))
        repository.dataStore.edit(edit(SetCurrencyCoroutine("EUR", null)))
        repository.dataStore.edit(edit(SetFingerPrintAuthCoroutine(true, null)))
        repository.dataStore.edit(edit(SetNightModeCoroutine(true, null)))
        repository.dataStore.edit(edit(SetFirstRunExecutedCoroutine(true, null)))
        assertEquals(UserPref("%Y", "EUR", true, true, true), repository.userPreferencesFlow.first())

        assertEquals(false, repository.isRestoreAvailableFlow.first())
        repository.setRestoreBackupAvailable(true)
        assertEquals(true, repository.isRestoreAvailableFlow.first())
    }
}
