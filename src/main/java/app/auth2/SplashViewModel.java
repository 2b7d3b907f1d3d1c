/*
 * Exposes the user preferences for the splash screen. It wraps the repository's preferences flow
 * as LiveData, so observers receive each emitted UserPref.
 */
package app.auth2;

import androidx.lifecycle.LiveData;

import app.pref.UserPref;
import app.pref.UserPreferencesRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.jvm.internal.Intrinsics;

public final class SplashViewModel extends ViewModel {
    public final UserPreferencesRepository repository;
    public final LiveData<UserPref> userPrefs;

    public SplashViewModel(UserPreferencesRepository userPrefRepository) {
        super();
        Intrinsics.checkNotNullParameter(userPrefRepository, "userPrefRepository");
        this.repository = userPrefRepository;
        // asLiveData collects the flow only while the LiveData has active observers.
        this.userPrefs = FlowLiveDataConversions.asLiveData(userPrefRepository.userPreferencesFlow);
    }
}
