package app.auth

import androidx.datastore.preferences.core.edit

/**
 *  set's app theme
 */
internal suspend fun MenuViewModel.setNightMode(enable: Boolean)
{
    // Only the stored flag changes here. Applying the theme happens elsewhere.
    repository.dataStore.edit { preferences ->
        preferences[repository.isNightModeKey] = enable
    }
}
