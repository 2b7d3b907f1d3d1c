/*
 * Supplies OptionsViewModel instances built on the repository given to this factory, for use with
 * a ViewModelProvider. Each create call returns a new view model when the requested class accepts
 * OptionsViewModel, and any other class gets IllegalArgumentException.
 */
package app.options;

import app.pref.UserPreferencesRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModelFactory implements ViewModelProvider.Factory {

    public final UserPreferencesRepository repository;

    public SettingsViewModelFactory(UserPreferencesRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(OptionsViewModel.class)) {
            return (T) new OptionsViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
