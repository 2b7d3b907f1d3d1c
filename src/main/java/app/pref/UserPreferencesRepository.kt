/*
 * Wraps a Preferences DataStore of app settings, seeded from SharedPreferences, and exposes them
 * as flows. Reads map dataStore.data either into a UserPref, with defaults for absent keys, or
 * into a restore-available boolean. The one write shown sets that boolean through edit. The
 * companion keys let other code read or write the same entries.
 */
package app.pref

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.mayank.financerecords.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class UserPreferencesRepository(context: Context) {
    companion object {
        @JvmField val periodKey = stringPreferencesKey("period")
        @JvmField val currencyKey = stringPreferencesKey("currency")
        @JvmField val fingerprintKey = booleanPreferencesKey("fingerprint")
        @JvmField val isNightModeKey = booleanPreferencesKey("is_night_mode")
        @JvmField val isFirstRunExecutedKey = booleanPreferencesKey("is_first_run_executed")

        // whether a backup is available to restore
        val isRestoreAvailableKey = booleanPreferencesKey("is_restore_available")
    }

    private val tag = "UserPreferencesRepository"

    /**
     * The migration copies the same-named SharedPreferences into this store before the first read.
     * DataStore rejects two active instances on one file, so keep one repository per process.
     */
    val dataStore = PreferenceDataStoreFactory.create(
        migrations = listOf(
            SharedPreferencesMigration(context, "com.example.financerecords")
        ),
        scope = CoroutineScope(Dispatchers.IO + Job())
    ) { context.applicationContext.preferencesDataStoreFile("com.example.financerecords") }

    @JvmField
    val userPreferencesFlow: Flow<UserPref> = dataStore.data
        .catch { exception ->
            // dataStore.data throws an IOException when an error is encountered when reading data
            Log.e(tag, exception.toString())
        }
        .map { preferences ->
            val period = preferences[periodKey] ?: "%Y-%m"
            // Falls back to the first currencies entry up to its first space; for example "ABC
            // Name" gives "ABC". An empty array would make first() throw.
            val currency = preferences[currencyKey]
                ?: context.resources.getStringArray(R.array.currencies).first().split(" ").first()
            val fingerPrintAuth = preferences[fingerprintKey] ?: false
            val isNightMode = preferences[isNightModeKey] ?: false
            val isFirstRunExecuted = preferences[isFirstRunExecutedKey] ?: false

            UserPref(
                period,
                currency,
                fingerPrintAuth,
                isNightMode,
                isFirstRunExecuted
            )
        }

    /**
     * Emits on every change to any key, not only this one, because no distinctUntilChanged is
     * applied.
     */
    val isRestoreAvailableFlow = dataStore.data
        .catch { exception ->
            Log.e(tag, exception.toString())
        }
        .map { preferences ->
            preferences[isRestoreAvailableKey] ?: false
        }

    /**
     * edit applies the change atomically and returns the resulting Preferences snapshot.
     */
    suspend fun setRestoreBackupAvailable(value: Boolean): Preferences = dataStore.edit {
        it[isRestoreAvailableKey] = value
    }
}
