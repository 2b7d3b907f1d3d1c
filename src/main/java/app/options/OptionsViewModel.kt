/*
 * Exposes the stored user preferences as LiveData and writes currency and period choices back to
 * the repository's DataStore. Each setter launches in viewModelScope on the IO dispatcher and
 * returns that Job. The new value then reaches observers through `userPreferencesFlow`.
 */
package app.options

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.pref.SetCurrencyCoroutine
import app.pref.SetPeriodCoroutine
import app.pref.UserPref
import app.pref.UserPreferencesRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class OptionsViewModel(val repository: UserPreferencesRepository) : ViewModel() {

    val state: LiveData<UserPref> = repository.userPreferencesFlow.asLiveData()

    /**
     * DataStore applies the edit block as one atomic read-modify-write.
     */
    fun setCurrency(currency: String) = viewModelScope.launch(Dispatchers.IO) {
        repository.dataStore.edit(
            SetCurrencyCoroutine(
                currency,
                null,
            ) as suspend (MutablePreferences) -> Unit
        )
    }

    fun setPeriod(period: String) = viewModelScope.launch(Dispatchers.IO) {
        repository.dataStore.edit(
            SetPeriodCoroutine(
                period,
                null,
            ) as suspend (MutablePreferences) -> Unit
        )
    }
}
