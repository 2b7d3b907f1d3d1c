package app.auth

import androidx.datastore.preferences.core.edit
import app.pref.UserPreferencesRepository
import kotlinx.coroutines.CoroutineScope

/**
 *  set's app theme
 */
internal suspend fun AuthViewModel.setNightMode(enable: Boolean)
{
    // Only the stored flag changes here. Applying the theme happens elsewhere.
    repository.dataStore.edit { preferences ->
        preferences[UserPreferencesRepository.isNightModeKey] = enable
    }
}

/**
 *  the theme option saved as a coroutine body, for the Java switch listener
 */
class SetNightModeCoroutine(private val viewModel: AuthViewModel, private val enable: Boolean) :
    suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setNightMode(enable)
}
