/*
 * Supplies AuthViewModel instances built on the repository passed to this factory, for use with a
 * ViewModelProvider; any class that does not accept AuthViewModel gets IllegalArgumentException.
 */
package app.auth;

import app.pref.UserPreferencesRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AuthViewModelFactory implements ViewModelProvider.Factory {

    public final UserPreferencesRepository repository;

    public AuthViewModelFactory(UserPreferencesRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // A new AuthViewModel is built on each matching call, and all of them share this one
        // repository instance.
        if (modelClass.isAssignableFrom(AuthViewModel.class)) {
            return (T) new AuthViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
