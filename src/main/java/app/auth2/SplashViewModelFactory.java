package app.auth2;

import app.pref.UserPreferencesRepository;

import m.p.g0;
import m.p.i0;

import o.n.b.i;

/**
 * Factory so the splash view model can receive its repository through the constructor.
 */
public final class SplashViewModelFactory implements i0.b {
    public final UserPreferencesRepository repository;

    public SplashViewModelFactory(UserPreferencesRepository repository) {
        i.e(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends g0> T a(Class<T> modelClass) {
        i.e(modelClass, "modelClass");
        // Any class other than SplashViewModel or its supertypes is rejected with an exception.
        if (!modelClass.isAssignableFrom(SplashViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new SplashViewModel(repository);
    }
}
