package app.auth

import androidx.datastore.preferences.core.edit
import app.pref.UserPreferencesRepository
import kotlinx.coroutines.CoroutineScope

/**
 *  saves user fingerprint option
 */
internal suspend fun AuthViewModel.setFingerPrintAuth(enable: Boolean)
{
    // Writes atomically through DataStore. It suspends until the write is persisted.
    repository.dataStore.edit { preferences ->
        preferences[UserPreferencesRepository.fingerprintKey] = enable
    }
}

/**
 *  the fingerprint option saved as a coroutine body, for the Java switch actions
 */
class SetFingerPrintAuthCoroutine(private val viewModel: AuthViewModel, private val enable: Boolean) :
    suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setFingerPrintAuth(enable)
}
