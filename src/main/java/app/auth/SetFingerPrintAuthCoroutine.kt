package app.auth

import androidx.datastore.preferences.core.edit

/**
 *  saves user fingerprint option
 */
internal suspend fun MenuViewModel.setFingerPrintAuth(enable: Boolean)
{
    // Writes atomically through DataStore. It suspends until the write is persisted.
    repository.dataStore.edit { preferences ->
        preferences[repository.fingerprintKey] = enable
    }
}
