package app.auth;

import app.pref.UserPreferencesRepository;

import m.p.g0;
import m.p.i0;

import o.n.b.i;

/**
 * Builds only AuthViewModel, injecting the shared preferences repository.
 */
public final class AuthViewModelFactory implements i0.b {

    public final UserPreferencesRepository repository;

    public AuthViewModelFactory(UserPreferencesRepository repository) {
        i.e(repository, "repository");
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends g0> T a(Class<T> modelClass) {
        i.e(modelClass, "modelClass");
        // Accepts any requested class that AuthViewModel can be assigned to, such as a supertype.
        if (modelClass.isAssignableFrom(AuthViewModel.class)) {
            return (T) new AuthViewModel(repository);
        }
        // Any other class fails fast instead of returning a wrong model.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
