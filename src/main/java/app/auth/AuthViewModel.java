package app.auth;

import androidx.lifecycle.LiveData;

import app.pref.UserPref;
import app.pref.UserPreferencesRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes stored user preferences as LiveData for the authentication screen.
 */
public final class AuthViewModel extends ViewModel {

    public final UserPreferencesRepository repository;

    public final LiveData<UserPref> userPrefs;

    public AuthViewModel(UserPreferencesRepository userPrefRepository) {
        Intrinsics.checkNotNullParameter(userPrefRepository, "userPrefRepository");
        this.repository = userPrefRepository;
        // Turns the preference flow into LiveData with the default context and timeout, so
        // observers get the latest stored values.
        this.userPrefs = FlowLiveDataConversions.asLiveData(userPrefRepository.userPreferencesFlow);
    }
}
