package app.auth2

import androidx.datastore.preferences.core.edit

/**
 * Records that the first run has happened; the flag is stored once edit returns.
 */
suspend fun SplashViewModel.firstRunExecuted() {
    this.repository.dataStore.edit { preferences ->
        preferences[this.repository.isFirstRunExecutedKey] = true
    }
}
