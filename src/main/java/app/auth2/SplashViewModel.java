package app.auth2;

import androidx.lifecycle.LiveData;

import app.pref.UserPref;
import app.pref.UserPreferencesRepository;

import m.p.g0;
import m.p.j;

import o.n.b.i;

/**
 * Exposes the stored user preferences to the splash screen as LiveData.
 */
public final class SplashViewModel extends g0 {
    public final UserPreferencesRepository repository;
    public final LiveData<UserPref> userPrefs;

    public SplashViewModel(UserPreferencesRepository userPrefRepository) {
        super();
        i.e(userPrefRepository, "userPrefRepository");
        this.repository = userPrefRepository;
        // Converts the repository's preference flow into LiveData once, at construction.
        this.userPrefs = j.a(userPrefRepository.userPreferencesFlow, null, 0L, 3);
    }
}
