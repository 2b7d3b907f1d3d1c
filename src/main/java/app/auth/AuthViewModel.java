package app.auth;

import androidx.lifecycle.LiveData;

import app.pref.UserPref;
import app.pref.UserPreferencesRepository;

import m.p.g0;
import m.p.j;

import o.n.b.i;

/**
 * Exposes stored user preferences as LiveData for the authentication screen.
 */
public final class AuthViewModel extends g0 {

    public final UserPreferencesRepository repository;

    public final LiveData<UserPref> userPrefs;

    public AuthViewModel(UserPreferencesRepository userPrefRepository) {
        i.e(userPrefRepository, "userPrefRepository");
        this.repository = userPrefRepository;
        // Turns the preference flow into LiveData with the trailing 3 selecting default arguments,
        // so observers get the latest stored values.
        this.userPrefs = j.a(userPrefRepository.userPreferencesFlow, null, 0L, 3);
    }
}
