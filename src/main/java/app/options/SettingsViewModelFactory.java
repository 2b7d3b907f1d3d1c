package app.options;

import app.pref.UserPreferencesRepository;

import m.p.g0;
import m.p.i0;

import o.n.b.i;

/**
 * Builds only OptionsViewModel, injecting the shared preferences repository.
 */
public final class SettingsViewModelFactory implements i0.b {

    public final UserPreferencesRepository repository;

    public SettingsViewModelFactory(UserPreferencesRepository repository) {
        i.e(repository, "repository");
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends g0> T a(Class<T> modelClass) {
        i.e(modelClass, "modelClass");
        // Accepts any requested class that OptionsViewModel can be assigned to.
        if (modelClass.isAssignableFrom(OptionsViewModel.class)) {
            return (T) new OptionsViewModel(this.repository);
        }
        // Any other class fails fast instead of returning a wrong model.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
