/*
 * Marks the first run as done by storing true under the first-run key in the view model's
 * preferences store, and wraps that write as a coroutine body.
 */
package app.auth2

import androidx.datastore.preferences.core.edit
import app.pref.UserPreferencesRepository
import kotlinx.coroutines.CoroutineScope

suspend fun SplashViewModel.firstRunExecuted() {
    this.repository.dataStore.edit { preferences ->
        preferences[UserPreferencesRepository.isFirstRunExecutedKey] = true
    }
}

/**
 * firstRunExecuted as a coroutine body, for the splash's Proceed listener.
 */
class FirstRunTask(private val viewModel: SplashViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the call suspends until the data store edit completes.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.firstRunExecuted()
}
