/*
 * Lets ViewModelProvider build a SplashViewModel with a constructor argument, passing in the
 * repository it was given.
 */
package app.auth2;

import app.pref.UserPreferencesRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SplashViewModelFactory implements ViewModelProvider.Factory {
    public final UserPreferencesRepository repository;

    public SplashViewModelFactory(UserPreferencesRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes such as ViewModel itself, but any class
        // SplashViewModel cannot be assigned to throws.
        if (!modelClass.isAssignableFrom(SplashViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new SplashViewModel(repository);
    }
}
